/*
 * Finds the radio button of an ApprovalFiltrateStatusAdapter status row by id, casts it and stores
 * it in the holder's field. It returns an Unbinder whose unbind sets that field back to null once
 * and throws on a second call.
 */
package com.elneto.esh.adapter.application.office.approval;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class ApprovalFiltrateStatusAdapter$StatusViewHolder$$ViewBinder<T extends ApprovalFiltrateStatusAdapter.StatusViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createInnerUnbinder(target);
        View view;
        // findRequiredView fails with the field description when the id is absent from the row.
        view = finder.findRequiredView(source, R.id.radio_filtrateStatus, "field 'radioFiltrateStatus'");
        finder.castView(view, R.id.radio_filtrateStatus, "field 'radioFiltrateStatus'");
        // The plain cast here is what stores the view; the castView result above is not used.
        target.radioFiltrateStatus = (RadioButton) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createInnerUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ApprovalFiltrateStatusAdapter.StatusViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseFields(this.target);
                // Nulling the target after releasing is what makes a repeated unbind throw.
                this.target = null;
            }
        }

        protected void releaseFields(T target) {
            target.radioFiltrateStatus = null;
        }
    }
}
