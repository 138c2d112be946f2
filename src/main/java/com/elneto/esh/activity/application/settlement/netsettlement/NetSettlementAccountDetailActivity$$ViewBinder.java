/*
 * Finds the detail screen's five required views by id and stores them in the target activity's
 * fields. The views have no click listeners, so the returned unbinder only nulls those fields. A
 * second call to unbind throws.
 */
package com.elneto.esh.activity.application.settlement.netsettlement;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class NetSettlementAccountDetailActivity$$ViewBinder<T extends NetSettlementAccountDetailActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws when an id is not in the layout, so one missing view stops the
        // whole bind.
        View view = finder.findRequiredView(source, R.id.tv_result, "field 'tv_result'");
        finder.castView(view, R.id.tv_result, "field 'tv_result'");
        target.tv_result = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
        finder.castView(view, R.id.tv_content, "field 'tv_content'");
        target.tv_content = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_person, "field 'tv_person'");
        finder.castView(view, R.id.tv_person, "field 'tv_person'");
        target.tv_person = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
        finder.castView(view, R.id.tv_date, "field 'tv_date'");
        target.tv_date = (TextView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        return unbinder;
    }

    /**
     * Protected factory, so a subclass binder can return its own InnerUnbinder subclass.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends NetSettlementAccountDetailActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means the bindings were already cleared, so a repeat unbind throws.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(target);
            this.target = null;
        }

        /**
         * Only fields are nulled here, because this binder attached no listeners.
         */
        protected void unbindViews(T target) {
            target.tv_result = null;
            target.tv_content = null;
            target.tv_person = null;
            target.tv_date = null;
            target.tl = null;
        }
    }
}
