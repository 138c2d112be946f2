/*
 * Binds the activity's list view, title bar and submit button to views that Finder looks up in the
 * given source, and routes clicks on the button and on the accessory-choosing view to the
 * activity's onViewClicked. bind keeps both clickable views in an InnerUnbinder. That unbinder
 * later removes their listeners and nulls the activity's fields. It can be used only once.
 */
package com.elneto.esh.activity.application.product.product;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class CustomerProductDetailBomEditActivity$$ViewBinder<T extends CustomerProductDetailBomEditActivity>
    implements ViewBinder<T>
{

    protected static class InnerUnbinder<T extends CustomerProductDetailBomEditActivity>
        implements Unbinder
    {

        @Override
        public final void unbind()
        {
            // target is nulled by the first unbind, so a second call throws instead of touching
            // views again.
            if(target == null)
                throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            target = null;
        }

        protected void unbindViews(T t)
        {
            t.list_view = null;
            t.tl = null;
            // The listeners are removed through the views stored during bind, because the activity
            // keeps no field for chooseAccessoryView.
            btnView.setOnClickListener(null);
            t.btn = null;
            chooseAccessoryView.setOnClickListener(null);
        }

        View btnView;
        View chooseAccessoryView;
        private T target;

        protected InnerUnbinder(T t)
        {
            target = t;
        }
    }


    @Override
    public Unbinder bind(Finder finder, final T t, Object obj)
    {
        InnerUnbinder<T> innerunbinder = createUnbinder(t);
        // Each lookup is followed by castView with the same id and description, and the view is
        // then assigned to the activity's field through an explicit cast.
        View view = finder.findRequiredView(obj, 0x7f090343, "field 'list_view'");
        finder.castView(view, 0x7f090343, "field 'list_view'");
        t.list_view = (ExpendListView)view;
        view = finder.findRequiredView(obj, 0x7f0906bc, "field 'tl'");
        finder.castView(view, 0x7f0906bc, "field 'tl'");
        t.tl = (TitleLayout)view;
        view = finder.findRequiredView(obj, 0x7f090082, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, 0x7f090082, "field 'btn'");
        t.btn = (Button)view;
        innerunbinder.btnView = view;
        // Forwards the click to the activity; the debouncing base class drops repeat clicks that
        // arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view1)
            {
                t.onViewClicked(view1);
            }
        });
        // chooseAccessoryView is looked up only for its click handler, so no activity field
        // receives it and only the unbinder holds it.
        view = finder.findRequiredView(obj, com.elneto.esh.R.id.chooseAccessoryView, "method 'onViewClicked'");
        innerunbinder.chooseAccessoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view1)
            {
                t.onViewClicked(view1);
            }
        });
        return innerunbinder;
    }

    /**
     * Protected so a subclass can supply its own InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T t)
    {
        return new InnerUnbinder<>(t);
    }
}
