/*
 * Binds NetSettlementRuleActivity with Butter Knife. The view with id ll_productInfo fills the
 * list_view field. The view with id fl_video gets a debouncing click listener that calls
 * onViewClicked. The returned unbinder remembers the clickable view so unbind can clear list_view
 * and remove the listener.
 */
package com.elneto.esh.activity.customersettlement;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class NetSettlementRuleActivity$$ViewBinder<T extends NetSettlementRuleActivity> implements ViewBinder<T> {
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view = (View) finder.findRequiredView(source, R.id.ll_productInfo, "field 'list_view'");
        finder.castView(view, R.id.ll_productInfo, "field 'list_view'");
        target.list_view = (ListView) view;
        view = (View) finder.findRequiredView(source, R.id.fl_video, "method 'onViewClicked'");
        // Stored as backView on the unbinder because the activity has no field for it.
        // onViewClicked matches this same view by R.id.fl_video.
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends NetSettlementRuleActivity> implements Unbinder {
        View backView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * A second call throws, because target was nulled on the first one.
         */
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(target);
            this.target = null;
        }

        protected void unbindViews(T target) {
            target.list_view = null;
            this.backView.setOnClickListener(null);
        }
    }
}
