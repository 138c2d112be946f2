/*
 * Captures a customer's signature on a SignaturePad and attaches it to a work order. Save is
 * allowed only after the pad reports a signature. It then asks for storage write permission,
 * writes the pad's bitmap as a white-backed JPEG under the thumbnail directory and has the media
 * scanner index it. Next it compresses the file with Luban, uploads the compressed copy and posts
 * the returned server path with the work order id. On success it returns RESULT_OK with that path
 * under "Data" and finishes. If compression fails, or the upload or submit response reports
 * failure, the progress bar is hidden and a toast is shown.
 */
package com.elneto.esh.activity.workorder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.elneto.esh.R;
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
 * 客户签名
 */

public class CustomerSignActivity extends BaseActivity implements View.OnClickListener {
    private Button submitButton;
    private SignaturePad signaturePad;
    private Button clearButton;
    /**
     * Set and cleared by the pad's signed listener; saving is refused while it is false.
     */
    private boolean isSigned;
    private ProgressBar progressBar;
    private String workOrderId;
    /**
     * Server path from the upload, returned to the caller as the "Data" extra after the signature
     * is submitted.
     */
    private String signaturePath;
    private RxPermissions rxPermissions;
    private TitleLayout titleLayout;
    private boolean isFragmentIndexOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slide-in animation on entry; finish plays the matching slide-out.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        setContentView(R.layout.activity_customer_signature);
        initView();
    }

    private void initView() {
        rxPermissions = new RxPermissions(this);
        // The work order id is read from the "workOrderID" extra.
        workOrderId = getIntent().getStringExtra("workOrderID");
        isFragmentIndexOrder=getIntent().getBooleanExtra("isFragmentIndexOrder",false);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        submitButton = (Button) findViewById(R.id.sign_activity_save);
        signaturePad = (SignaturePad) findViewById(R.id.sign_activity_pad);
        clearButton = (Button) findViewById(R.id.sign_activity_clear);

        submitButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);

        findViewById(R.id.ll_close).setOnClickListener(this);
        titleLayout = (TitleLayout) findViewById(R.id.tl);
        titleLayout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // MainActivity is opened with fragment_type 1 when this screen came from the index
                // order, and with 2 otherwise; this screen then finishes.
                if (isFragmentIndexOrder) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.putExtra("fragment_type", 1);
                    startActivity(intent);
                }
                else
                {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.putExtra("fragment_type", 2);
                    startActivity(intent);
                }
                finish();
            }
        });
        setupSignedListener();
    }



    @Override
    public void finish() {
        super.finish();
        // Plays the exit animation on every finish, including after a successful submit.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(CustomerSignActivity.this, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sign_activity_save:
                if (isSigned) {
                    saveSignature();
                } else {
                    Toast.makeText(this, "请客户签名", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.sign_activity_clear:
                if (signaturePad != null) signaturePad.clear();
                break;
            case R.id.ll_close:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the files under the thumbnail directory when the screen is destroyed;
        // deleteRecursively removes files only, so the folders themselves remain.
        File file = new File(Constants.thumbnailDirectory.getAbsolutePath());
        if (file.exists()) {
            deleteRecursively(file);
        }
    }

    private void saveSignature() {
        // requestEach emits one Permission result for each requested permission; here only storage
        // write is requested.
        rxPermissions.requestEach(android.Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
            if (!permission.granted) {
                Toast.makeText(CustomerSignActivity.this, getString(R.string.storage_permission_denied), Toast.LENGTH_SHORT).show();
            } else {
                if (permission.name.equals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    String path = saveSignatureToFile(signaturePad);
                    // A null path means writing the JPEG threw an IOException, which
                    // saveSignatureToFile caught.
                    if (path == null) {
                        Toast.makeText(CustomerSignActivity.this, "签名保存失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The progress bar is shown before compression starts and stays up through
                    // upload and submit.
                    progressBar.setVisibility(View.VISIBLE);
                    compressImage(new File(path));
                }
            }
        });
    }

    private void uploadSignature(String filePath) {
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        ArrayList<String> files = new ArrayList<>();
        files.add(filePath);
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("organizationId", getPreferences().getOrganizationId());
        bodyMap.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        bodyMap.put("userId", getPreferences().getUserId());
        bodyMap.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        bodyMap.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        // The correlation id is sent empty, and fileType and type are sent as fixed values.
        bodyMap.put("correlationId", "");
        bodyMap.put("fileType", 1);
        bodyMap.put("type", 100);
        fileUploadUtils.upload(files, bodyMap, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {

                        BaseUploadFilesBean basePostBean = new Gson().fromJson(result, BaseUploadFilesBean.class);
                        jsonObject.getJSONArray("ResultValue");
                        // Only one file is uploaded, so only the first ResultValue entry is
                        // checked; a Result of 0 means that file was stored.
                        if (basePostBean.getResultValue().get(0).getResult() == 0) {
                            String filePath = basePostBean.getResultValue().get(0).getFilePath();
                            // Kept so that a successful submit can return the server path to the
                            // caller.
                            signaturePath = filePath;
                            submitSignature(filePath, workOrderId);
                        } else {
                            progressBar.setVisibility(View.GONE);
                            CommonUtil.showGlobalToast(basePostBean.getResultValue().get(0).getMessage());
                        }
                    } else {
                        progressBar.setVisibility(View.GONE);
                        CommonUtil.showGlobalToast(jsonObject.getString("ErrorMsg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                    CommonUtil.showGlobalToast(getString(R.string.upload_failure));
                }
            }
        });
    }

    private void setupSignedListener() {
        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onSigned() {
                // A stroke enables both buttons; onClear disables them again.
                submitButton.setEnabled(true);
                clearButton.setEnabled(true);
                isSigned = true;
            }

            @Override
            public void onClear() {
                submitButton.setEnabled(false);
                clearButton.setEnabled(false);
                isSigned = false;
            }

            @Override
            public void onStartSigning() {
            }
        });
    }

    /**
     * 压缩
     */
    private void compressImage(File file) {
        // Compression runs at THIRD_GEAR and writes to a file named after the current
        // milliseconds, so repeated saves get different names.
        Luban.get(this)
                .load(file)                     //传人要压缩的图片
                .putGear(Luban.THIRD_GEAR)       //设定压缩档次
                .setFilename(System.currentTimeMillis() + "")    //设置压缩后文件的名称
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed copy is uploaded, not the original JPEG.
                        uploadSignature(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(CustomerSignActivity.this, "签名图片处理失败", Toast.LENGTH_SHORT).show();
                    }
                }).launch();
    }

    /**
     * 获取签名图片存放目录
     */
    public File getSignatureDir(String albumName) {
        // Creates the parent thumbnail folder first so the album folder can be made inside it.
        if (!Constants.thumbnailDirectory.exists()) {
            Constants.thumbnailDirectory.mkdirs();
        }
        File storageDir = new File(Constants.thumbnailDirectory, albumName);
        // mkdirs returns false when the folder already exists, so the folder is returned either
        // way.
        if (!storageDir.mkdirs()) {
            storageDir.mkdirs();
        }
        return storageDir;
    }


    private void scanMediaFile(File photo) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The file is turned into a Uri through FileUriHelper before the scan request is
        // broadcast.
        Uri contentUri = FileUriHelper.getUriForFile(CustomerSignActivity.this, photo);
        mediaScanIntent.setData(contentUri);
        CustomerSignActivity.this.sendBroadcast(mediaScanIntent);
    }

    private void submitSignature(String signUrl, String id) {
        String url = ConstantValue.saveSignatureUrl;
        Map<String, Object> param2 = new HashMap<>();
        param2.put("WorkOrderID", id);
        param2.put("Signature", signUrl);
        String json = new Gson().toJson(param2);
        HttpRequestUtils.httpPostJson(url, json, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the progress bar after any outcome of the submit request.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            Intent intent = new Intent();
                            intent.putExtra("Data", signaturePath);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            CommonUtil.showGlobalToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        CommonUtil.showGlobalToast(getString(R.string.upload_failure));
                    }
                }
            }
        });

    }

    public String saveSignatureToFile(SignaturePad signaturePad) {
        File photo = null;
        String fileName = null;
        try {
            File saveDir = getSignatureDir("SignaturePad");
            // The name is "Signature_" followed by the current milliseconds, so each save writes a
            // new file.
            photo = new File(saveDir, String.format("Signature_%d.jpg", System.currentTimeMillis()));
            Bitmap bitmap = signaturePad.getSignatureBitmap();
            writeBitmapToFile(bitmap, photo);
            fileName = photo.getAbsolutePath();
            // Scanning is requested only after the file has been fully written.
            scanMediaFile(photo);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return fileName;
    }

    public void writeBitmapToFile(Bitmap bitmap, File tempFile) throws IOException {
        // JPEG has no alpha channel, so the strokes are drawn onto an opaque white bitmap of the
        // same size before encoding; the transparent background then comes out white.
        Bitmap whiteBackedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(whiteBackedBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);

        FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
        // Encoded as JPEG at quality 80.
        whiteBackedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
        fileOutputStream.close();
    }

    //递归删除目录下的所有文件
    private void deleteRecursively(File beDeleteFile) {
        // Files are deleted directly; for directories, listFiles may return null, such as when the
        // directory cannot be read, and nothing is done then.
        if (beDeleteFile.isFile()) {
            beDeleteFile.delete();
            return;
        }
        File temps[] = beDeleteFile.listFiles();
        if (temps != null) {
            for (File tmp : temps) {
                deleteRecursively(tmp);
            }
        }
    }
}
