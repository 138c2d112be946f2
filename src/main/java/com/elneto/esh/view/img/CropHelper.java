package com.elneto.esh.view.img;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picks a picture from the album (or takes the one the camera saved at the save path), has the
 * system crop it to a square, and saves the cropped bitmap. The results come back to the
 * activity's onActivityResult under the request codes below.
 */
public class CropHelper {

    public static final int REQUEST_PICK = 2106;
    public static final int REQUEST_CAMERA = 2107;
    public static final int REQUEST_CROP = 2108;

    private final Activity activity;
    private final String savePath;

    public CropHelper(Activity activity, String savePath) {
        this.activity = activity;
        this.savePath = savePath;
    }

    /** Opens the album to pick one picture. */
    public void pickFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    /** Crops the picture picked from the album. */
    public void cropPicked(Intent data) {
        if (data != null && data.getData() != null) {
            startCrop(data.getData());
        }
    }

    /** Crops the picture the camera returned, or the one it saved at the save path. */
    public void cropCaptured(Intent data) {
        if (data != null && data.getData() != null) {
            startCrop(data.getData());
        } else if (new File(savePath).exists()) {
            startCrop(Uri.fromFile(new File(savePath)));
        }
    }

    /**
     * Saves the cropped bitmap the crop result carries under "data" to path, as a JPEG. Returns
     * false when there is no bitmap or the file could not be written.
     */
    public boolean saveCropped(Intent data, String path) {
        Bitmap bitmap = data.getParcelableExtra("data");
        if (bitmap == null) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    private void startCrop(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }
}
