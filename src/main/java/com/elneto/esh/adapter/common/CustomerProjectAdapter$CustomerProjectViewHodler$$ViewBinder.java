/*
 * Connects the five TextView fields of CustomerProjectAdapter's row holder to views in the row
 * layout by id, and clears them again on unbind. bind looks up each required view, checks that it
 * can be cast, and stores it in the matching field. It then returns an Unbinder tied to the
 * target.
 */
package com.elneto.esh.adapter.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class CustomerProjectAdapter$CustomerProjectViewHodler$$ViewBinder<T extends CustomerProjectAdapter.CustomerProjectViewHodler> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        Unbinder unbinder = createUnbinder(target);
        // findRequiredView throws an exception naming the field when the id is missing from
        // source, so a layout that lacks any of these ids cannot be bound.
        View view = finder.findRequiredView(source, R.id.tv_projectno, "field 'tvProjectNo'");
        finder.castView(view, R.id.tv_projectno, "field 'tvProjectNo'");
        target.tvProjectNo = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_projectname, "field 'tvProjectName'");
        finder.castView(view, R.id.tv_projectname, "field 'tvProjectName'");
        target.tvProjectName = (TextView) view;
        // Field names are used as written; the id tv_projectarea fills tv_area.
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
        finder.castView(view, R.id.tv_type, "field 'tv_type'");
        target.tv_type = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_projectarea, "field 'tv_area'");
        finder.castView(view, R.id.tv_projectarea, "field 'tv_area'");
        target.tv_area = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
        finder.castView(view, R.id.tv_address, "field 'tv_address'");
        target.tv_address = (TextView) view;
        return unbinder;
    }

    /**
     * Protected so a subclass can supply its own Unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target until unbind, which nulls the target's five fields and then drops the
     * reference.
     */
    protected static class InnerUnbinder<T extends CustomerProjectAdapter.CustomerProjectViewHodler> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target null and throws instead of clearing again.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(this.target);
            this.target = null;
        }

        protected void clearFields(T target) {
            target.tvProjectNo = null;
            target.tvProjectName = null;
            target.tv_type = null;
            target.tv_area = null;
            target.tv_address = null;
        }
    }
}
