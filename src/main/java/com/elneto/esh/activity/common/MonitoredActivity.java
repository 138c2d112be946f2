/*
 * Activity that relays its create, start, stop and destroy callbacks to registered
 * LifeCycleListener objects, each notified after the superclass step and in the order they were
 * added.
 */
package com.elneto.esh.activity.common;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

public class MonitoredActivity extends Activity {

    /**
     * Kept free of duplicates by addLifeCycleListener, which tests with contains, and so with
     * equals, before adding.
     */
    private final ArrayList<LifeCycleListener> listeners =
            new ArrayList<LifeCycleListener>();

    public interface LifeCycleListener {
        public void onActivityCreated(MonitoredActivity activity);

        public void onActivityStopped(MonitoredActivity activity);

        public void onActivityStarted(MonitoredActivity activity);

        public void onActivityDestroyed(MonitoredActivity activity);
    }

    /**
     * No-op implementation, so a listener can extend it and override only the callbacks it needs.
     */
    public static class LifeCycleAdapter implements LifeCycleListener {

        @Override
        public void onActivityCreated(MonitoredActivity activity) {
        }

        @Override
        public void onActivityStopped(MonitoredActivity activity) {
        }

        @Override
        public void onActivityStarted(MonitoredActivity activity) {
        }

        @Override
        public void onActivityDestroyed(MonitoredActivity activity) {
        }
    }

    public void addLifeCycleListener(LifeCycleListener listener) {
        if (listeners.contains(listener))
            return;
        listeners.add(listener);
    }

    public void removeLifeCycleListener(LifeCycleListener listener) {
        listeners.remove(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only listeners registered before this point hear about creation; one added after
        // onCreate returns first receives onActivityStarted.
        for (LifeCycleListener listener : listeners) {
            listener.onActivityCreated(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A callback must not add or remove listeners, since the for-each iterator over the
        // ArrayList would then throw ConcurrentModificationException.
        for (LifeCycleListener listener : listeners) {
            listener.onActivityDestroyed(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        for (LifeCycleListener listener : listeners) {
            listener.onActivityStarted(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        for (LifeCycleListener listener : listeners) {
            listener.onActivityStopped(this);
        }
    }

}
