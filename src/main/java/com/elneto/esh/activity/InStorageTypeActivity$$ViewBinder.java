/*
 * Looks up the activity's list and title views and assigns them to its fields, then puts debounced
 * click listeners on the back and confirm buttons that both call the activity's onViewClicked.
 * bind returns an unbinder that keeps the target and both button views. Its unbind nulls the view
 * fields and removes the button listeners, and it works only once, after bind.
 */
package com.elneto.esh.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;

public class InStorageTypeActivity$$ViewBinder<T extends InStorageTypeActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView) view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        finder.castView(view, R.id.tv_title, "field 'tv_title'");
        target.tv_title = (TextView) view;
        // The button views are kept in the unbinder because the activity has no field for them,
        // and clearFields needs them to remove the listeners.
        view = finder.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
        unbinder.backButton = view;
        // DebouncingOnClickListener drops a second click that comes right after the first, so a
        // fast double tap cannot run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.confirm_button, "method 'onViewClicked'");
        unbinder.confirmButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    /**
     * Protected so a subclass can return its own InnerUnbinder with extra cleanup in clearFields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends InStorageTypeActivity> implements Unbinder {
        private T target;
        View backButton;
        View confirmButton;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call throws instead of clearing
            // the fields twice.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }

        protected void clearFields(T target) {
            target.list_view = null;
            target.tv_title = null;
            // Only the listeners are removed; the button references stay in this unbinder.
            backButton.setOnClickListener(null);
            confirmButton.setOnClickListener(null);
        }
    }
}
