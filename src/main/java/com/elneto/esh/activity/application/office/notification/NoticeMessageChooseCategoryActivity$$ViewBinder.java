/*
 * Looks up four required views in the source by resource id, casts each to its declared type and
 * stores it in the matching activity field; the returned unbinder later nulls those same fields.
 * bind has to run before unbind, and unbind may run only once per bind.
 */
package com.elneto.esh.activity.application.office.notification;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class NoticeMessageChooseCategoryActivity$$ViewBinder<T extends NoticeMessageChooseCategoryActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from the source, and the description string
        // names the field in that failure, so a layout missing any of these ids stops binding at
        // that view.
        view = finder.findRequiredView(source, R.id.list_view, "field \'list_view\'");
        finder.castView(view, R.id.list_view, "field \'list_view\'");
        target.list_view = (XListView)view;
        view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field \'mySimpleSearchView\'");
        finder.castView(view, R.id.mySimpleSearchView, "field \'mySimpleSearchView\'");
        target.mySimpleSearchView = (SimpleSearchView)view;
        view = finder.findRequiredView(source, R.id.tl, "field \'tl\'");
        finder.castView(view, R.id.tl, "field \'tl\'");
        target.tl = (TitleLayout)view;
        view = finder.findRequiredView(source, R.id.btn, "field \'btn\'");
        finder.castView(view, R.id.btn, "field \'btn\'");
        target.btn = (Button)view;
        return unbinder;
    }

    /**
     * Subclasses can override this to return an InnerUnbinder whose clearFields also nulls their
     * own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends NoticeMessageChooseCategoryActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The first call nulls target, so a second unbind throws instead of clearing twice.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(this.target);
            this.target = null;
        }

        /**
         * Nulls exactly the four fields bind assigned, so the activity keeps no view references
         * after unbinding.
         */
        protected void clearFields(T target) {
            target.list_view = null;
            target.mySimpleSearchView = null;
            target.tl = null;
            target.btn = null;
        }
    }
}
