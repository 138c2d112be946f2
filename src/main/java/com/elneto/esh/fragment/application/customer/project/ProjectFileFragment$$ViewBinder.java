/*
 * Fills a ProjectFileFragment's list view and no-permission layout fields. Each view is looked up
 * by id in the given source, cast, and assigned to its field. The returned unbinder keeps the
 * target; on unbind it sets both fields back to null and forgets the target, so a second unbind
 * throws.
 */
package com.elneto.esh.fragment.application.customer.project;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class ProjectFileFragment$$ViewBinder<T extends ProjectFileFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.list_view, "field 'mXListView'");
        finder.castView(view, R.id.list_view, "field 'mXListView'");
        target.mXListView = (XListView) view;
        view = finder.findRequiredView(source, R.id.ll_no_per, "field 'll_no_per'");
        finder.castView(view, R.id.ll_no_per, "field 'll_no_per'");
        target.ll_no_per = (LinearLayout) view;
        return unbinder;
    }

    /**
     * This is a protected factory, so a subclass can return its own InnerUnbinder, for example one
     * whose releaseFields also clears other fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ProjectFileFragment> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // The target is nulled after the first release, so this guard makes a repeated unbind
            // fail instead of clearing the fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            releaseFields(target);
            this.target = null;
        }
        
        protected void releaseFields(T target) {
            target.mXListView = null;
            target.ll_no_per = null;
        }
    }
}
