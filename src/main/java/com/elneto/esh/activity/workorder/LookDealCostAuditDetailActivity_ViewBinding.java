/*
 * Binds a LookDealCostAuditDetailActivity. A CustomExpandableListView and two TextViews are stored
 * on the activity, and two other views get debounced listeners that call onViewClicked(View).
 * unbind() clears the three fields and both listeners, and a second call throws
 * IllegalStateException.
 */
package com.elneto.esh.activity.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.elneto.esh.view.CustomExpandableListView;

public class LookDealCostAuditDetailActivity_ViewBinding implements Unbinder {
    private LookDealCostAuditDetailActivity target;
    private View view2131296651;
    private View view2131296670;

    @UiThread
    public LookDealCostAuditDetailActivity_ViewBinding(final LookDealCostAuditDetailActivity target, View source) {
        this.target = target;

        View view;
        // The expandable list is bound first, so if its id is missing, nothing else on the
        // activity is set.
        target.expandable_listview = Utils.findRequiredViewAsType(source, R.id.day, "field 'expandable_listview'", CustomExpandableListView.class);
        target.text_content = Utils.findRequiredViewAsType(source, R.id.rl_accessory, "field 'text_content'", TextView.class);
        target.text_result = Utils.findRequiredViewAsType(source, R.id.rl_company_info, "field 'text_result'", TextView.class);
        // Both click views share the single handler. DebouncingOnClickListener ignores a tap that
        // arrives before the previous debounced tap's posted frame has run.
        view = Utils.findRequiredView(source, R.id.et_short, "method 'onViewClicked'");
        view2131296651 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fill_horizontal, "method 'onViewClicked'");
        view2131296670 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LookDealCostAuditDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are cleared first, then the listeners. The listener views are not
        // activity fields and are released only through this binding.
        target.expandable_listview = null;
        target.text_content = null;
        target.text_result = null;

        view2131296651.setOnClickListener(null);
        view2131296651 = null;
        view2131296670.setOnClickListener(null);
        view2131296670 = null;
    }
}
