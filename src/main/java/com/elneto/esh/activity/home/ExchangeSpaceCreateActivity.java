/*
 * Lets the user fill in a new service space and post it to the server. The form covers a name, an
 * industry, after-sales business types, a staff count, a description, whether the space has a
 * service network, and an optional logo. initData fetches the registration options, which supply
 * both the industry list opened through rela_trades and the business-type grid; the chosen
 * industry comes back through onActivityResult. The logo is picked from the album or taken with
 * the camera (compressed in that case), then uploaded, and its returned path is kept in logoUrl.
 * btn_regist validates the form and sends everything, logoUrl included, in one JSON post; success
 * finishes the activity.
 */
package com.elneto.esh.activity.home;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.AlbumSelectActivity;
import com.elneto.esh.activity.launch.RegisterTradesActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.launch.RegisterBusinessTypeAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.common.Constants;
import com.elneto.esh.domain.common.BaseUploadFilesBean;
import com.elneto.esh.domain.common.Image;
import com.elneto.esh.domain.launch.GetRegisterBean;
import com.elneto.esh.domain.launch.RegistOraanization;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.BitmapDegreeUtils;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.FileUploadUtils;
import com.elneto.esh.utils.FileUriHelper;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.github.siyamed.shapeimageview.RoundedImageView;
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
import org.xutils.common.Callback;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ExchangeSpaceCreateActivity extends BaseAnnotationActivity {

    @BindView(R.id.edit_spceName)
    EditText edit_spceName;
    @BindView(R.id.tv_trades)
    TextView tv_trades;
    @BindView(R.id.grid_view)
    MyGridView grid_view;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.et_num)
    EditText et_num;
    @BindView(R.id.img)
    RoundedImageView img;
    @BindView(R.id.et_business)
    EditText et_business;
    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.btn_regist)
    Button btn_regist;

    /**
     * Only the space name is set on this object; submitRegistration reads it back as the Name
     * parameter.
     */
    private RegistOraanization registration = new RegistOraanization();
    /**
     * Stays null until loadRegisterInfo succeeds. Until then, rela_trades clicks show an error
     * toast instead of opening the industry list.
     */
    private GetRegisterBean.ResultValueBean resultValue;
    private RegisterBusinessTypeAdapter businessTypeAdapter;
    /**
     * setBusinessTypes replaces this with the server's list and hands the same list to the
     * adapter. The isChecked flags toggled here are therefore what the grid shows and what the
     * submit step reads.
     */
    private List<GetRegisterBean.ResultValueBean.BusinessTypeListBean> businessTypes = new ArrayList<>();
    private List<String> selectedBusinessTypes = new ArrayList<>();
    /**
     * Empty until an industry is returned from the trades screen; submission is refused while it
     * is empty.
     */
    private String industryValue = "";
    /**
     * Mirrors the radio group: it starts true and changes only when rb_yes or rb_no is checked.
     */
    private boolean isHasServiceNetwork = true;

    private RxPermissions rxPermissions;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_space_create;
    }

    @Override
    protected void launchLogin() {

    }

    @Override
    public void addListneer() {
        // Flips the checked flag of the tapped business type, then redraws the grid. The position
        // indexes businessTypes, the list the adapter was given.
        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (businessTypes.get(position).isChecked()) {
                    businessTypes.get(position).setChecked(false);
                } else {
                    businessTypes.get(position).setChecked(true);
                }
                businessTypeAdapter.notifyDataSetChanged();
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_yes:
                        isHasServiceNetwork = true;
                        break;
                    case R.id.rb_no:
                        isHasServiceNetwork = false;
                        break;
                    // Any other id leaves the previous value in place.
                    default:
                        break;
                }
            }
        });

    }

    @Override
    public void initData() {
        // Created here so the camera and album paths both have a permission requester bound to
        // this activity.
        rxPermissions = new RxPermissions(this);
        loadRegisterInfo();
    }

    @Override
    public void initView() {
        // The close button starts MainActivity; this activity is not finished here.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        // The adapter starts empty; setBusinessTypes fills it once the registration info arrives.
        businessTypeAdapter = new RegisterBusinessTypeAdapter(this);
        grid_view.setAdapter(businessTypeAdapter);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 256 matches the rela_trades launch. The "tardes" extra carries the chosen
        // industry, whose name is shown and whose value is kept for submission.
        if (requestCode == 256 && resultCode == RESULT_OK) {
            GetRegisterBean.ResultValueBean.IndustryListBean industryListBean = (GetRegisterBean.ResultValueBean.IndustryListBean) data.getSerializableExtra("tardes");
            tv_trades.setText(industryListBean.getName());
            industryValue = industryListBean.getValue();
        } else if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {
            ArrayList<Image> imageList = data.getParcelableArrayListExtra("images");
            if (imageList != null) {
                for (int i = 0; i < imageList.size(); i++) {
                    localImagePath = imageList.get(i).path;
                    try {
                        BitmapDegreeUtils.rotateImageIfNeeded(this.mContext, imageList.get(i).path);
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
                // The loading dialog shown here is hidden in uploadLogo's onFinished.
                showLoadingDialog();
                uploadLogo();
            }
        }
        // CAMERA_REQUEST_CODE differs from 256 and 2000, so this separate if never overlaps the
        // branches above. The photo was written to the file named in openCamera, so the same
        // directory and cameraImageName rebuild its path.
        if (requestCode == CAMERA_REQUEST_CODE && resultCode == RESULT_OK) {
            File file = new File(Constants.picturesDirectory, cameraImageName);
            showLoadingDialog();
            compressAndUpload(file);

        }
    }

    @OnClick({R.id.btn_regist, R.id.iv_clear, R.id.ll_choice_avater, R.id.rela_trades})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_regist:
                // Validation runs in order and stops at the first failure with a toast. It
                // requires a non-empty name, no space in the name, a chosen industry, at least one
                // checked business type and an entered staff count.
                String name = edit_spceName.getText().toString().trim();
                String num = et_num.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showToast(getString(R.string.please_input_space_name));
                    return;
                }
                if (name.contains(" ") || name.contains(" ")) {
                    showToast(getString(R.string.cannot_contain_name));
                    return;
                }
                if (TextUtils.isEmpty(industryValue)) {
                    showToast("请选择所属行业");
                    return;
                }
                // Cleared first so repeated presses do not pile up keys from earlier attempts.
                selectedBusinessTypes.clear();
                for (int i = 0; i < businessTypes.size(); i++) {
                    if (businessTypes.get(i).isChecked()) {
                        selectedBusinessTypes.add(businessTypes.get(i).getKey());
                    }
                }
                if (selectedBusinessTypes == null || selectedBusinessTypes.size() == 0) {
                    showToast("请选择售后业务类型");
                    return;
                }
                // Joins the selected keys with commas and no trailing comma: keys A, B and C give
                // "A,B,C", and a single key gives just that key.
                StringBuffer stringBuffer = new StringBuffer();
                for (int j = 0; j < selectedBusinessTypes.size(); j++) {
                    stringBuffer.append(selectedBusinessTypes.get(j));
                    if (j < selectedBusinessTypes.size() - 1) {
                        stringBuffer.append(",");
                    }
                }
                if (TextUtils.isEmpty(num)) {
                    showToast("请输入使用人员数量");
                    return;
                }
                registration.setServiceSpaceName(name);
                // Rapid repeat presses are filtered here. submitRegistration also disables the
                // button until its request finishes, which guards against duplicate creations.
                if (CommonUtil.isNotRapidClick()) {
                    submitRegistration(registration, stringBuffer.toString());
                }
                break;
            case R.id.ll_choice_avater:
                showChooseDialog();
                break;
            case R.id.iv_clear:
                edit_spceName.setText("");
                break;
            case R.id.rela_trades:
                // Without loaded registration info there is no industry list to pass, so an error
                // toast is shown instead.
                if (resultValue == null) {
                    showErrToast();
                    break;
                }
                Intent tradesIntent = new Intent(mContext, RegisterTradesActivity.class);
                tradesIntent.putExtra("data", resultValue.getIndustryList());
                startActivityForResult(tradesIntent, 256);
                break;
            default:
                break;
        }
    }

    /**
     * The reference is cleared after dismissing, so the next showChooseDialog builds a fresh
     * dialog.
     */
    private void dismissChooseDialog() {
        if (chooseDialog != null && chooseDialog.isShowing()) {
            chooseDialog.dismiss();
            chooseDialog = null;
        }
    }
    /**
     * Empty until an upload succeeds. It is sent as Logo, so a submission without a logo sends an
     * empty string.
     */
    private String logoUrl = "";
    /**
     * Set from the album result or from the compressed camera file before uploadLogo reads it.
     */
    private String localImagePath = "";

    /**
     * Uploads the single file at localImagePath, tagged with the user's ids from preferences. With
     * ResultCode 0, each file entry is scanned: successes collect their paths and show any tips,
     * and the first failure shows its message and stops the scan. The first collected path is
     * loaded into img and kept as logoUrl. Any other ResultCode shows ErrorMsg, and a JSON error
     * shows a failure toast.
     */
    private void uploadLogo() {
        Toast.makeText(this, R.string.picture_uploading, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> param = new HashMap<>();
        param.put("organizationId", getPreferences().getOrganizationId());
        param.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        param.put("userId", getPreferences().getUserId());
        param.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        param.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        param.put("correlationId", "");
        param.put("fileType", 1);
        param.put("type", 30);
        ArrayList<String> imagePaths = new ArrayList<>();
        imagePaths.add(localImagePath);
        fileUploadUtils.upload(imagePaths, param, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null result is ignored; the loading dialog is still hidden by onFinished.
                if (result == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        BaseUploadFilesBean baseUploadFilesBean = new Gson().fromJson(result, BaseUploadFilesBean.class);
                        List<String> filePaths = new ArrayList<>();
                        for (int i = 0; i < baseUploadFilesBean.getResultValue().size(); i++) {
                            if (baseUploadFilesBean.getResultValue().get(i).getResult() == 0) {
                                filePaths.add(baseUploadFilesBean.getResultValue().get(i).getFilePath());
                                if (!TextUtils.isEmpty(baseUploadFilesBean.getResultValue().get(i).getTipsMsg())) {
                                    showToast(baseUploadFilesBean.getResultValue().get(i).getTipsMsg());
                                }
                            } else {
                                showToast(baseUploadFilesBean.getResultValue().get(i).getMessage());
                                break;
                            }
                        }
                        if (filePaths.isEmpty()) {
                            return;
                        }
                        HttpRequestUtils.loadImage(img, filePaths.get(0));
                        logoUrl = filePaths.get(0);
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast(getString(R.string.set_fail));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    showToast(getString(R.string.set_fail));
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the dialog the caller showed, after success and error alike.
                hideLoadingDialog();
            }
        });
    }

    /**
     * Fetches the registration options. On ResultCode 0 it stores the result for the industry
     * picker and loads the business types into the grid. Any other code, or a network error, shows
     * an error toast.
     */
    private void loadRegisterInfo() {
        HttpRequestUtils.httpGet(ConstantValue.getRegisterUrl, new Callback.CommonCallback<String>() {

            @Override
            public void onFinished() {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                GetRegisterBean registBean = new Gson().fromJson(s, GetRegisterBean.class);
                if (registBean.getResultCode() == 0) {
                    resultValue = registBean.getResultValue();
                    setBusinessTypes(registBean.getResultValue().getBusinessTypeList());
                } else {
                    showErrToast();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                showErrToast();
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }
        });
    }

    /**
     * requestEach emits one result per permission, and any denial shows a toast. The camera opens
     * only when the CAMERA result itself is granted, so a storage denial alone still lets the
     * camera start.
     */
    private void requestCameraPermission() {
        rxPermissions.requestEach(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (!permission.granted) {
                        Toast.makeText(ExchangeSpaceCreateActivity.this, getString(R.string.please_open_permission), Toast.LENGTH_SHORT).show();
                    } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                        openCamera();
                    }
                });

    }

    private String cameraImageName;
    private AlertDialog chooseDialog;
    /**
     * Must stay distinct from 256 and 2000, since onActivityResult tells the three results apart
     * by request code alone.
     */
    private final int CAMERA_REQUEST_CODE = 8192;

    /**
     * Builds a dialog offering camera or album. Each choice first dismisses the dialog, then
     * requests the permissions it needs before launching its picker.
     */
    private void showChooseDialog() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_chooesmode, null);
        inflate.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissChooseDialog();
                requestCameraPermission();
            }
        });
        inflate.findViewById(R.id.tv_local).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissChooseDialog();

                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(permission -> {
                            if (!permission.granted) {
                                Toast.makeText(getApplicationContext(), getString(R.string.please_open_permission_storage), Toast.LENGTH_SHORT).show();
                            } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                // limit 1 asks the album for a single image; the result returns
                                // under request code 2000.
                                Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                                intent.putExtra("limit", 1);
                                startActivityForResult(intent, 2000);
                            }
                        });
            }
        });
        chooseDialog = new AlertDialog.Builder(mContext).create();
        chooseDialog.setCanceledOnTouchOutside(true);
        chooseDialog.setView(inflate);
        chooseDialog.show();
    }

    private void openCamera() {
        // The timestamped name, such as camera_order_ followed by the current millis and .jpg, is
        // kept in a field. onActivityResult rebuilds the same File from it to find the captured
        // photo.
        cameraImageName = "camera_order_" + System.currentTimeMillis() + ".jpg";
        String state = Environment.getExternalStorageState();
        // If external storage is not mounted, the camera is not started and no message is shown.
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {
            if (!Constants.picturesDirectory.exists()) {
                Constants.picturesDirectory.mkdirs();
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = new File(Constants.picturesDirectory, cameraImageName);
            Uri uri = FileUriHelper.getUriForFile(ExchangeSpaceCreateActivity.this, file);
            // EXTRA_OUTPUT makes the camera app write the photo into this file, where the result
            // handler looks for it.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An IOException is only logged, so the upload proceeds with the file as it is.
     */
    private void fixImageDegree(File file) {
        try {
            // 校正图片的旋转角度
            BitmapDegreeUtils.rotateImageIfNeeded(ExchangeSpaceCreateActivity.this.mContext, file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares one list reference with the adapter, so grid toggles and the submit scan see the same
     * checked flags.
     */
    private void setBusinessTypes(List<GetRegisterBean.ResultValueBean.BusinessTypeListBean> businessTypes) {
        this.businessTypes = businessTypes;
        businessTypeAdapter.setData(this.businessTypes);
    }

    /**
     * Disables btn_regist and shows the loading dialog; onFinished restores both after success or
     * error. All values go as strings in one JSON object, with IsHasServiceNetWork as "true" or
     * "false" and StaffCount and Description read fresh from the inputs. ResultCode 0 finishes the
     * activity; any other code shows ErrorMsg.
     */
    private void submitRegistration(RegistOraanization registration, String stringBuffer) {
        btn_regist.setClickable(false);
        showLoadingDialog();
        String url = ConstantValue.createServiceSpaceUrl;
        Map<String, String> params = new HashMap<>();
        params.put("userId", getPreferences().getUserId());
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("Name", registration.getServiceSpaceName());
        params.put("Industry", industryValue);
        params.put("BusinessTypes", stringBuffer);
        params.put("IsHasServiceNetWork", isHasServiceNetwork + "");
        params.put("StaffCount", et_num.getText().toString().trim());
        params.put("Description", et_business.getText().toString().trim());
        params.put("Logo", logoUrl);
        String json = new Gson().toJson(params);
        HttpRequestUtils.httpPostJson(url, json, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        if (resultCode == 0) {
                            showToast("成功");

                            finish();
                        }
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    // A parse failure is only logged; the button is still re-enabled in
                    // onFinished.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Any transport error shows the creation-failure toast regardless of the
                // exception.
                showToast(getString(R.string.create_space_fail));
            }

            @Override
            public void onFinished() {
                super.onFinished();
                btn_regist.setClickable(true);
                hideLoadingDialog();
            }
        });

    }

    /**
     * Compresses the camera photo with Luban at THIRD_GEAR under a timestamp file name. It then
     * corrects the rotation of the compressed file, makes it the local logo path and uploads it.
     * If compression fails, the loading dialog is hidden and a failure toast is shown.
     */
    private void compressAndUpload(File file) {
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
                        fixImageDegree(file);
                        localImagePath = file.getAbsolutePath();
                        uploadLogo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        showToast(getString(R.string.set_fail));
                    }
                }).launch();
    }

}
