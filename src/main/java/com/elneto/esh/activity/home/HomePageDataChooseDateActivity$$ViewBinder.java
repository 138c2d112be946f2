/*
 * Binds the date-choice screen's views to its activity fields and wires two click handlers. bind
 * looks up each required view by id, casts it and assigns it to a field on the target. For the
 * start and end date text views it also keeps the view on the unbinder and attaches a click
 * listener that forwards to onViewClicked. unbind later clears those listeners and nulls every
 * bound field.
 */
package com.elneto.esh.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class HomePageDataChooseDateActivity$$ViewBinder<T extends HomePageDataChooseDateActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so the two click-bound views can be recorded on it as they
        // are found, ready for listener removal in unbind.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted description names the field in the error ButterKnife raises when this id is
        // absent from the layout.
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        finder.castView(view, R.id.listView, "field 'listView'");
        target.listView = (GridView) view;
        view = finder.findRequiredView(source, R.id.list_product_left, "field 'list_product_left'");
        finder.castView(view, R.id.list_product_left, "field 'list_product_left'");
        target.list_product_left = (GridView) view;
        view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
        finder.castView(view, R.id.btn, "field 'btn'");
        target.btn = (Button) view;
        view = finder.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start' and method 'onViewClicked'");
        finder.castView(view, R.id.tv_date_start, "field 'tv_date_start'");
        target.tv_date_start = (TextView) view;
        // Kept here so releaseViews can remove the listener even though the target's field is
        // nulled at the same time.
        unbinder.dateStartView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks; both date views share
        // onViewClicked, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end' and method 'onViewClicked'");
        finder.castView(view, R.id.tv_date_end, "field 'tv_date_end'");
        target.tv_date_end = (TextView) view;
        unbinder.dateEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        return unbinder;
    }

    /**
     * Protected factory, so a subclass binder can return its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target until unbind; the two view fields are package-private so bind can fill them
     * directly.
     */
    protected static class InnerUnbinder<T extends HomePageDataChooseDateActivity> implements Unbinder {

        private T target;
        View dateStartView;
        View dateEndView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a second call fails here rather than
            // touching released views.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            target = null;
        }

        /**
         * Listeners are removed through the stored views, not the target fields, because those
         * fields are set to null in this same pass.
         */
        protected void releaseViews(T target) {
            target.tl = null;
            target.listView = null;
            target.list_product_left = null;
            target.btn = null;
            dateStartView.setOnClickListener(null);
            target.tv_date_start = null;
            dateEndView.setOnClickListener(null);
            target.tv_date_end = null;
        }
    }
}
