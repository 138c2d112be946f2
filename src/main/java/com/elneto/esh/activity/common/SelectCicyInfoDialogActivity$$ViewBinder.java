/*
 * Binds the city picker dialog's views. bind looks up the tab layout and the close image by id,
 * stores the tab layout in the activity's field, and sends taps on the close image to
 * onViewClicked through a debounced listener. The returned InnerUnbinder keeps the close image so
 * that unbind can clear the field and detach the click listener again.
 */
package com.elneto.esh.activity.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.google.android.material.tabs.TabLayout;

public class SelectCicyInfoDialogActivity$$ViewBinder<T extends SelectCicyInfoDialogActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> inner = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tl_select_district, "field 'mTlSelectDistrict'");
        finder.castView(view, R.id.tl_select_district, "field 'mTlSelectDistrict'");
        target.mTlSelectDistrict = (TabLayout) view;
        view = finder.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
        inner.clickView=view;
        // DebouncingOnClickListener keeps rapid repeated taps from calling onViewClicked more than
        // once for the same burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        return inner;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends SelectCicyInfoDialogActivity> implements Unbinder {
        View clickView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // Unbinding a second time finds target already null and throws instead of clearing
            // again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseFields(target);
            this.target = null;
        }

        protected void releaseFields(T target) {
            target.mTlSelectDistrict = null;

            // clickView is assigned in bind, so releaseFields expects a completed bind before it
            // runs.
            clickView.setOnClickListener(null);
        }
    }
}
