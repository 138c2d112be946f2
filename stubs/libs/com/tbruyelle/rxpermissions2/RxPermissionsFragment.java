// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2.RxPermissionsFragment): the headless
// fragment that calls requestPermissions and hands the answers to the waiting emitters.
package com.tbruyelle.rxpermissions2;

import android.app.Fragment;
import android.content.pm.PackageManager;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RxPermissionsFragment extends Fragment {

    private final Map<Integer, Pending> pending = new HashMap<>();
    /**
     * Codes count up from 42, one per request; the library's fragment always uses 42 and matches
     * answers by permission name.
     */
    private int nextCode = 42;

    private static final class Pending {
        final String[] names;
        final Permission[] results;
        final ObservableEmitter<Permission> emitter;
        int delivered;

        Pending(String[] names, ObservableEmitter<Permission> emitter) {
            this.names = names;
            this.results = new Permission[names.length];
            this.emitter = emitter;
        }
    }

    void request(String[] names, ObservableEmitter<Permission> emitter) {
        Pending p = new Pending(names, emitter);
        List<String> ask = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            if (getActivity().checkSelfPermission(names[i]) == PackageManager.PERMISSION_GRANTED) {
                p.results[i] = new Permission(names[i], true);
            } else {
                ask.add(names[i]);
            }
        }
        deliver(p);
        if (ask.isEmpty()) {
            return;
        }
        int code = nextCode++;
        pending.put(code, p);
        requestPermissions(ask.toArray(new String[0]), code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Pending p = pending.remove(requestCode);
        if (p == null) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            for (int j = 0; j < p.names.length; j++) {
                if (p.results[j] == null && p.names[j].equals(permissions[i])) {
                    p.results[j] = new Permission(permissions[i], granted,
                            !granted && shouldShowRequestPermissionRationale(permissions[i]));
                }
            }
        }
        for (int j = 0; j < p.names.length; j++) {
            if (p.results[j] == null) {
                p.results[j] = new Permission(p.names[j], false);
            }
        }
        deliver(p);
    }

    /** Emits the answers known so far, in the order asked; completes when all are emitted. */
    private static void deliver(Pending p) {
        while (p.delivered < p.results.length && p.results[p.delivered] != null) {
            p.emitter.onNext(p.results[p.delivered++]);
        }
        if (p.delivered == p.results.length) {
            p.emitter.onComplete();
        }
    }
}
