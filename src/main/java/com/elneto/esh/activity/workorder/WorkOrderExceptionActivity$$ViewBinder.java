/*
 * Binds WorkOrderExceptionActivity's views to its package-visible fields and wires its camera row
 * to a click handler. bind looks up each required view by ID through the Finder, then casts it and
 * stores it on the target: the category text, title layout, submit button and image grid. The
 * ll_camera_photo row gets no field, only a debounced listener that forwards to onViewClicked. The
 * returned InnerUnbinder keeps the target and that clickable row, so unbind can null the four
 * fields and detach the listener.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class WorkOrderExceptionActivity$$ViewBinder<T extends WorkOrderExceptionActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // The description string names what the view is bound to, so an error about a missing or
        // mistyped view points at the right field.
        view = finder.findRequiredView(source, R.id.text_fault_category, "field 'text_fault_category'");
        finder.castView(view, R.id.text_fault_category, "field 'text_fault_category'");
        target.text_fault_category = (TextView) view;

        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;

        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit'");
        finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
        target.btn_submit = (Button) view;

        view = finder.findRequiredView(source, R.id.gridview_image, "field 'gridview_image'");
        finder.castView(view, R.id.gridview_image, "field 'gridview_image'");
        target.gridview_image = (MyGridView) view;


        // This row is bound only for its click, so it is kept in the unbinder; without that,
        // clearFields could not detach the listener later.
        view = finder.findRequiredView(source, R.id.ll_camera_photo, "method 'onViewClicked'");
        unbinder.clickableView = view;
        // The debouncing listener passes a click to doClick only when another click is not already
        // being handled, so fast double taps do not open two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        return unbinder;
    }

    /**
     * Creates a unbinder for the view bindings of the target.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Simple convenience class that holds the view bindings of the target.
     */
    protected static class InnerUnbinder<T extends WorkOrderExceptionActivity> implements Unbinder {
        /**
         * The target is nulled after the first unbind, which marks the bindings as cleared.
         */
        private T target;

        View clickableView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws instead of clearing the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }

        protected void clearFields(T target) {

            target.text_fault_category = null;
            target.tl = null;
            target.btn_submit = null;
            target.gridview_image = null;


            // Detaching the listener drops the anonymous class's reference to the target, so the
            // view no longer keeps the activity reachable.
            clickableView.setOnClickListener(null);

        }
    }
}
