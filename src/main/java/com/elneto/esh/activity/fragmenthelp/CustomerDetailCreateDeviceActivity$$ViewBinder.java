/*
 * Connects an inflated layout to the create-device screen. bind finds two required views by ID,
 * casts them and stores them in the target's form-container and submit-button fields. Debounced
 * clicks on the button are routed to the target's onViewClicked. The returned InnerUnbinder keeps
 * the target and the button, so that unbind can later null both fields and detach the listener.
 */
package com.elneto.esh.activity.fragmenthelp;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class CustomerDetailCreateDeviceActivity$$ViewBinder<T extends com.elneto.esh.activity.fragmenthelp.CustomerDetailCreateDeviceActivity> implements butterknife.internal.ViewBinder<T> {
    /**
     * Views are looked up on source through the finder, and each is cast before it is assigned, so
     * a missing or wrongly typed view fails here rather than later.
     */
    public Unbinder bind(final Finder finder, final T target, Object source) {
        com.elneto.esh.activity.fragmenthelp.CustomerDetailCreateDeviceActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.ll_create, "field 'mLlDeviceFileForm'");
        finder.castView(view, R.id.ll_create, "field 'mLlDeviceFileForm'");
        target.mLlDeviceFileForm = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.beginning, "field 'mBtnDeviceFileSubmit' and method 'onViewClicked'");
        finder.castView(view, R.id.beginning, "field 'mBtnDeviceFileSubmit'");
        target.mBtnDeviceFileSubmit = (Button) view;
        // Kept on the unbinder so clearFields can remove the click listener without going through
        // the target.
        unbinder.buttonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        return unbinder;
    }

    /**
     * Hook that bind uses to obtain the unbinder, which holds the target until unbind runs.
     */
    protected com.elneto.esh.activity.fragmenthelp.CustomerDetailCreateDeviceActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new com.elneto.esh.activity.fragmenthelp.CustomerDetailCreateDeviceActivity$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends com.elneto.esh.activity.fragmenthelp.CustomerDetailCreateDeviceActivity> implements Unbinder {
        private T target;
        View buttonView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            // A second unbind finds target already null and throws, so the bindings are cleared
            // only once.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }

        protected void clearFields(T target) {
            target.mLlDeviceFileForm = null;
            this.buttonView.setOnClickListener((View.OnClickListener) null);
            target.mBtnDeviceFileSubmit = null;
        }
    }
}
