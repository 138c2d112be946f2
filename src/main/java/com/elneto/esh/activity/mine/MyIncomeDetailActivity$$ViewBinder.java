/*
 * Butter Knife binder for MyIncomeDetailActivity: bind finds the statement list and title bar in
 * source by id, stores them in the target's fields and returns an unbinder holding the activity.
 * unbind nulls both fields and clears its reference, and a second call throws
 * IllegalStateException.
 */
package com.elneto.esh.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class MyIncomeDetailActivity$$ViewBinder<T extends MyIncomeDetailActivity> implements ViewBinder<T>
{
    @Override
    public butterknife.Unbinder bind(Finder finder, T target, Object source)
    {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails the bind when either id is missing from the layout, so both views
        // must be present.
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView)view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout)view;
        return unbinder;
    }

    /**
     * Subclasses can override this hook to supply their own unbinder, and can override clearViews
     * to clear extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MyIncomeDetailActivity> implements Unbinder {
        private T activity;

        protected InnerUnbinder(T target)
        {
            this.activity = target;
        }

        @Override
        public final void unbind()
        {
            T activity;

            activity = this.activity;
            if (activity == null)
                throw new IllegalStateException("Bindings already cleared.");
            clearViews(activity);
            this.activity = null;
        }
        protected void clearViews(T target)
        {
            target.list_view = null;
            target.tl = null;
        }
    }
}
