/*
 * Binds a LogisticsChooseAccessoryActivity. A ListView, a SimpleSearchView and an ImageView are
 * stored on the activity. Two further views get debounced listeners that forward to
 * onViewClicked(View). unbind() nulls the three fields, detaches both listeners and refuses a
 * second call with IllegalStateException.
 */
package com.elneto.esh.activity.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;

public class LogisticsChooseAccessoryActivity_ViewBinding implements Unbinder {
    private LogisticsChooseAccessoryActivity target;
    private View view2131298134;
    private View view2131296660;

    @UiThread
    public LogisticsChooseAccessoryActivity_ViewBinding(final LogisticsChooseAccessoryActivity target, View source) {
        this.target = target;

        View view;
        // All three field lookups run before any listener is attached, so a missing field view
        // aborts binding before any listener is set.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.line_beiJian, "field 'mListView'", ListView.class);
        target.mSimpleSearchView = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'mSimpleSearchView'", SimpleSearchView.class);
        target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.et_email5, "field 'mImgNodata'", ImageView.class);
        // These two views have no activity field; view2131298134 and view2131296660 are the only
        // handles this binding keeps for detaching their listeners.
        view = Utils.findRequiredView(source, R.id.tv_content, "method 'onViewClicked'");
        view2131298134 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_use_num2, "method 'onViewClicked'");
        view2131296660 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LogisticsChooseAccessoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.mSimpleSearchView = null;
        target.mImgNodata = null;

        // Listener removal follows field clearing. Both steps come after target is nulled, so a
        // failure here still leaves the binding marked as cleared.
        view2131298134.setOnClickListener(null);
        view2131298134 = null;
        view2131296660.setOnClickListener(null);
        view2131296660 = null;
    }
}
