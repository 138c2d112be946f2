/*
 * Captures a staff member's handwritten signature for a project document and records it on the
 * server. Pad callbacks enable the buttons and set the signed flag. Confirm then asks for storage
 * permission and renders the pad to a white-backed JPEG. Luban compresses that file,
 * FileUploadUtils uploads it, and the returned file path is posted together with the document bean
 * and the current user id. The visible progress bar marks a running chain and blocks repeat
 * confirms. The compression, upload and submission callbacks hide it again, and files under the
 * thumbnail directory are deleted when the activity is destroyed.
 */
package com.elneto.esh.activity.application.project.project;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.common.Constants;
import com.elneto.esh.domain.application.project.project.ProjectDocumentsBean;
import com.elneto.esh.domain.common.BaseUploadFilesBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.FileUploadUtils;
import com.elneto.esh.utils.FileUriHelper;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.workorder.SignaturePad;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 项目-保存人员签名
 */
public class ProjectDetailStaffSigntureActivity extends BaseAnnotationActivity implements View.OnClickListener {
    private ProgressBar progressBar;
    private Button confirmButton;
    private SignaturePad signaturePad;
    private Button clearButton;
    private TitleLayout titleLayout;

    /**
     * Server-side path of the uploaded signature, set from the first upload result just before
     * submission.
     */
    private String fileUrl;
    /**
     * Kept in step with the pad by its listener; confirm goes on to save only while this is true.
     */
    private boolean signed;
    /**运行时权限管理**/
    private RxPermissions rxPermissions;

    /**
     * Must be supplied in the launching intent, because submitSignature writes into it and
     * serializes it without a null check.
     */
    private ProjectDocumentsBean documentsBean;

    @Override
    public void initData() {
        Intent intent =getIntent();
        documentsBean= (ProjectDocumentsBean) intent.getSerializableExtra("data");

    }

