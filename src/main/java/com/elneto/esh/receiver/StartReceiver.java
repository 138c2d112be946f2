/*
 * A broadcast receiver whose onReceive is empty, so each broadcast delivered to it has no effect.
 */
package com.elneto.esh.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class StartReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
