package com.elneto.esh.activity.application.organization.personmanager;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

/**
 * Assigns the search view, title container, list and title layout fields declared in
 * OrganizationImportHomeActivity.
 */
public class OrganizationImportHomeActivity$$ViewBinder<T extends OrganizationImportHomeActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, 2131298754, "field 'mSimpleSearchView'");
        finder.castView(view, 2131298754, "field 'mSimpleSearchView'");
        target.mSimpleSearchView = (SimpleSearchView)view;
        view = finder.findRequiredView(source, 2131297725, "field 'rlSearchTitle'");
        finder.castView(view, 2131297725, "field 'rlSearchTitle'");
        target.rlSearchTitle = (LinearLayout)view;
        view = finder.findRequiredView(source, 2131297078, "field 'mListProductFile'");
        finder.castView(view, 2131297078, "field 'mListProductFile'");
        target.mListProductFile = (XListView)view;
        view = finder.findRequiredView(source, 2131297980, "field 'tl'");
        finder.castView(view, 2131297980, "field 'tl'");
        target.tl = (TitleLayout)view;
        return unbinder;
    }

    /**
     * Subclasses can return their own InnerUnbinder here to clear more fields.
     */
    protected OrganizationImportHomeActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new OrganizationImportHomeActivity$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends OrganizationImportHomeActivity> implements Unbinder {
        private T activity;

        protected InnerUnbinder(T target) {
            this.activity = target;
        }

        /**
         * Only the first call clears the views; a second call throws because activity is already
         * null.
         */
        @Override
        public final void unbind() {
            if (this.activity == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearViews(this.activity);
                this.activity = null;
            }
        }

        /**
         * Every field assigned in bind is nulled here, so a field added to bind also needs
         * clearing here.
         */
        protected void clearViews(T target) {
            target.mSimpleSearchView = null;
            target.rlSearchTitle = null;
            target.mListProductFile = null;
            target.tl = null;
        }
    }
}
