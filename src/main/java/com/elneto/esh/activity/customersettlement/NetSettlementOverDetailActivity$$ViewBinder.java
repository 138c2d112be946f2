/*
 * Wires NetSettlementOverDetailActivity to its layout with Butter Knife. bind looks up four
 * required TextViews and two clickable views by id, stores the TextViews in the activity's fields,
 * and sends both clicks to onViewClicked. The returned InnerUnbinder keeps the clickable views so
 * unbind can later null the fields and detach the listeners. unbind can run only once.
 */
package com.elneto.esh.activity.customersettlement;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class NetSettlementOverDetailActivity$$ViewBinder<T extends NetSettlementOverDetailActivity> implements ViewBinder<T> {
    /**
     * Finder searches source for each id. Each description string is named in the exception thrown
     * when a required view is missing.
     */
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view = (View) finder.findRequiredView(source, R.id.tv_result, "field 'tv_result'");
        // castView only checks the view's type and names the field on a mismatch. The cast on the
        // next line does the assignment.
        finder.castView(view, R.id.tv_result, "field 'tv_result'");
        target.tv_result = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
        finder.castView(view, R.id.tv_content, "field 'tv_content'");
        target.tv_content = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.tv_person, "field 'tv_person'");
        finder.castView(view, R.id.tv_person, "field 'tv_person'");
        target.tv_person = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
        finder.castView(view, R.id.tv_date, "field 'tv_date'");
        target.tv_date = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        // The activity has no field for this view, so it is kept on the unbinder, which needs it
        // to remove the listener later.
        unbinder.backView = view;
        // The debouncing listener ignores further clicks until a posted re-enable has run, so a
        // fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img_home, "method 'onViewClicked'");
        unbinder.homeView = view;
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

    /**
     * Holds the target until unbind. A null target marks the bindings as already cleared.
     */
    protected static class InnerUnbinder<T extends NetSettlementOverDetailActivity> implements Unbinder {
        View backView;
        View homeView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * target is nulled only after unbindViews returns, so a second call throws
         * IllegalStateException instead of touching the activity again.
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
            target.tv_result = null;
            target.tv_content = null;
            target.tv_person = null;
            target.tv_date = null;
            this.backView.setOnClickListener(null);
            this.homeView.setOnClickListener(null);
        }
    }
}
