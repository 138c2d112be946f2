/*
 * Butter Knife binder for MyIncomeActivity: bind looks up the time label, statement list, total
 * label and title bar in the given source by id and stores each in the matching target field, then
 * returns an unbinder that holds the activity. Calling unbind nulls those same four fields and
 * drops its reference, so bind must come before unbind, and unbind can run only once.
 */
package com.elneto.esh.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class MyIncomeActivity$$ViewBinder<T extends MyIncomeActivity> implements ViewBinder<T>
{
    @Override
    public butterknife.Unbinder bind(Finder finder, T target, Object source)
    {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails the bind when an id is absent, so all four of these views must
        // exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        finder.castView(view, R.id.tv_time, "field 'tv_time'");
        target.tv_time = (TextView)view;
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView)view;
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
        finder.castView(view, R.id.tv_price, "field 'tv_price'");
        target.tv_price = (TextView)view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout)view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MyIncomeActivity> implements Unbinder {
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
            // A second unbind finds the reference already cleared and throws instead of touching
            // the fields again.
            if (activity == null)
                throw new IllegalStateException("Bindings already cleared.");
            clearViews(activity);
            this.activity = null;
        }
        protected void clearViews(T target)
        {
            target.tv_time = null;
            target.list_view = null;
            target.tv_price = null;
            target.tl = null;
        }
    }
}
