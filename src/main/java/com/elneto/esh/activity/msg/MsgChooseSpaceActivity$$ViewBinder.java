/*
 * ButterKnife binder for MsgChooseSpaceActivity: bind looks up the list_exchangeSpace view and
 * stores it in the activity's field, then returns an unbinder that holds the activity until unbind
 * clears that field.
 */
package com.elneto.esh.activity.msg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class MsgChooseSpaceActivity$$ViewBinder<T extends MsgChooseSpaceActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is missing, and the quoted description names the
        // field in that error.
        view = finder.findRequiredView(source, R.id.list_exchangeSpace, "field 'list_exchangeSpace'");
        finder.castView(view, R.id.list_exchangeSpace, "field 'list_exchangeSpace'");
        target.list_exchangeSpace = (XListView) view;
        return unbinder;
    }

    /**
     * Subclass binders can override this to return an unbinder that releases extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MsgChooseSpaceActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding is allowed once: the first call nulls target, so a second call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            // Dropping the reference stops the unbinder from keeping the activity alive.
            this.target = null;
        }

        protected void releaseViews(T target) {
            target.list_exchangeSpace = null;
        }
    }
}
