/*
 * Binds three required views from the layout into the activity's fields and returns an unbinder
 * that reverses it. bind looks up each view by id, sets the fields, and sends create-button taps
 * to onViewClicked. The returned InnerUnbinder keeps the target and that button, so unbind can
 * null the fields and remove the listener, and it works only once.
 */
package com.elneto.esh.activity.application.product.product;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class CreateDynamicDeviceFileActivity$$ViewBinder<T extends CreateDynamicDeviceFileActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T t, Object obj) {
        // The unbinder is made first so the button can be stored in it as soon as the button is
        // found.
        InnerUnbinder<T> createInnerUnbinder = createUnbinder(t);
        View view = finder.findRequiredView(obj, R.id.mLlDeviceFileForm, "field 'mLlDeviceFileForm'");
        finder.castView(view, R.id.mLlDeviceFileForm, "field 'mLlDeviceFileForm'");
        t.mLlDeviceFileForm = (LinearLayout) view;
        View titleView = finder.findRequiredView(obj, R.id.tl, "field 'tl'");
        finder.castView(titleView, R.id.tl, "field 'tl'");
        t.tl = (TitleLayout) titleView;
        View createView = finder.findRequiredView(obj, R.id.btn_create, "field 'btn_create' and method 'onViewClicked'");
        finder.castView(createView, R.id.btn_create, "field 'btn_create'");
        t.btn_create = (Button) createView;
        createInnerUnbinder.button = createView;
        // DebouncingOnClickListener from ButterKnife filters repeated taps, so a quick double tap
        // reaches onViewClicked once.
        createView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onViewClicked(view);
            }
        });
        return createInnerUnbinder;
    }

    /**
     * Subclasses can override this to return their own InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T t) {
        return new InnerUnbinder<>(t);
    }

    protected static class InnerUnbinder<T extends CreateDynamicDeviceFileActivity> implements Unbinder {
        View button;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Setting target to null after unbinding makes a second call throw instead of touching
            // fields that were already released.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.mLlDeviceFileForm = null;
            target.tl = null;
            button.setOnClickListener(null);
            target.btn_create = null;
        }
    }
}
