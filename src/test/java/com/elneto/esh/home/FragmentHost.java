/*
 * Hosts one fragment in a bare activity so a test can drive it alone. host builds and sets up a
 * FragmentHost, which inflates activity_main, then adds the fragment to frame_home with commitNow,
 * so the fragment's view exists as soon as host returns.
 */
package com.elneto.esh.home;

import androidx.fragment.app.Fragment;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;

import org.robolectric.Robolectric;

/** A plain host for a tab's fragment, added and shown in a frame as MainActivity.initFragment does. */
public class FragmentHost extends BaseAnnotationActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override public void initView() { }
    @Override public void initData() { }
    @Override public void addListneer() { }
    @Override protected void launchLogin() { }

    public static <T extends Fragment> T host(T fragment) {
        FragmentHost host = Robolectric.buildActivity(FragmentHost.class).setup().get();
        // commitNow rather than commit: a queued transaction would leave getView() null for the
        // caller's very next line.
        host.getSupportFragmentManager().beginTransaction().add(R.id.frame_home, fragment).commitNow();
        return fragment;
    }
}
