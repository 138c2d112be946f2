package com.elneto.esh.activity.common;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.base.BaseActivity;
import com.google.android.material.snackbar.Snackbar;

/**
 * Assistant Activity support own permission logic.
 */
public class HelperActivity extends BaseActivity {

    /*
    declare permission request code and target
     */
    private final int permissionRequestCode = 4;
    /**
     * Requests and the result check all use permissionRequestCode * 250, which is 4 * 250 = 1000.
     */
    private final String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Anchor for both snackbars. It must be set through setAnchorView before a denial can occur.
     */
    protected View contentView;

    /**
     * process after requested permission denied
     */
    private void requestStoragePermission() {
        // Subclasses are told about the denial before the snackbar appears.
        onPermissionDenied();
        requestWritePermission();
    }

    /**
     * show a snackbar either explaining the permission or leading to the permission settings
     */
    private void requestWritePermission() {
        // Permission has not been granted and must be requested.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // shouldShowRequestPermissionRationale returns false once the user has chosen not to
            // be asked again. That case therefore leads to the settings screen instead of a new
            // dialog.
            showPermissionRationale();
        } else {
            showSettingsSnackbar();
        }
    }

    /**
     * show snackbar to permission setting intent.
     */
    private void showSettingsSnackbar() {
        // LENGTH_INDEFINITE keeps the snackbar up until it is dismissed or its action is used.
        Snackbar snackbar = Snackbar.make(contentView, getString(R.string.request_permission), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(getString(R.string.action_settings), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Uri uri = Uri.fromParts(getString(R.string.app_name_package_chinese), getPackageName(), null);
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // FLAG_ACTIVITY_NO_HISTORY keeps the settings screen out of the back stack once
                // the user leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.setData(uri);
                startActivityForResult(intent, permissionRequestCode * 250);
            }
        });
        snackbar.show();
    }

    /**
     * show snackbar to request permission.
     */
    private void showPermissionRationale() {
        Snackbar snackbar = Snackbar.make(contentView, getString(R.string.upgrade_permission), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(getString(R.string.do_permission), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCompat.requestPermissions(HelperActivity.this, storagePermissions, permissionRequestCode * 250);
            }
        });
        snackbar.show();
    }

    /**
     * check whether has grant the permission,
     * without response callback to processes
     */
    protected void checkStoragePermission() {
        // Check if the Write Storage permission is already available.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            // If the permission is already granted, the callback runs at once without a dialog.
            onPermissionGranted();
        } else {
            // Write Storage permission has not been granted.
            ActivityCompat.requestPermissions(this, storagePermissions, permissionRequestCode * 250);
        }
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing keeps this screen out of the back stack behind login.
        finish();
    }

    /**
     * callback of system alert dialog
     *
     * @param requestCode  request code
     * @param permissions  request permissions
     * @param grantResults requested results
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Any other request code, or an empty result array from a cancelled dialog, also takes the
        // denied path.
        if (requestCode == permissionRequestCode * 250
                && grantResults.length != 0
                && grantResults[0] != PackageManager.PERMISSION_DENIED) {
            // Write permission has been granted.
            onPermissionGranted();
        } else {
            // Permission request was denied.
            requestStoragePermission();
        }
    }

    /**
     * process after grant permissions
     */
    protected void onPermissionGranted() {
    }
    /*
    process after denied permissions finally
     */
    protected void onPermissionDenied() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideYiWenView();
    }

    /**
     * view anchor for snackbar
     *
     * @param view anchor
     */
    protected void setAnchorView(View view) {
        contentView = view;
    }
}
