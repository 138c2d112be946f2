/*
 * Binds the supplier picker's list, title bar and search view to the target's fields, and returns
 * an unbinder that nulls them again. No click listeners are set here, so unbinding only clears
 * fields.
 */
package com.elneto.esh.activity.application.project.materialplan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class ProjectMateriaManageChooseSupplyActivity$$ViewBinder<T extends ProjectMateriaManageChooseSupplyActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ProjectMateriaManageChooseSupplyActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // Each findRequiredView fails with its description if the id is missing, so all three
        // views must be in the layout.
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView) view;

        view = finder.findRequiredView(source, R.id.tlayout, "field 'tlayout'");
        finder.castView(view, R.id.tlayout, "field 'tlayout'");
        target.tlayout = (TitleLayout) view;

        view = finder.findRequiredView(source, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
        finder.castView(view, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
        target.mSimpleSearchView = (SimpleSearchView) view;

        return unbinder;
    }

    protected ProjectMateriaManageChooseSupplyActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ProjectMateriaManageChooseSupplyActivity$$ViewBinder.InnerUnbinder(target);
    }

    /**
     * Holds the target between bind and unbind; a null target records that unbind has already run.
     */
    protected static class InnerUnbinder<T extends ProjectMateriaManageChooseSupplyActivity> implements
            Unbinder {
        private T target;


        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws rather than clearing the fields twice.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            clearFields(target);
            target = null;
        }

        protected void clearFields(T target) {
            // Once cleared, the activity must not use these fields, since they are now null.
            target.list_view = null;
            target.tlayout = null;
            target.mSimpleSearchView = null;

        }
    }
}
