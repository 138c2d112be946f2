/*
 * Collects a customer's handwritten signature for a work order and sends it to the server in two
 * steps. Tapping submit while the pad holds a stroke asks for storage permission, writes the pad
 * bitmap as a white-backed JPEG under Constants.signatureDir, compresses it with Luban and uploads
 * it. It then posts the returned image ID together with the work order ID. On success that ID goes
 * back to the caller under "Data" with RESULT_OK. The signed flag, set only by the pad callbacks,
 * gates submission, and onDestroy deletes the local image files.
 */
package com.elneto.esh.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.common.Constants;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.FileUploadUtils;
import com.elneto.esh.utils.FileUriHelper;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.SignaturePad;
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
 * 签名界面
 */
public class CustomerSignActivity extends BaseActivity implements View.OnClickListener {


    private Button submitButton;
    private Button clearButton;
    /**
     * True between the pad's onSigned and onSignatureCleared callbacks; while it is false, submit
     * only shows a prompt asking the customer to sign.
     */
    private boolean signed;
    private SignaturePad signaturePad;

    /**
     * 工单ID
     */
    private String workOrderId;

    /**
     * 是工单详情入口
     */
    private boolean fromIndexOrder;

    /**
     * 动态权限申请类
     */
    private RxPermissions rxPermissions;

    private ImageView backButton;
    private ProgressBar progressBar;

    //签名地址
    private String signatureUrl;

