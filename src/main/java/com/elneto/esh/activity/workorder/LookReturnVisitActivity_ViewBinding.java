/*
 * Binds a LookReturnVisitActivity's list view from the given root and attaches listeners to its
 * back and fetch views. unbind reverses both steps and throws if it is called a second time.
 */
package com.elneto.esh.activity.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;

public class LookReturnVisitActivity_ViewBinding implements Unbinder {
    private LookReturnVisitActivity target;
    private View firstClickView;
    private View secondClickView;

    @UiThread
    public LookReturnVisitActivity_ViewBinding(final LookReturnVisitActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears only in the exception raised when R.id.listView is absent
        // or is not a ListView.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        firstClickView = view;
        view.setOnClickListener(new LookReturnVisitFirstClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.fetch, "method 'onViewClicked'");
        secondClickView = view;
        view.setOnClickListener(new LookReturnVisitSecondClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        LookReturnVisitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;

        // Listeners are removed before the view references are dropped, since afterwards there
        // would be no handle left to detach them.
        firstClickView.setOnClickListener(null);
        firstClickView = null;
        secondClickView.setOnClickListener(null);
        secondClickView = null;
    }
}
