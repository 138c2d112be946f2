/*
 * Connects a RecepityUserProductActivity to its layout. It stores a list view, a
 * SmartRefreshLayout and a search view in the activity's fields and routes clicks on two other
 * views to onViewClicked through debouncing listeners. The two click views live only in this
 * binding, and unbind uses them to remove their listeners after nulling the three fields. unbind
 * may run once.
 */
package com.elneto.esh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecepityUserProductActivity_ViewBinding implements Unbinder {
    private RecepityUserProductActivity target;

    private View leftButtonView;
    private View rightButtonView;

    @UiThread
    public RecepityUserProductActivity_ViewBinding(RecepityUserProductActivity target,
                                                   View source) {
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.line_beiJian, "field 'mListView'", ListView.class);
        // The refresh layout comes from the SmartRefreshLayout library, so the view at this ID
        // must be of that type.
        target.mRefreshChooseNet = Utils.findRequiredViewAsType(source, R.id.middle, "field 'mRefreshChooseNet'", SmartRefreshLayout.class);
        target.mSimpleSearchView = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'mSimpleSearchView'", SimpleSearchView.class);
        View view;
        // Click-only view. It is stored in the binding, not the activity, so unbind can clear its
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_content, "method 'onViewClicked'");
        this.leftButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_web, "method 'onViewClicked'");
        this.rightButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecepityUserProductActivity target = this.target;
        // A second call throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.mRefreshChooseNet = null;
        target.mSimpleSearchView = null;

        leftButtonView.setOnClickListener(null);
        leftButtonView = null;
        rightButtonView.setOnClickListener(null);
        rightButtonView = null;
    }
}
