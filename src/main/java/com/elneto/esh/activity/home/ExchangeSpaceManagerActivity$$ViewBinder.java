/*
 * Connects ExchangeSpaceManagerActivity to its layout. bind looks up the title bar, the two
 * section containers, their two lists and the create row by id and casts each into the matching
 * activity field. No click listeners are set here, so the unbinder holds only the target and
 * clears the six fields.
 */
package com.elneto.esh.activity.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class ExchangeSpaceManagerActivity$$ViewBinder<T extends ExchangeSpaceManagerActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        // findRequiredView fails when an id is absent from the layout, so every field is non-null
        // once bind returns.
        View view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        view = finder.findRequiredView(source, R.id.ll_mine_create, "field 'll_mine_create'");
        finder.castView(view, R.id.ll_mine_create, "field 'll_mine_create'");
        target.ll_mine_create = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.list_create, "field 'list_create'");
        finder.castView(view, R.id.list_create, "field 'list_create'");
        target.list_create = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.ll_create, "field 'll_create'");
        finder.castView(view, R.id.ll_create, "field 'll_create'");
        target.ll_create = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_mine_join, "field 'll_mine_join'");
        finder.castView(view, R.id.ll_mine_join, "field 'll_mine_join'");
        target.ll_mine_join = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.list_join, "field 'list_join'");
        finder.castView(view, R.id.list_join, "field 'list_join'");
        target.list_join = (ExpendListView) view;
        return unbinder;
    }

    /**
     * Returns an unbinder holding just this target, since bind keeps no views for listener
     * removal.
     */
    protected ExchangeSpaceManagerActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ExchangeSpaceManagerActivity$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ExchangeSpaceManagerActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is set to null after the first unbind, so calling unbind again throws rather
            // than clearing twice.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearViews(this.target);
                this.target = null;
            }
        }

        /**
         * Nulls every field bind set, so the activity keeps no references to the unbound views.
         */
        protected void clearViews(T target) {
            target.tl = null;
            target.ll_mine_create = null;
            target.list_create = null;
            target.ll_create = null;
            target.ll_mine_join = null;
            target.list_join = null;
        }
    }
}
