/*
 * Binds the filter-type row's radio button into its view holder and clears it again later. bind
 * looks the view up by id, checks that it can be cast, and stores it in the holder field. It
 * returns an unbinder that keeps the holder until unbind nulls that field.
 */
package com.elneto.esh.adapter.application.office.approval;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class ApprovalFiltrateTypeAdapter$TypeViewHolder$$ViewBinder<T extends ApprovalFiltrateTypeAdapter.TypeViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T typeViewHolder, Object source) {
        Unbinder createUnbinder = createUnbinder(typeViewHolder);
        // findRequiredView fails when radio_filtrate_type is absent from the row layout. The
        // quoted field name only labels that failure.
        View view = finder.findRequiredView(source, R.id.radio_filtrate_type, "field 'radioFiltrateType'");
        finder.castView(view, R.id.radio_filtrate_type, "field 'radioFiltrateType'");
        typeViewHolder.radioFiltrateType = (RadioButton) view;
        return createUnbinder;
    }

    protected InnerUnbinder<T> createUnbinder(final T typeViewHolder) {
        return new InnerUnbinder<>(typeViewHolder);
    }

    protected static class InnerUnbinder<T extends ApprovalFiltrateTypeAdapter.TypeViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws, because the first call dropped the target reference.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindFields(this.target);
            this.target = null;
        }

        protected void unbindFields(T target) {
            target.radioFiltrateType = null;
        }
    }
}
