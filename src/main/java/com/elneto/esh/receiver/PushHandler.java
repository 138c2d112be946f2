package com.elneto.esh.receiver;

import android.content.BroadcastReceiver;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * The push receiver's handler: runs work posted to it on the main looper, holding its receiver
 * weakly so that a pending message does not keep the receiver alive.
 */
public class PushHandler extends Handler {

    private final WeakReference<BroadcastReceiver> receiver;

    public PushHandler(BroadcastReceiver receiver) {
        super(Looper.getMainLooper());
        this.receiver = new WeakReference<>(receiver);
    }
}
