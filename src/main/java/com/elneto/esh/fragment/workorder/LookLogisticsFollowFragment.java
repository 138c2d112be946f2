/*
 * Deprecated fragment with one ListView field; its getLayoutId throws AbstractMethodError whenever
 * called.
 */
package com.elneto.esh.fragment.workorder;

import android.widget.ListView;

import com.elneto.esh.base.BaseAnnotationFragment;

@Deprecated
public class LookLogisticsFollowFragment extends BaseAnnotationFragment {

    /**
     * 列表
     */
    ListView listView;

    protected int getLayoutId() {
        throw new AbstractMethodError();
    }
}
