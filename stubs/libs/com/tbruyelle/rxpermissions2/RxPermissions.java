// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2.RxPermissions): asks Android for
// runtime permissions through a headless fragment of the activity and emits one Permission per
// name (requestEach) or one Boolean for all of them (request).
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import io.reactivex.Observable;

import java.util.List;

public class RxPermissions {

    static final String TAG = "RxPermissions";

    /** The activity, or the fragment whose activity asks (looked up at request time). */
    private final Object host;

    public RxPermissions(Activity activity) {
        this.host = activity;
    }

    public RxPermissions(androidx.fragment.app.Fragment fragment) {
        this.host = fragment;
    }

    public RxPermissions(android.support.v4.app.Fragment fragment) {
        this.host = fragment;
    }

    private Activity activity() {
        if (host instanceof androidx.fragment.app.Fragment) {
            return ((androidx.fragment.app.Fragment) host).getActivity();
        }
        if (host instanceof android.support.v4.app.Fragment) {
            return ((android.support.v4.app.Fragment) host).getActivity();
        }
        return (Activity) host;
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || activity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits one Permission for each name, in the order given, once Android has answered. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(emitter -> {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                for (String name : permissions) {
                    emitter.onNext(new Permission(name, true));
                }
                emitter.onComplete();
                return;
            }
            fragment().request(permissions, emitter);
        });
    }

    /** Emits true when every permission is granted, false otherwise. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).toList().map((List<Permission> results) -> {
            for (Permission p : results) {
                if (!p.granted) {
                    return false;
                }
            }
            return true;
        }).toObservable();
    }

    private RxPermissionsFragment fragment() {
        FragmentManager fm = activity().getFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return fragment;
    }
}
