/*
 * Finds ServicePriceRemindActivity's list view and two clickable views in a root view, puts the
 * list in the activity's field and gives each clickable view a listener built from this binding
 * and the activity. unbind() clears the field and the listeners and throws if called a second
 * time.
 */
package com.elneto.esh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;

public class ServicePriceRemindActivity_ViewBinding implements Unbinder {
    private ServicePriceRemindActivity target;

    private View firstClickView;
    private View secondClickView;

    /**
     * Each id must exist in source, or the ButterKnife lookup throws IllegalStateException with
     * the quoted label.
     */
    @UiThread
    public ServicePriceRemindActivity_ViewBinding(final ServicePriceRemindActivity target, View source) {
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_service_remind, "field 'mListView'", ListView.class);

        firstClickView = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
        firstClickView.setOnClickListener(new ServicePriceRemindClickAction1(this, target));
        secondClickView = Utils.findRequiredView(source, R.id.remind_back, "method 'onViewClicked'");
        secondClickView.setOnClickListener(new ServicePriceRemindClickAction2(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ServicePriceRemindActivity target = this.target;
        // Guards against a repeat call: target is null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;

        // The listener is removed before the reference is dropped, so the view no longer points
        // back at the activity.
        firstClickView.setOnClickListener(null);
        firstClickView = null;
        secondClickView.setOnClickListener(null);
        secondClickView = null;
    }
}