    /**
     * 压缩后上传
     *
     * @param file
     */
    private void compressWithLs(File file) {
        // Luban names the compressed copy after the current time in milliseconds, and only its
        // onSuccess moves on to the upload. On error no later step runs, so the progress bar shown
        // by requestSaveSignature has to be hidden here.
        Luban
                .get(this)
                .load(file)
                .putGear(Luban.THIRD_GEAR)
                .setFilename(System.currentTimeMillis() + "")
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        uploadSignatureImage(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(CustomerSignActivity.this, "签名图片处理失败", Toast.LENGTH_SHORT).show();
                    }
                }).launch();

    }


    @Override
    public void finish() {
        super.finish();
        // Applies the close animation on every exit path, including back, skip, launchLogin and a
        // successful save.
        overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
    }

    @Override
    protected void launchLogin() {
        // Opens the login screen and closes this one, which drops any signature on the pad.
        startActivity(new Intent(CustomerSignActivity.this, LoginActivity.class));
        finish();
    }

    private void initView() {
        rxPermissions = new RxPermissions(this);
        workOrderId = getIntent().getStringExtra("workOrderID");
        // A missing "isFragmentIndexOrder" extra counts as false, which makes skip open
        // MainActivity with fragment_type 2.
        fromIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        progressBar = findViewById(R.id.cus_signature_pb);

        submitButton = findViewById(R.id.sp_act_sumbit_btn);
        clearButton = findViewById(R.id.sp_act_clear_btn);
        backButton = findViewById(R.id.qr_back_img);
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        findViewById(R.id.sp_act_finish_iv).setOnClickListener(this);

        //跳过
        findViewById(R.id.sp_act_skip_btn).setOnClickListener(this);
        signaturePad = findViewById(R.id.sp_act_signpad);
        // Must run after signaturePad and both buttons are assigned, since its callbacks enable
        // and disable those buttons.
        initSignaturePad();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qr_back_img:
            // Both leave without calling setResult, so the caller receives the default
            // RESULT_CANCELED.
            case R.id.sp_act_finish_iv:
                finish();
                break;
            case R.id.sp_act_sumbit_btn:
                if (signed) {
                    requestSaveSignature();
                } else {
                    Toast.makeText(this, "请客户签名", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.sp_act_clear_btn:
                if (signaturePad != null) {
                    signaturePad.clear();
                }
                break;
            case R.id.sp_act_skip_btn:
                // Skip returns to MainActivity without a signature: fragment_type 1 when opened
                // from the order details entry, 2 otherwise. This screen then finishes without
                // setting a result.
                if (fromIndexOrder) {
                    Intent mainIntent = new Intent(CustomerSignActivity.this, MainActivity.class);
                    mainIntent.putExtra("fragment_type", 1);
                    startActivity(mainIntent);
                } else {
                    Intent mainIntent = new Intent(CustomerSignActivity.this, MainActivity.class);
                    mainIntent.putExtra("fragment_type", 2);
                    startActivity(mainIntent);
                }
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The opening animation pairs with the closing one set in finish.
        overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
        setContentView(R.layout.activity_customer_signature);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //退出删除截图文件
        File file = new File(Constants.signatureDir.getAbsolutePath());
        // deleteRecursively removes files but keeps every directory, so the saved JPEGs in the
        // SignaturePad subfolder are deleted while the folders remain.
        if (file.exists()) {
            deleteRecursively(file);
        }
    }

    private void initSignaturePad() {
        // Keeps signed and the enabled state of submit and clear in step with the pad: a finished
        // stroke turns them on, and clearing turns them off.
        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                // nothing
            }

            @Override
            public void onSigned() {
                // enable buttons
                submitButton.setEnabled(true);
                clearButton.setEnabled(true);
                signed = true;
            }

            @Override
            public void onSignatureCleared() {
                // disable buttons
                submitButton.setEnabled(false);
                clearButton.setEnabled(false);
                signed = false;
            }
        });
    }

    /**
     * 申请存储权限后保存并上传签名
     */
    private void requestSaveSignature() {
        // requestEach emits one Permission per requested name, so with a single name accept runs
        // once. A denial shows a toast and stops before anything is written.
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (!permission.granted) {
                            Toast.makeText(CustomerSignActivity.this, getString(R.string.cus_request_share_storage), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        switch (permission.name) {
                            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                                // saveSignatureImage returns null when writing the JPEG threw an
                                // IOException; in that case the progress bar is never shown.
                                String filePath = saveSignatureImage(signaturePad);
                                if (filePath == null) {
                                    Toast.makeText(CustomerSignActivity.this, "签名保存失败", Toast.LENGTH_SHORT).show();
                                    break;
                                }
                                // The bar stays visible through compression, upload and
                                // SaveSignature. It is hidden by a compression error, by a
                                // non-zero or unparsable upload reply, or when the SaveSignature
                                // request ends.
                                progressBar.setVisibility(View.VISIBLE);
                                //上传前压缩
                                compressWithLs(new File(filePath));
                                break;
                        }
                    }
                });
    }

    /**
     * 获取签名图片目录
     *
     * @param name
     * @return
     */
    public File getSignatureDir(String name) {
        // Creates the shared base directory first, then the named subfolder inside it. The
        // returned File is that subfolder, which becomes the parent of the saved image.
        if (!Constants.signatureDir.exists()) {
            Constants.signatureDir.mkdirs();
        }
        File file = new File(Constants.signatureDir, name);
        // 判断是否创建目录成功
        if (!file.mkdirs()) {
            file.mkdirs();
            LogUtils.log("SignaturePad", "Directory not created-isCreate");
        }
        return file;
    }

    /**
     * 扫描文件到媒体库
     *
     * @param file
     */
    private void scanMediaFile(File file) {
        // Broadcasts a media scan for the saved JPEG using a URI from FileUriHelper, so gallery
        // apps can list it.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        final Uri contentUri = FileUriHelper.getUriForFile(this, file);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }


    /**
     * 上传照片并且将照片的ID上传到后台
     */
    private void uploadSignatureImage(String imgPath) {
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        ArrayList<String> pathList = new ArrayList<>();
        pathList.add(imgPath);
        // Sends the compressed image as a one-element path list. A reply with ResultCode 0 carries
        // the stored image's ID as the first element of the ResultValue array.
        fileUploadUtils.upload(pathList, "http://app.aftersales.example/api/WorkOrder/Postfiles", new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("ResultCode");
                    if (code == 0) {
                        String imgId = jsonObject.getJSONArray("ResultValue").get(0).toString();
                        // Also stored in the field, because saveSignature returns the field rather
                        // than its parameter to the caller.
                        signatureUrl = imgId;
                        LogUtils.log("CustomerSignActivity", "sien-in-onSuccess" + imgId);
                        //图片保存成功后更新签名
                        saveSignature(imgId, workOrderId);
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 保存签名
     *
     * @param signatureUrl
     */
    private void saveSignature(String signatureUrl, String workOrderId) {
        Map<String, String> params = new HashMap<>();
        // Both values go into the JSON body: WorkOrderID comes from the intent extra, and
        // Signature carries the image ID returned by the upload.
        params.put("WorkOrderID", workOrderId);
        params.put("Signature", signatureUrl);
        HttpRequestUtils.httpPostJson("http://app.aftersales.example/api/WorkOrder/SaveSignature", params, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                if (s != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("ResultCode");
                        if (code == 0) {
                            Intent intent = new Intent();
                            // Reads the field through CustomerSignActivity.this because the
                            // parameter signatureUrl shadows it; both hold the same image ID set
                            // in uploadSignatureImage.
                            intent.putExtra("Data", CustomerSignActivity.this.signatureUrl);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            // A non-zero ResultCode shows the server's ErrorMsg and keeps the
                            // screen open, with signed still true, so the customer can submit
                            // again.
                            Toast.makeText(CustomerSignActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(CustomerSignActivity.this, "签名保存失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Hiding the bar here covers every branch of onSuccess, including non-zero codes
                // and parse failures.
                progressBar.setVisibility(View.GONE);
            }
        });
    }


    /**
     * 保存签名图片到本地并扫描到相册
     *
     * @param signaturePad
     */
    public String saveSignatureImage(SignaturePad signaturePad) {

        String photo = null;
        try {
            // The time-based name, for example Signature_1000.jpg at 1000 ms, keeps repeated
            // submissions from overwriting each other unless two fall in the same millisecond.
            File saveFile = new File(getSignatureDir("SignaturePad"), String.format("Signature_%d.jpg", System.currentTimeMillis()));
            Bitmap signatureBitmap = signaturePad.getSignatureBitmap();
            writeBitmapToFile(signatureBitmap, saveFile);
            photo = saveFile.getAbsolutePath();
            // scan file
            scanMediaFile(saveFile);
        } catch (IOException e) {
            // On failure photo stays null, which requestSaveSignature treats as a failed save. The
            // media scan is skipped because it comes after the write.
            LogUtils.log("CustomerSignActivity", "SignatureToGallery:" + e.getMessage());
            e.printStackTrace();
        }

        return photo;

    }

    /**
     * 将Bitmap绘制到白色背景上并保存为jpg
     * Background color will be changed
     *
     * @param bitmap Bitmap
     * @param file   目标文件
     * @throws IOException
     */
    public void writeBitmapToFile(Bitmap bitmap, File file) throws IOException {
        // JPEG has no alpha channel, so the signature is first drawn over an opaque white bitmap
        // of the same size, and transparent parts of the pad bitmap end up white.
        Bitmap convertedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(convertedBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0f, 0f, null);
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        // Quality 80 on a 0 to 100 scale; Luban compresses this file again before upload.
        convertedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
        fileOutputStream.close();
    }


    // 删除目录下的所有文件（目录本身保留）
    private void deleteRecursively(File file) {
        // Files are deleted, while directories are only descended into and never removed.
        // listFiles returns null for an unreadable path, which ends that branch.
        if (file.isFile()) {
            file.delete();
            return;
        }
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteRecursively(f);
            }
        }
    }


}
