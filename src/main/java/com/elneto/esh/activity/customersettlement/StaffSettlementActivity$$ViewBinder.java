/*
 * Binds StaffSettlementActivity with Butter Knife. bind finds nine required views by id and
 * assigns six of them to the activity's fields. Five of them get a debouncing click listener that
 * forwards to onViewClicked. img_add and img_choose are both fields and click targets, while back,
 * search and reset are click-only and kept only on the unbinder. unbind then nulls the fields and
 * detaches every listener, and it can run once.
 */
package com.elneto.esh.activity.customersettlement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;

public class StaffSettlementActivity$$ViewBinder<T extends StaffSettlementActivity> implements ViewBinder<T> {
    /**
     * Each lookup throws if its id is missing from source, and the message names the field or
     * method. So the layout has to contain all nine ids.
     */
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view = (View) finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView) view;
        view = (View) finder.findRequiredView(source, R.id.img_add, "field 'img_add' and method 'onViewClicked'");
        finder.castView(view, R.id.img_add, "field 'img_add'");
        target.img_add = (ImageView) view;
        // The clickable view is also kept on the unbinder, so its listener can still be removed
        // after the field is nulled.
        unbinder.imgAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img_choose, "field 'img_choose' and method 'onViewClicked'");
        finder.castView(view, R.id.img_choose, "field 'img_choose'");
        target.img_choose = (ImageView) view;
        unbinder.imgChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
        finder.castView(view, R.id.tv_show, "field 'tv_show'");
        target.tv_show = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.view_search, "field 'view_search'");
        finder.castView(view, R.id.view_search, "field 'view_search'");
        target.view_search = (SimpleSearchView) view;
        view = (View) finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
        finder.castView(view, R.id.ll_show, "field 'll_show'");
        target.ll_show = (LinearLayout) view;
        view = (View) finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        // back, search and reset have no activity fields. The saved references on the unbinder are
        // the only way to clear their listeners.
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.search, "method 'onViewClicked'");
        unbinder.searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.reset, "method 'onViewClicked'");
        unbinder.resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        return unbinder;
    }

    /**
     * A subclass can override this to return its own InnerUnbinder subclass with extra cleanup.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends StaffSettlementActivity> implements Unbinder {
        View backView;
        View imgAddView;
        View imgChooseView;
        View resetView;
        View searchView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * target is copied to a local and nulled after unbindViews. This makes a second unbind
         * throw rather than clear an activity whose bindings are already cleared.
         */
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(target);
            this.target = null;
        }

        /**
         * Listeners are removed through the views saved on the unbinder, not the target fields,
         * which are set to null in the same pass.
         */
        protected void unbindViews(T target) {
            target.list_view = null;
            this.imgAddView.setOnClickListener(null);
            target.img_add = null;
            this.imgChooseView.setOnClickListener(null);
            target.img_choose = null;
            target.tv_show = null;
            target.view_search = null;
            target.ll_show = null;
            this.backView.setOnClickListener(null);
            this.searchView.setOnClickListener(null);
            this.resetView.setOnClickListener(null);
        }
    }
}
