/*
 * Runtime storage-permission flow that screens extending this class reuse. A subclass calls
 * setAnchorView, then checkStoragePermission, and overrides onPermissionGranted or
 * onPermissionDenied to react. When the permission is missing, the system prompt is shown with
 * request code 1000, and onRequestPermissionsResult checks that same code. After a denial, an
 * indefinite Snackbar on the anchor view either asks again or opens this app's system settings
 * page.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseActivity;

public class HelperActivity extends BaseActivity {
    private final int requestCode = 0x0004;
    private final String[] storagePermissions = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    protected View anchorView;

    /**
     * <h3>检查是否有存储权限,若没有则申请</h3>
     * <p>存储权限允许后,调用onPermissionGranted方法,若拒绝,调用onPermissionDenied(),</p>
     * <p>拒绝后显示permission_rationale字符串再次申请,或显示suggest_settings字符串引导用户打开Settings中的应用详情;</p>
     *
     * @see #showSettingsSnackbar()
     * @see #showRationaleSnackbar()
     * @see #onPermissionGranted()
     * @see #onPermissionDenied()
     * @see #handleDeniedPermission()
     */
    protected void checkStoragePermission() {
        if(ContextCompat.checkSelfPermission(this,android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED){
            onPermissionGranted();
        }else{
            ActivityCompat.requestPermissions(this,storagePermissions,1000);
        }
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this,LoginActivity.class));
        this.finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A first result other than denied counts as granted. An empty result array, or any
        // request code other than 1000, falls through to the denial path.
        if(requestCode == 1000 && grantResults.length != 0 && grantResults[0] != PackageManager.PERMISSION_DENIED){
            onPermissionGranted();
        }else{
            handleDeniedPermission();
        }
    }


    /**
     * Tells the subclass about the denial first, then decides which Snackbar to show.
     */
    private void handleDeniedPermission() {
        onPermissionDenied();
        handleRationaleOrSettings();
    }

    private void handleRationaleOrSettings(){
        // The rationale check returns false once the user has chosen not to be asked again, so the
        // settings Snackbar is the only way left to grant access.
        if(ActivityCompat.shouldShowRequestPermissionRationale(this,android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
            showRationaleSnackbar();
        else showSettingsSnackbar();
    }

    private void showSettingsSnackbar() {
        // anchorView must already be set through setAnchorView, because Snackbar.make needs a view
        // to attach to.
        Snackbar.make(anchorView,getString(R.string.suggest_settings),Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.settings), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The URI scheme comes from the package_merhod string and its body is this
                        // app's package name, which points the details intent at this app.
                        Uri uri = Uri.fromParts(getString(R.string.package_merhod),getPackageName(),null);
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // NO_HISTORY keeps the settings screen off the back stack once the user
                        // leaves it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.setData(uri);
                        startActivityForResult(intent,1000);
                    }
                }).show();
    }

    private void showRationaleSnackbar() {
        Snackbar.make(anchorView,getString(R.string.permission_rationale),Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.allow), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks again with the same request code 1000, so the answer goes back
                        // through onRequestPermissionsResult.
                        ActivityCompat.requestPermissions(HelperActivity.this,storagePermissions,1000);
                    }
                }).show();
    }
    protected void onPermissionGranted() {}

    protected void onPermissionDenied() {}


    protected void setAnchorView(View anchorView){this.anchorView = anchorView;}
}
