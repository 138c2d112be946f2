/*
 * Binds the views of a ReturnManagerActivity to its fields and sends clicks on the create and
 * clear views to the activity's onViewClicked. It then returns an unbinder that undoes all of it.
 * bind looks up each id in the source and assigns the typed field. The two clickable views are
 * kept in the unbinder so their listeners can be removed later. unbind may run only once; a second
 * call throws IllegalStateException.
 */
package com.elneto.esh.activity.application.customer.returnmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class ReturnManagerActivity$$ViewBinder<T extends ReturnManagerActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so the clickable views can be stored in it as they are
        // found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The description string is used in the error raised when the id is missing from the
        // layout.
        View view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        // The result of castView is discarded; the field is set by the plain cast on the next
        // line.
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView) view;
        view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
        finder.castView(view, R.id.tv_show, "field 'tv_show'");
        target.tv_show = (TextView) view;
        view = finder.findRequiredView(source, R.id.img_create, "field 'img_create' and method 'onViewClicked'");
        finder.castView(view, R.id.img_create, "field 'img_create'");
        target.img_create = (ImageView) view;
        // Kept so releaseViews can detach this view's click listener.
        unbinder.createView = view;
        // The debouncing listener drops rapid repeated clicks, so a double tap opens one screen,
        // not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
        finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
        target.mySimpleSearchView = (SimpleSearchView) view;
        view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
        finder.castView(view, R.id.ll_show, "field 'll_show'");
        target.ll_show = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        // The clear view has no field in the activity and is bound only for its click handler, so
        // the unbinder holds the only reference to it.
        view = finder.findRequiredView(source, com.elneto.esh.R.id.pllay_clear, "method 'onViewClicked'");
        unbinder.clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return unbinder;
    }

    /**
     * This factory can be overridden by a subclass to supply its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ReturnManagerActivity> implements Unbinder {
        private T target;
        View clearView;
        View createView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // This guard makes a second unbind fail at once instead of touching an activity that
            // was already released.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseViews(this.target);
            this.target = null;
        }

        /**
         * Nulls every bound field and detaches both click listeners; createView and clearView are
         * always set because bind requires both views.
         */
        protected void releaseViews(T target) {
            target.list_view = null;
            target.tv_show = null;
            this.createView.setOnClickListener(null);
            target.img_create = null;
            target.mySimpleSearchView = null;
            target.ll_show = null;
            target.tl = null;
            this.clearView.setOnClickListener(null);
        }
    }
}
