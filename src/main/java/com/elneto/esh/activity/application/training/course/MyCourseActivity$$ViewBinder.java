/*
 * Binds the views of a MyCourseActivity into its fields through the butterknife Finder, and wires
 * two of them to its onViewClicked handler. bind looks up each required view by id, checks its
 * type with castView, and stores it in the matching target field. The two clickable views are also
 * kept on the returned unbinder so their listeners can be removed later. unbind then nulls every
 * bound field and detaches both listeners, and it may be called only once per bind.
 */
package com.elneto.esh.activity.application.training.course;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class MyCourseActivity$$ViewBinder<T extends MyCourseActivity>
    implements ViewBinder<T>
{

    @Override
    public Unbinder bind(Finder finder, final T target, Object source)
    {
        // The unbinder is created first so that the click views found below can be recorded on it
        // as they are bound.
        InnerUnbinder<T> innerunbinder = createUnbinder(target);
        // The description string names the field in the error that the Finder raises when the view
        // is absent or has another type; the cast on the next assignment relies on that check.
        View view = finder.findRequiredView(source, 0x7f090343, "field 'list_view'");
        finder.castView(view, 0x7f090343, "field 'list_view'");
        target.list_view = (XListView)view;
        View view1 = finder.findRequiredView(source, 0x7f09090b, "field 'tv_show'");
        finder.castView(view1, 0x7f09090b, "field 'tv_show'");
        target.tv_show = (TextView)view1;
        view1 = finder.findRequiredView(source, 0x7f09047f, "field 'mySimpleSearchView'");
        finder.castView(view1, 0x7f09047f, "field 'mySimpleSearchView'");
        target.mySimpleSearchView = (SimpleSearchView)view1;
        view1 = finder.findRequiredView(source, 0x7f09040e, "field 'll_show'");
        finder.castView(view1, 0x7f09040e, "field 'll_show'");
        target.ll_show = (LinearLayout)view1;
        view1 = finder.findRequiredView(source, 0x7f0903ff, "field 'll_search'");
        finder.castView(view1, 0x7f0903ff, "field 'll_search'");
        target.ll_search = (LinearLayout)view1;
        // view_invisible is a plain View, so no cast step is needed.
        target.view_invisible = finder.findRequiredView(source, 0x7f0909d6, "field 'view_invisible'");
        view1 = finder.findRequiredView(source, 0x7f0906bc, "field 'tl'");
        finder.castView(view1, 0x7f0906bc, "field 'tl'");
        target.tl = (TitleLayout)view1;
        view1 = finder.findRequiredView(source, 0x7f090254, "field 'indicator'");
        finder.castView(view1, 0x7f090254, "field 'indicator'");
        target.indicator = (FixedIndicatorView)view1;
        view1 = finder.findRequiredView(source, 0x7f090243, "method 'onViewClicked'");
        // Kept on the unbinder so that clearViews can remove this listener later.
        innerunbinder.sortView = view1;
        // DebouncingOnClickListener drops clicks that follow too closely after a previous one, and
        // calls doClick only for the click it accepts.
        view1.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v)
            {
                // Both clickable views route to the same handler, which tells them apart by view
                // id.
                target.onViewClicked(v);
            }

        });
        view1 = finder.findRequiredView(source, 0x7f090227, "method 'onViewClicked'");
        innerunbinder.clearView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }

        });
        return innerunbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T t)
    {
        return new InnerUnbinder<>(t);
    }


    protected static class InnerUnbinder<T extends MyCourseActivity>
        implements Unbinder
    {

        @Override
        public final void unbind()
        {
            // target doubles as the bound flag: it stays non-null until the first unbind, so a
            // second call throws instead of clearing again.
            T obj = target;
            if (obj == null)
            {
                throw new IllegalStateException("Bindings already cleared.");
            } else
            {
                clearViews(obj);
                target = null;
            }
        }

        /**
         * Nulls every field that bind assigned and detaches the two click listeners, so these
         * views no longer call into the activity.
         */
        protected void clearViews(T t)
        {
            t.list_view = null;
            t.tv_show = null;
            t.mySimpleSearchView = null;
            t.ll_show = null;
            t.ll_search = null;
            t.view_invisible = null;
            t.tl = null;
            t.indicator = null;
            sortView.setOnClickListener(null);
            clearView.setOnClickListener(null);
        }

        private T target;

        /**
         * Assigned by bind before it returns; clearViews dereferences both of them.
         */
        View sortView;
        View clearView;


        protected InnerUnbinder(T target)
        {
            this.target = target;
        }
    }

}
