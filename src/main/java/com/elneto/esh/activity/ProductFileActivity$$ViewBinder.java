/*
 * Binds a ProductFileActivity to its layout. bind looks up the two display views and the clickable
 * view, and stores the display views in the target's package-visible fields. It returns an
 * InnerUnbinder that later nulls those fields and detaches the click listener. bind must run
 * before unbind, and unbind works only once per binding.
 */
package com.elneto.esh.activity;

import com.elneto.esh.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ProductFileActivity$$ViewBinder<T extends ProductFileActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so the clicked view can be recorded on it before its
        // listener is set; clearBindings dereferences that view.
        InnerUnbinder<T> createUnbinder = createUnbinder(target);
        // findRequiredView fails with the given description when the id is absent, so a layout
        // without tv_show fails here at bind time.
        View view = (View) finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
        finder.castView(view, R.id.tv_show, "field 'tv_show'");
        target.tv_show = (TextView) view;
        View showLayoutView = (View) finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
        finder.castView(showLayoutView, R.id.ll_show, "field 'll_show'");
        target.ll_show = (LinearLayout) showLayoutView;
        View cancelView = (View) finder.findRequiredView(source, R.id.forever, "method 'onViewClicked'");
        createUnbinder.view = cancelView;
        // The debouncing listener drops taps that arrive in quick succession and forwards only the
        // first to the activity.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        return createUnbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ProductFileActivity> implements Unbinder {
        View view;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks the bindings as already cleared, so a second unbind throws
            // instead of clearing again.
            T target = this.target;
            if (target != null) {
                clearBindings(target);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }

        protected void clearBindings(T target) {
            target.tv_show = null;
            target.ll_show = null;
            this.view.setOnClickListener(null);
        }
    }
}
