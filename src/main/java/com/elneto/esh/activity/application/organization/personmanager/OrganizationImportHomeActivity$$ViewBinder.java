/*
 * Binds the search view, search-title container, staff list and title bar of an
 * OrganizationImportHomeActivity from a source view, and returns an unbinder that nulls the same
 * four fields. Every lookup uses findRequiredView, so if any of the four ids is missing from the
 * layout, binding fails and the error message names the field. The unbinder holds the activity
 * until unbind is called, and unbind may run only once.
 */
package com.elneto.esh.activity.application.organization.personmanager;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class OrganizationImportHomeActivity$$ViewBinder<T extends OrganizationImportHomeActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // Each quoted string names the target field for error messages; the result of castView is
        // unused, and the next line casts the view itself.
        view = finder.findRequiredView(source, R.id.user_simpleSearchView, "field 'mSimpleSearchView'");
        finder.castView(view, R.id.user_simpleSearchView, "field 'mSimpleSearchView'");
        target.mSimpleSearchView = (SimpleSearchView)view;
        view = finder.findRequiredView(source, R.id.rl_searchTitle, "field 'rlSearchTitle'");
        finder.castView(view, R.id.rl_searchTitle, "field 'rlSearchTitle'");
        target.rlSearchTitle = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.list_productFile, "field 'mListProductFile'");
        finder.castView(view, R.id.list_productFile, "field 'mListProductFile'");
        target.mListProductFile = (XListView)view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout)view;
        return unbinder;
    }

    /**
     * An overridable factory, so that a subclass binder can supply an unbinder that clears extra
     * fields.
     */
    protected OrganizationImportHomeActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new OrganizationImportHomeActivity$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends OrganizationImportHomeActivity> implements Unbinder {
        private T activity;

        protected InnerUnbinder(T target) {
            this.activity = target;
        }

        @Override
        public final void unbind() {
            // The activity reference is set to null after clearing, so this check turns a second
            // unbind into an IllegalStateException.
            if (this.activity == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearViews(this.activity);
                this.activity = null;
            }
        }

        /**
         * Must cover the same four fields that bind assigns, so that none of them keeps a view
         * reference after unbinding.
         */
        protected void clearViews(T target) {
            target.mSimpleSearchView = null;
            target.rlSearchTitle = null;
            target.mListProductFile = null;
            target.tl = null;
        }
    }
}
