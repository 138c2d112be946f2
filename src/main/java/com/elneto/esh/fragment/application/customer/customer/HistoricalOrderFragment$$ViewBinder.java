/*
 * Connects HistoricalOrderFragment's listHistorical field to the R.id.list_view view, even though
 * the field and id names differ. bind looks up the view, casts it to XListView and stores it on
 * the target. It then returns an InnerUnbinder holding that target. unbind nulls the field and
 * drops the target, so a second call throws IllegalStateException.
 */
package com.elneto.esh.fragment.application.customer.customer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

@SuppressWarnings("unchecked")
public class HistoricalOrderFragment$$ViewBinder<T extends HistoricalOrderFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // Required lookup: if the layout has no list_view, binding fails and the message names the
        // listHistorical field.
        view = finder.findRequiredView(source, R.id.list_view, "field 'listHistorical'");
        finder.castView(view, R.id.list_view, "field 'listHistorical'");
        target.listHistorical = (XListView) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends HistoricalOrderFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }

        protected void clearFields(T target) {
            // Once this is nulled, any callback that touches listHistorical afterwards sees null.
            target.listHistorical = null;

        }
    }
}
