/*
 * Binds the activity's form container and submit button from the layout into its fields, and sends
 * submit clicks through a debouncing listener to onViewClicked. bind returns an InnerUnbinder that
 * holds the target and the clicked view. Calling unbind clears both fields and the click listener.
 * A second unbind throws IllegalStateException because the first one nulls the target reference.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class CreateDynamicDeviceFileActivity$$ViewBinder<T extends CreateDynamicDeviceFileActivity> implements ViewBinder<T>
{
    @Override
    public Unbinder bind(final Finder finder, final T target, final Object source) {
        final InnerUnbinder<T> createUnbinder = this.createUnbinder(target);
        final View view = (View)finder.findRequiredView(source, R.id.ll_create, "field 'mLlDeviceFileForm'");
        finder.castView(view, R.id.ll_create, "field 'mLlDeviceFileForm'");
        target.mLlDeviceFileForm = (LinearLayout)view;
        View view2;
        // One lookup serves two roles: it becomes the button field and is also kept as boundView,
        // so releaseFields can remove the click listener later.
        final View view3 = (View)(view2 = (View)finder.findRequiredView(source, R.id.beginning, "field 'mBtnDeviceFileSubmit' and method 'onViewClicked'"));
        finder.castView(view3, R.id.beginning, "field 'mBtnDeviceFileSubmit'");
        target.mBtnDeviceFileSubmit = (Button)view3;
        createUnbinder.boundView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.onViewClicked(view);
            }
        });
        return createUnbinder;
    }

    protected InnerUnbinder<T> createUnbinder(final T t) {
        return new InnerUnbinder<T>(t);
    }

    protected static class InnerUnbinder<T extends CreateDynamicDeviceFileActivity> implements Unbinder
    {
        View boundView;
        private T activity;

        protected InnerUnbinder(final T activity) {
            this.activity = activity;
        }

        @Override
        public final void unbind() {
            final T activity = this.activity;
            if (activity == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Fields are released before the target reference is dropped, so releaseFields still
            // receives the live activity.
            this.releaseFields(activity);
            this.activity = null;
        }

        protected void releaseFields(final T t) {
            t.mLlDeviceFileForm = null;
            this.boundView.setOnClickListener(null);
            t.mBtnDeviceFileSubmit = null;
        }
    }
}
