/*
 * Gives SettlementActivity its list view and attaches listeners to two views. Each listener is
 * built from this binding and the activity. The constructor needs every id present in the source
 * view. unbind() clears the field and both listeners once and throws on a second call.
 */
package com.elneto.esh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;

public class SettlementActivity_ViewBinding implements Unbinder {
    private SettlementActivity target;

    private View firstClickView;
    private View secondClickView;

    /**
     * A missing or wrongly typed view fails here through ButterKnife's required lookups, not later
     * as a null field.
     */
    @UiThread
    public SettlementActivity_ViewBinding(final SettlementActivity target, View source) {
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_settlement, "field 'mListView'", ListView.class);

        firstClickView = Utils.findRequiredView(source, R.id.settlement_back, "method 'onViewClicked'");
        firstClickView.setOnClickListener(new SettlementClickAction1(this, target));
        secondClickView = Utils.findRequiredView(source, R.id.settlement_home, "method 'onViewClicked'");
        secondClickView.setOnClickListener(new SettlementClickAction2(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SettlementActivity target = this.target;
        // Throws when the binding was already cleared, because only unbind() sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;

        // The listener is detached first, so the view keeps no reference to a listener tied to the
        // activity.
        firstClickView.setOnClickListener(null);
        firstClickView = null;
        secondClickView.setOnClickListener(null);
        secondClickView = null;
    }
}