    @Override
    public void addListneer() {
        // Buttons are enabled only while the pad holds strokes; clearing the pad disables them
        // again and resets the signed flag.
        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {

            }

            @Override
            public void onSigned() {
                confirmButton.setEnabled(true);
                clearButton.setEnabled(true);
                signed = true;
            }

            @Override
            public void onClear() {
                confirmButton.setEnabled(false);
                clearButton.setEnabled(false);
                signed = false;
            }
        });
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        rxPermissions = new RxPermissions(this);
        progressBar = findViewById(R.id.progressbar);
        confirmButton = findViewById(R.id.confirm_button);
        signaturePad = findViewById(R.id.signature_pad);
        clearButton = findViewById(R.id.clear_button);
        confirmButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        findViewById(R.id.bt_back).setOnClickListener(this);
        titleLayout = findViewById(R.id.titleLayout);
        // The close icon returns to MainActivity and finishes this screen, whereas the back button
        // only finishes it.
        titleLayout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return com.elneto.esh.R.layout.activity_project_detail_staff_signture;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.clear_button:
                if (signaturePad != null) {
                    signaturePad.clear();
                }
                break;
            case R.id.confirm_button:
                // A visible progress bar means a save, compress, upload and submit chain is
                // already running, so the tap is ignored to avoid a second submission.
                if (progressBar.getVisibility() == View.VISIBLE) {
                    break;
                }
                if (signed) {
                    checkPermissionAndSave();

                } else {
                    Toast.makeText(this, "请客户签名", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the files saved under the thumbnail directory, including the signature JPEGs
        // written by saveSignature.
        File thumbnailSet = new File(Constants.thumbnailDirectory.getAbsolutePath());
        if (thumbnailSet.exists()) {
            deleteRecursively(thumbnailSet);
        }
    }

    /**
     * 上传附件
     */
    private void uploadSignature(String file) {
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        ArrayList<String> filePathList = new ArrayList<>();
        filePathList.add(file);
        // The fileType and type values are sent to the upload endpoint unchanged along with the
        // user's organization and service ids.
        int fileType = 1;

        Map<String, Object> keyValues = new HashMap<>();
        keyValues.put("organizationId", getPreferences().getOrganizationId());
        keyValues.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        keyValues.put("userId", getPreferences().getUserId());
        keyValues.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        keyValues.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        //关联ID
        keyValues.put("correlationId", "");
        //附件类型
        keyValues.put("fileType", fileType);
        keyValues.put("type", 320);

        fileUploadUtils.upload(filePathList, keyValues, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Success takes two checks: the envelope ResultCode must be 0, then the Result
                    // of the first ResultValue entry must be 0. Only the first entry is read
                    // because exactly one file is uploaded.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        BaseUploadFilesBean reslut = gson.fromJson(result, BaseUploadFilesBean.class);
                        if (reslut.getResultValue().get(0).getResult() == 0) {
                            String url = reslut.getResultValue().get(0).getFilePath();
                            fileUrl = url;
                            // The progress bar stays visible here; submitSignature hides it in its
                            // onFinished callback.
                            submitSignature(fileUrl);


                            // An optional tips message from the upload is shown after submission
                            // has already started.
                            if (!TextUtils.isEmpty(reslut.getResultValue().get(0).getTipsMsg())) {
                                showToast(reslut.getResultValue().get(0).getTipsMsg());
                            }
                        } else {
                            // A per-file failure shows the server message and hides the progress
                            // bar so the user can tap confirm again.
                            showToast(reslut.getResultValue().get(0).getMessage());
                            progressBar.setVisibility(View.GONE);
                        }
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast(getString(R.string.error_request_data));
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 提交签名
     */
    private void submitSignature( final String url) {

        // Sets the URL and staff id on the bean from the intent, then sends the whole bean as the
        // JSON request body.
        documentsBean.setFileUrl(url);
        documentsBean.setStaffID(getPreferences().getUserId());

        HttpRequestUtils.httpPostJson(ConstantValue.createStaffSecurityDocumentUrl, new Gson().toJson(documentsBean), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null result shows no message, but onFinished still hides the progress bar.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            CommonUtil.showGlobalToast("成功");
                            // The screen closes only on ResultCode 0; on other codes it stays open
                            // with an error toast so the user can retry.
                            finish();
                        } else {
                            showToast(jsonObject.optString("ErrorMsg", getString(R.string.error_request_data)));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.error_request_data));
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after success or failure of the submit request, ending the busy state that
                // began when confirm was tapped.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 获取签名图片保存文件夹
     */
    public File getSignatureDir(String fileName) {
        // Creates the thumbnail root if needed, then returns the named subfolder beneath it, for
        // example thumbnailDirectory/SignaturePad.
        if (!Constants.thumbnailDirectory.exists()) {
            Constants.thumbnailDirectory.mkdirs();
        }
        File directory = new File(Constants.thumbnailDirectory, fileName);
        if (!directory.mkdirs()) {
            directory.mkdirs();
        }
        return directory;
    }

    /**
     * 压缩图片并上传
     */
    private void compressAndUpload(File file) {
        // THIRD_GEAR compression, with a millisecond timestamp as the output name. On success the
        // compressed file, not the original JPEG, is uploaded.
        Luban.get(this)
                .load(file)
                .putGear(Luban.THIRD_GEAR)
                .setFilename(System.currentTimeMillis() + "").setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                uploadSignature(file.getAbsolutePath());
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // A compression failure ends the chain here, so the progress bar is hidden and no
                // upload happens.
                progressBar.setVisibility(View.GONE);
                showToast("签名图片处理失败");
            }
        }).launch();
    }

    /**
     * 通知相册刷新
     */
    private void notifyMediaScanner(File file) {
        // Asks the media scanner to index the new JPEG, using a Uri built by FileUriHelper.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = FileUriHelper.getUriForFile(this, file);
        intent.setData(uri);
        sendBroadcast(intent);
    }

    /**
     * 保存签名图片
     */
    public String saveSignature(SignaturePad signaturePad) {
        String path = null;
        try {
            // 保存的文件路径
            File skFile = new File(getSignatureDir("SignaturePad"), String.format("Signature_%d.jpg", System.currentTimeMillis()));
            path = skFile.getAbsolutePath();
            // 签名区域图片
            Bitmap signatureBitmap = signaturePad.getSignatureBitmap();
            saveBitmapAsJpeg(signatureBitmap, skFile);
            notifyMediaScanner(skFile);
        } catch (IOException e) {
            e.printStackTrace();
            // A null return tells checkPermissionAndSave that saving failed; it then shows a toast
            // and never shows the progress bar.
            path = null;
        }
        return path;
    }

    /**
     * jpg文件需要将Bitmap的背景颜色设置成白色
     */
    public void saveBitmapAsJpeg(Bitmap bitmap, File skFile) throws IOException {
        //透明背景的Bitmap
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // JPEG stores no alpha channel, so the canvas is painted white first and the signature is
        // drawn over it. Otherwise transparent areas of the pad would not come out white.
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        FileOutputStream fos = new FileOutputStream(skFile);
        // Quality 80 on the 0 to 100 JPEG scale; the stream is closed only after compress returns
        // normally.
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        fos.close();
    }

    /**
     * 递归删除文件夹下的文件
     */
    private void deleteRecursively(File thumbnailSet) {
        // Only files are deleted; directories are entered recursively but left in place, so the
        // folder tree survives.
        if (thumbnailSet.isFile()) {
            thumbnailSet.delete();
            return;
        }
        File[] files = thumbnailSet.listFiles();
        // listFiles returns null for unreadable paths, which the check skips.
        if (files != null) {
            for (File childFile : files) {
                deleteRecursively(childFile);
            }
        }
    }

    /**
     * 检测存储权限并保存签名图片
     */
    private void checkPermissionAndSave() {
        // requestEach emits one Permission result for each requested name; here only write storage
        // is asked for, so the consumer runs once per confirm.
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe((Consumer<Permission>) permission -> {
                    if (!permission.granted) {
                        // Denied permission
                        Toast.makeText(this, getString(R.string.noPermissionOperation), Toast.LENGTH_SHORT).show();
                    } else {
                        // Compares the granted permission's name to the storage permission before
                        // saving the signature.
                        if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            //将Bitmap保存成文件
                            String signaturalPath = saveSignature(signaturePad);
                            if (signaturalPath == null) {
                                Toast.makeText(this, "签名保存失败", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // 显示进度条
                            progressBar.setVisibility(View.VISIBLE);
                            compressAndUpload(new File(signaturalPath));
                        }
                    }
                });
    }

}
