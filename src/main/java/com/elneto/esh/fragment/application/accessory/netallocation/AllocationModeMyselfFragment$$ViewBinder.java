/*
 * Binds AllocationModeMyselfFragment's time label and its name and phone inputs for ButterKnife.
 * Clicks on the rl_time row go to onViewClicked through a debouncing listener. The returned
 * unbinder nulls the three fields and detaches that click listener, and it throws if used twice.
 */
package com.elneto.esh.fragment.application.accessory.netallocation;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class AllocationModeMyselfFragment$$ViewBinder<T extends com.elneto.esh.fragment.application.accessory.netallocation.AllocationModeMyselfFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        finder.castView(view, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
        finder.castView(view, R.id.edit_name, "field 'editName'");
        target.editName = (EditText) view;
        view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
        finder.castView(view, R.id.edit_phone, "field 'editPhone'");
        target.editPhone = (EditText) view;
        // The clickable row is not stored on the fragment. The unbinder keeps it in clickView so
        // that unbind can remove the listener later.
        view = finder.findRequiredView(source, R.id.rl_time, "method 'onViewClicked'");
        unbinder.clickView = (view);
        // DebouncingOnClickListener ignores further clicks until it re-enables on the next
        // main-thread pass, so a double tap opens the picker only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends com.elneto.esh.fragment.application.accessory.netallocation.AllocationModeMyselfFragment> implements Unbinder {
        View clickView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // As in the other binders, target being null means unbind already ran.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            target = null;
        }

        protected void unbindViews(T target) {
            target.tvTime = null;

            target.editName = null;

            target.editPhone = null;

            // Removing the listener drops the anonymous listener's hold on target.
            clickView.setOnClickListener(null);
        }
    }
}
