/*
 * Ties the list_view field of a ProjectMaterialPlanProcessFragment to the view with id list_view
 * and returns an unbinder that sets the field back to null. The unbinder keeps the fragment only
 * until its first unbind; after that it holds null and unbind throws.
 */
package com.elneto.esh.fragment.application.project.materialmanage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class ProjectMaterialPlanProcessFragment$$ViewBinder<T extends ProjectMaterialPlanProcessFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Required lookup: if source has no list_view id, binding fails here, and this field
        // description appears in the message.
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        target.list_view = finder.castView(view, R.id.list_view, "field 'list_view'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ProjectMaterialPlanProcessFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(target);
                // target becomes null only after the views are cleared, and a second call checks
                // for that null.
                this.target = null;
            }
        }

        protected void unbindViews(T target) {
            target.list_view = null;
        }
    }
}
