// Stand-in for JPush (cn.jpush.android.service.JCommonService): the service an app extends for
// the push SDK; here a plain service with nothing to bind.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
