/*
 * Binds the four views of a DeviceMultipleActivity layout to the activity's fields through
 * ButterKnife's Finder and returns an InnerUnbinder that clears them again. No click listeners are
 * attached here, so the unbinder holds only the target; unbind nulls the fields once and throws if
 * called a second time.
 */
package com.elneto.esh.activity.common;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class DeviceMultipleActivity$$ViewBinder<T extends DeviceMultipleActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails, naming the field from the description, when the id is missing,
        // so no field is left null after bind returns.
        view = finder.findRequiredView(source, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
        finder.castView(view, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
        target.mSimpleSearchView = (SimpleSearchView) view;
        view = finder.findRequiredView(source, R.id.rl_searchTitle, "field 'rlSearchTitle'");
        finder.castView(view, R.id.rl_searchTitle, "field 'rlSearchTitle'");
        target.rlSearchTitle = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.mListProductFile, "field 'mListProductFile'");
        finder.castView(view, R.id.mListProductFile, "field 'mListProductFile'");
        target.mListProductFile = (XListView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        return unbinder;
    }

    /**
     * Overridable, so a subclass binder can return an unbinder that releases more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends DeviceMultipleActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Copying the target, releasing, then nulling the field makes unbind one-shot; the second
         * call throws.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            releaseViews(target);

            this.target = null;
        }

        /**
         * Clears only the field references; listeners the activity set on these views are not
         * removed here.
         */
        protected void releaseViews(T target) {
            target.mSimpleSearchView = null;
            target.rlSearchTitle = null;
            target.mListProductFile = null;
            target.tl = null;
        }
    }
}
