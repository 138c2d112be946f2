/*
 * Binds the settlement list screen's six fields and five click listeners from a view hierarchy,
 * and returns an unbinder that undoes the binding. Two views, img_add and img_choose, are both
 * fields and click targets. Three more views are click targets only. Each of the five clickable
 * views is also stored on the unbinder, so releaseViews can detach its listener even after the
 * activity fields have been nulled. Every click is debounced and passed to the activity's single
 * onViewClicked, which tells the views apart by id.
 */
package com.elneto.esh.activity.customersettlement;

import com.elneto.esh.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;

public class NetSettlementActivity$$ViewBinder<T extends NetSettlementActivity>
        implements ViewBinder<T>
{
    @Override
    public Unbinder bind(Finder finder, T activity, Object paramObject) {
        // The unbinder is created before any lookup so each clickable view can be recorded on it
        // as it is bound.
        Object localObject = createUnbinder(activity);
        // The local variable finishView is reused for every lookup. Its name matches only one of
        // the unbinder fields it is eventually stored in.
        View finishView = (View)finder.findRequiredView(paramObject, R.id.list_view, "field 'list_view'");
        finder.castView(finishView, R.id.list_view, "field 'list_view'");
        activity.list_view = ((XListView)finishView);
        // This view is both a field and a click target, so the lookup description names both. The
        // cast description names only the field.
        finishView = (View)finder.findRequiredView(paramObject, R.id.fl_chaoSongwode, "field 'img_add' and method 'onViewClicked'");
        finder.castView(finishView, R.id.fl_chaoSongwode, "field 'img_add'");
        activity.img_add = ((ImageView)finishView);
        ((InnerUnbinder)localObject).addView = finishView;
        // A debounced listener forwards the click to onViewClicked, which here receives the
        // img_add view.
        finishView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View paramAnonymousView)
            {
                activity.onViewClicked(paramAnonymousView);
            }
        });
        // Same pattern as img_add: the view is kept as a field, recorded on the unbinder, and
        // given a click listener.
        finishView = (View)finder.findRequiredView(paramObject, R.id.flip, "field 'img_choose' and method 'onViewClicked'");
        finder.castView(finishView, R.id.flip, "field 'img_choose'");
        activity.img_choose = ((ImageView)finishView);
        ((InnerUnbinder)localObject).chooseView = finishView;
        finishView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View paramAnonymousView)
            {
                activity.onViewClicked(paramAnonymousView);
            }
        });
        // The next three views are fields only, so they get no listener and no unbinder entry.
        finishView = (View)finder.findRequiredView(paramObject, R.id.tv_show, "field 'tv_show'");
        finder.castView(finishView, R.id.tv_show, "field 'tv_show'");
        activity.tv_show = ((TextView)finishView);
        finishView = (View)finder.findRequiredView(paramObject, R.id.view_search, "field 'view_search'");
        finder.castView(finishView, R.id.view_search, "field 'view_search'");
        activity.view_search = ((SimpleSearchView)finishView);
        finishView = (View)finder.findRequiredView(paramObject, R.id.ll_show, "field 'll_show'");
        finder.castView(finishView, R.id.ll_show, "field 'll_show'");
        activity.ll_show = ((LinearLayout)finishView);
        // The next three views are click targets only. They are stored on the unbinder, and the
        // activity keeps no reference to them.
        finishView = (View)finder.findRequiredView(paramObject, R.id.icon_group, "method 'onViewClicked'");
        ((InnerUnbinder)localObject).finishView = finishView;
        finishView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View paramAnonymousView)
            {
                activity.onViewClicked(paramAnonymousView);
            }
        });
        // Clicks on this view go to the same onViewClicked, which chooses its action by the view's
        // id.
        finishView = (View)finder.findRequiredView(paramObject, R.id.tv_jiesuanName, "method 'onViewClicked'");
        ((InnerUnbinder)localObject).searchView = finishView;
        finishView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View paramAnonymousView)
            {
                activity.onViewClicked(paramAnonymousView);
            }
        });
        finishView = (View)finder.findRequiredView(paramObject, R.id.forever, "method 'onViewClicked'");
        ((InnerUnbinder)localObject).clearView = finishView;
        finishView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View paramAnonymousView)
            {
                activity.onViewClicked(paramAnonymousView);
            }
        });
        // The unbinder keeps the activity until unbind is called.
        return (Unbinder)localObject;
    }

    protected InnerUnbinder<T> createUnbinder(T activity)
    {
        return new InnerUnbinder(activity);
    }

    /**
     * Holds the activity plus the five clickable views whose listeners must be cleared on unbind.
     */
    protected static class InnerUnbinder<T extends NetSettlementActivity>
            implements Unbinder
    {
        View addView;
        View chooseView;
        View finishView;
        View searchView;
        View clearView;
        /**
         * A null target marks the bindings as already cleared.
         */
        private T target;

        protected InnerUnbinder(T activity)
        {
            this.target = activity;
        }

        @Override
        public final void unbind() {
            T activity = this.target;
            // Calling unbind again after a successful unbind throws.
            if (activity == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseViews(activity);
            this.target = null;
        }

        /**
         * Listeners are cleared through the unbinder's own view references, not through the
         * activity fields. Nulling img_add or img_choose before clearing their listeners therefore
         * has no effect on the listener removal.
         */
        protected void releaseViews(T activity) {
            activity.list_view = null;
            this.addView.setOnClickListener(null);
            activity.img_add = null;
            this.chooseView.setOnClickListener(null);
            activity.img_choose = null;
            activity.tv_show = null;
            activity.view_search = null;
            activity.ll_show = null;
            this.finishView.setOnClickListener(null);
            this.searchView.setOnClickListener(null);
            this.clearView.setOnClickListener(null);
        }
    }
}
