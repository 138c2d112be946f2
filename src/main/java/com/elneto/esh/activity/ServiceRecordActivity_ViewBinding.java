/*
 * Binds ServiceRecordActivity's expandable list to its field and attaches listeners to two
 * title-bar views. Each listener is built from this binding and the activity. unbind() undoes both
 * and rejects a second call with IllegalStateException.
 */
package com.elneto.esh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;

public class ServiceRecordActivity_ViewBinding implements Unbinder {
    private ServiceRecordActivity target;

    private View firstClickView;
    private View secondClickView;

    /**
     * All three ids are required. A missing one makes Utils throw IllegalStateException, and the
     * quoted string is used in that message.
     */
    @UiThread
    public ServiceRecordActivity_ViewBinding(final ServiceRecordActivity target, View source) {
        this.target = target;

        target.expandable_listview = Utils.findRequiredViewAsType(source, R.id.expandable_listview, "field 'expandable_listview'", ExpandableListView.class);

        // Only this binding keeps these views, so unbind() can reach them to clear their
        // listeners.
        firstClickView = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        firstClickView.setOnClickListener(new ServiceRecordClickAction1(this, target));
        secondClickView = Utils.findRequiredView(source, R.id.title_right_text, "method 'onViewClicked'");
        secondClickView.setOnClickListener(new ServiceRecordClickAction2(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceRecordActivity target = this.target;
        // target becomes null only through an earlier unbind, so this check rejects a repeated
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.expandable_listview = null;

        firstClickView.setOnClickListener(null);
        firstClickView = null;
        secondClickView.setOnClickListener(null);
        secondClickView = null;
    }
}
