/*
 * Captures a handwritten signature, saves it as a JPEG, compresses it, uploads it as a file, and
 * then posts the returned file path together with the project and team ids. The save button goes
 * ahead only after the pad has reported a stroke and while no save is running. After storage
 * permission is granted, saveSignature writes the image, compressAndUpload shrinks it,
 * uploadSignature sends it, and submitSignature posts the path and finishes the activity on
 * success. The progress bar doubles as the busy flag: it is shown before compression and hidden on
 * each failure branch and when the submit request finishes. onDestroy deletes the files under the
 * thumbnail directory, where signature images are written.
 */
package com.elneto.esh.activity.application.project.project;

import com.elneto.esh.R;
import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.common.Constants;
import com.elneto.esh.domain.common.BaseUploadFilesBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.FileUploadUtils;
import com.elneto.esh.utils.FileUriHelper;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.workorder.SignaturePad;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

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
 * 电子签名类
 */
public class ProjectSigntureActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Enabled by the pad listener when a stroke is reported and disabled again when the pad is
     * cleared.
     */
    private Button saveButton, clearButton;
    private SignaturePad signaturePad;

    /**
     * Set to the file path returned by a successful upload, just before that path is submitted.
     */
    private String signatureUrl;

    /**
     * True between the pad's onSigned and onClear callbacks; the save button checks it so that an
     * empty pad is never uploaded.
     */
    private boolean signed;
    /**
     * Read from the launching intent, teamId from the "id" extra and projectId from "projectId",
     * and sent only by submitSignature.
     */
    private String projectId, teamId;
    /**
     * Visible while a save is in flight; onClick treats a visible bar as busy and ignores further
     * save taps.
     */
    private ProgressBar progressBar;
    /**
     * Built in initView with this activity, because requests need a live activity.
     */
    private RxPermissions rxPermissions;

    private TitleLayout titleLayout;

    /**
     * 上传签名
     *
     * @param bitmap
     */
    private void uploadSignature(String bitmap) {
        // Wraps the single compressed file path in a list and adds account context from
        // preferences; correlationId is sent empty, and fileType and type are fixed values.
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        ArrayList<String> resultPaths = new ArrayList<>();
        resultPaths.add(bitmap);
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        params.put("correlationId", "");
        params.put("fileType", 1);
        params.put("type", 320);
        // On success, ResultCode is read with a plain JSONObject first, and only when it is 0 is
        // the whole reply parsed into the bean; only the first entry of the result list is
        // inspected.
        fileUploadUtils.upload(resultPaths, params, ConstantValue
                .uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject regObject = null;
                try {
                    regObject = new JSONObject(result);
                    // There are two checks: ResultCode 0 means the request was accepted, then the
                    // first entry's Result 0 means the file was stored; a failure at either level
                    // hides the bar and shows the server's message.
                    if (regObject.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        BaseUploadFilesBean uploadFilesBean = gson.fromJson(result, BaseUploadFilesBean.class);
                        if (uploadFilesBean.getResultValue().get(0).getResult() == 0) {
                            // The bar stays visible here because submitSignature hides it when its
                            // own request finishes.
                            signatureUrl = uploadFilesBean.getResultValue().get(0).getFilePath();
                            submitSignature(uploadFilesBean.getResultValue().get(0).getFilePath());
                            // A tips message is shown in addition to the upload result and does
                            // not stop the submit.
                            if (!TextUtils.isEmpty(uploadFilesBean.getResultValue().get(0).getTipsMsg())) {
                                CommonUtil.showGlobalToast(uploadFilesBean.getResultValue().get(0).getTipsMsg());
                            }
                        } else {
                            progressBar.setVisibility(View.GONE);
                            CommonUtil.showGlobalToast(uploadFilesBean.getResultValue().get(0).getMessage());
                        }

                    } else {
                        progressBar.setVisibility(View.GONE);
                        CommonUtil.showGlobalToast(regObject.getString("ErrorMsg"));

                    }
                } catch (JSONException e) {
                    // Unparsable replies hide the bar so the user can tap save again.
                    e.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                    CommonUtil.showGlobalToast(getString(R.string.upload_failure));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A transport error also hides the bar; no message is shown on this path.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 提交签名
     *
     * @param filePath
     */
    private void submitSignature(String filePath) {
        // The body carries the project and team ids, the account context and the uploaded path
        // under the key "Signature", and it is posted as JSON.
        Map<String, Object> params = new HashMap<>();
        params.put("projectId",projectId);
        params.put("teamId",teamId);
        params.put("serviceSpaceId",getPreferences().getServiceSpaceId());
        params.put("serviceNetworkId",getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType",getPreferences().getServiceNetworkType());
        params.put("userId",getPreferences().getUserId());
        params.put("Signature",filePath);
        HttpRequestUtils.httpPostJson(ConstantValue.dispatchSignatureUrl, new Gson().toJson(params), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null reply is skipped silently; the bar is still hidden by onFinished.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Only ResultCode 0 closes the screen, which also runs the onDestroy
                        // cleanup of saved images.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            CommonUtil.showGlobalToast("成功");
                            finish();
                        } else {
                            CommonUtil.showGlobalToast(jsonObject.optString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        CommonUtil.showGlobalToast(getString(R.string.upload_failure));
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after both success and failure of the submit, so the save button becomes
                // usable again in either case.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Every way out of this screen goes through finish, so the slide-out animation applies to
        // back, title close, login redirect and successful submit alike.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    private void initView() {

        rxPermissions = new RxPermissions(this);
        // The team id arrives under the generic "id" extra, while the project id has its own key.
        teamId=getIntent().getStringExtra("id");
        projectId=getIntent().getStringExtra("projectId");
        progressBar = findViewById(R.id.progressBar_statement);
        saveButton = findViewById(R.id.btn_saveSign);
        signaturePad = findViewById(R.id.signaturePad);
        clearButton = findViewById(R.id.btn_clear);
        saveButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        View backView = findViewById(R.id.btn_callBack);
        backView.setOnClickListener(this);
        titleLayout = findViewById(R.id.tl);
        titleLayout.setCloseVisible(true);
        // The title bar's close action returns to the main screen and removes this one from the
        // back stack.
        titleLayout.setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // Must run after the buttons and pad are found, because the pad listener toggles those
        // buttons.
        setupSignaturePad();
    }

    @Override
    protected void launchLogin() {
        // Opens the login screen and closes this one so that back does not return to it.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_clear:
                if (signaturePad != null) {
                    signaturePad.clear();
                }
                break;
            case R.id.btn_saveSign:
                // A visible bar means compression, upload or submit is still running; returning
                // early prevents a second upload of the same signature.
                if (progressBar.getVisibility() == View.VISIBLE) {
                    break;
                }
                // Without a stroke on the pad, only a toast is shown and nothing is written.
                if (signed) {
                    checkPermissionAndSave();
                } else {
                    Toast.makeText(this, "请客户签名", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_callBack:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The enter animation is set before the layout; finish sets the matching exit animation.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // The layout must be set before initView, whose findViewById calls need it.
        setContentView(R.layout.activity_project_signture);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears images left by this screen; deleteRecursive deletes files only, so the directory
        // tree itself remains.
        File file = new File(Constants.thumbnailDirectory.getAbsolutePath());
        if (file.exists()) {
            deleteRecursive(file);
        }
    }

    private void setupSignaturePad() {
        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onSigned() {
                // Enabling both buttons on the first stroke means clear and save are only offered
                // when there is something to act on.
                saveButton.setEnabled(true);
                clearButton.setEnabled(true);
                signed = true;
            }

            @Override
            public void onClear() {
                // Resets the flag so that a cleared pad cannot be saved.
                saveButton.setEnabled(false);
                clearButton.setEnabled(false);
                signed = false;
            }

            @Override
            public void onStartSigning() {

            }
        });
    }

    /**
     * requestEach emits one result per requested permission; only one is requested here, so the
     * lambda runs once per tap.
     */
    private void checkPermissionAndSave() {
        //请求权限
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (!permission.granted) {
                        Toast.makeText(ProjectSigntureActivity.this, getString(R.string.storage_permission_denied), Toast.LENGTH_SHORT).show();
                    } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // A null path means the bitmap write failed; the bar is never shown in
                        // that case, so save stays usable.
                        String path = saveSignature(signaturePad);
                        if (path == null) {
                            CommonUtil.showGlobalToast("签名保存失败");
                            return;
                        }
                        // The bar is shown before compression starts so that taps during the
                        // background work are ignored.
                        progressBar.setVisibility(View.VISIBLE);
                        compressAndUpload(new File(path));
                    }

                });
    }

    private void compressAndUpload(File file) {
        // THIRD_GEAR is the compression level used, and the output name is the current time in
        // milliseconds.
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
                        // The compressed file, not the original JPEG, is the one uploaded.
                        uploadSignature(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure hides the bar so that the user can retry.
                        progressBar.setVisibility(View.GONE);
                        CommonUtil.showGlobalToast("签名上传失败");
                    }
                }).launch();
    }

    /**
     * Creates the thumbnail directory and the named subfolder below it, and returns the subfolder
     * File whatever mkdirs reported.
     */
    public File getSignatureDir(String albumName) {
        if (!Constants.thumbnailDirectory.exists()) {
            Constants.thumbnailDirectory.mkdirs();
        }
        File file = new File(Constants.thumbnailDirectory, albumName);
        if (!file.mkdirs()) {
            file.mkdirs();
        }
        return file;
    }

    public String saveSignature(SignaturePad signaturePad) {
        String imagePathName = null;
        try {
            File storageDir = getSignatureDir("SignaturePad");
            // The name embeds the current millisecond count, so a value of 12345 gives
            // Signature_12345.jpg and repeated saves do not overwrite each other.
            File photoFile = new File(storageDir, String.format("Signature_%d.jpg", System.currentTimeMillis()));
            // The path is set after the write. An IOException can only come from saveBitmap, so
            // null is returned when that write threw.
            saveBitmap(signaturePad.getSignatureBitmap(), photoFile);
            imagePathName = photoFile.getAbsolutePath();
            // Runs only after a successful write, so the scanner is never told about a missing
            // file.
            scanMediaFile(photoFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imagePathName;
    }

    private void scanMediaFile(File photo) {
        // Broadcasts a media-scanner request for the file, using the URI built by FileUriHelper.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(FileUriHelper.getUriForFile(this, photo));
        sendBroadcast(mediaScanIntent);
    }

    /**
     * 保存bitmap
     *
     * @param signature
     * @param photo
     * @throws IOException
     */
    public void saveBitmap(Bitmap signature, File photo) throws IOException {
        // Copies the pad bitmap onto a white ARGB_8888 canvas of the same size; JPEG has no alpha
        // channel, and the white fill gives transparent areas a white background.
        Bitmap newSignature = Bitmap.createBitmap(signature.getWidth(), signature.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasTemp = new Canvas(newSignature);
        canvasTemp.drawColor(Color.WHITE);
        canvasTemp.drawBitmap(signature, 0, 0, null);
        FileOutputStream mFileOutStream = new FileOutputStream(photo);
        // Quality 80 trades size for clarity before Luban compresses the file again.
        newSignature.compress(Bitmap.CompressFormat.JPEG, 80, mFileOutStream);
        mFileOutStream.close();
    }

    /**
     * 递归删除目录下的文件
     *
     * @param fileOrDirectory
     */
    private void deleteRecursive(File fileOrDirectory) {
        // Plain files are deleted; directories are only walked and are not removed themselves.
        if (fileOrDirectory.isFile()) {
            fileOrDirectory.delete();
            return;
        }
        File[] files = fileOrDirectory.listFiles();
        // listFiles returns null for a path that is not a readable directory, and that case is
        // skipped.
        if (files != null)
            for (File file : files) {
                deleteRecursive(file);
            }
    }

}
