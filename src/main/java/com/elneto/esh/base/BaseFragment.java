/*
 * Fragment base that creates a Preferences store in onCreate. It sends visibility changes from
 * hiding, pausing, resuming and the user-visible hint into one hook, onJustDoIt, which subclasses
 * override to start or stop work.
 */
package com.elneto.esh.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.elneto.esh.utils.Preferences;

/**
 * description : Fragment基类
 */

public class BaseFragment extends Fragment {
    private View contentView;
    private Preferences preferences;

    public Preferences getPreferences() {
        return preferences;
    }

    //搜索审批，由子类按需实现
    public void onSearchApproval(String id) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built from getContext(), so getPreferences returns null before onCreate.
        preferences = new Preferences(getContext());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onJustDoIt(!hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        onJustDoIt(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports true when the visible hint is set and the fragment is not resumed, or when the
        // fragment is visible; otherwise it reports false.
        if (getUserVisibleHint() && !isResumed()) {
            onJustDoIt(true);
        } else if (isVisible()) {
            onJustDoIt(true);
        } else {
            onJustDoIt(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // True only when the fragment is both visible to the user and resumed; any other
        // combination reports false.
        if (isVisibleToUser && isResumed()) {
            onJustDoIt(true);
        } else {
            onJustDoIt(false);
        }
    }

    public void onJustDoIt(boolean isVisibleToUserAndReaumed) {
    }
}
