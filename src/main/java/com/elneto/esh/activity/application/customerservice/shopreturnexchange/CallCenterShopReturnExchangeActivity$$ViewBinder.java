/*
 * Wires CallCenterShopReturnExchangeActivity's views to its fields through ButterKnife's Finder
 * and routes clicks on the search and cancel buttons to the activity's onViewClicked. bind looks
 * up six required views by id and casts each into its field. It also attaches debouncing click
 * listeners to tv_goSearch and tv_cancel. The returned InnerUnbinder keeps those two clickable
 * views so that unbind can detach their listeners as well as null every bound field, and it
 * refuses to run a second time.
 */
package com.elneto.esh.activity.application.customerservice.shopreturnexchange;

import android.view.View;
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

public class CallCenterShopReturnExchangeActivity$$ViewBinder<T extends CallCenterShopReturnExchangeActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T activity, Object source) {
        // The unbinder is made before the lookups so it can be handed the clickable views as they
        // are found.
        InnerUnbinder<T> unbinder = createUnbinder(activity);
        View listView = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(listView, R.id.list_view, "field 'list_view'");
        activity.list_view = (XListView) listView;
        View goSearchView = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch' and method 'onViewClicked'");
        finder.castView(goSearchView, R.id.tv_goSearch, "field 'tv_goSearch'");
        activity.tv_goSearch = (TextView) goSearchView;
        // The view is also kept on the unbinder, so unbindViews can detach its listener without
        // relying on the activity field.
        unbinder.goSearchView = goSearchView;
        // The debouncing listener ignores a click that comes in while an earlier one is still
        // being handled, so a quick double tap calls onViewClicked once.
        goSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        View tvShowView = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
        finder.castView(tvShowView, R.id.tv_show, "field 'tv_show'");
        activity.tv_show = (TextView) tvShowView;
        View searchView = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
        finder.castView(searchView, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
        activity.mySimpleSearchView = (SimpleSearchView) searchView;
        View llShowView = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
        finder.castView(llShowView, R.id.ll_show, "field 'll_show'");
        activity.ll_show = (LinearLayout) llShowView;
        View tlView = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(tlView, R.id.tl, "field 'tl'");
        activity.tl = (TitleLayout) tlView;
        // tv_cancel has no field on the activity. It is looked up only to attach the click
        // listener, and the unbinder keeps it as clickView.
        View resetView = finder.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        unbinder.clickView = resetView;
        resetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T activity) {
        return new InnerUnbinder<>(activity);
    }

    protected static class InnerUnbinder<T extends CallCenterShopReturnExchangeActivity> implements Unbinder {
        private T target;
        View goSearchView;
        View clickView;

        protected InnerUnbinder(T activity) {
            target = activity;
        }

        @Override
        public final void unbind() {
            T activity = target;
            // A null target means unbind has already run, so a second call throws instead of
            // touching the views again.
            if (activity == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                unbindViews(activity);
                target = null;
            }
        }

        /**
         * Listeners are removed from the stored views because each anonymous listener captures the
         * activity and would otherwise still reach it.
         */
        protected void unbindViews(T activity) {
            activity.list_view = null;
            goSearchView.setOnClickListener(null);
            activity.tv_goSearch = null;
            activity.tv_show = null;
            activity.mySimpleSearchView = null;
            activity.ll_show = null;
            activity.tl = null;
            clickView.setOnClickListener(null);
        }
    }
}
