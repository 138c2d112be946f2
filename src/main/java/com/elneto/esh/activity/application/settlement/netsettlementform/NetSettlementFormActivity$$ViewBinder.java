/*
 * Generated ButterKnife binder that wires the net settlement form screen to its layout. bind looks
 * up each required view by id, casts it and assigns it to the activity's field. It also attaches
 * debounced click listeners to the search and clear buttons, and both listeners forward to the
 * activity's onViewClicked. The returned InnerUnbinder keeps those two buttons so unbind can null
 * the activity's view fields and detach the listeners.
 */
package com.elneto.esh.activity.application.settlement.netsettlementform;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class NetSettlementFormActivity$$ViewBinder<T extends NetSettlementFormActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so the two click views can be stored on it while binding,
        // ready for later detaching.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws if the id is absent from the layout, and the description names
        // the field in that error.
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView) view;
        view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
        finder.castView(view, R.id.tv_show, "field 'tv_show'");
        target.tv_show = (TextView) view;
        view = finder.findRequiredView(source, R.id.view_search, "field 'view_search'");
        finder.castView(view, R.id.view_search, "field 'view_search'");
        target.view_search = (SimpleSearchView) view;
        view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
        finder.castView(view, R.id.ll_show, "field 'll_show'");
        target.ll_show = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        // The activity has no fields for the buttons, so they are held on the unbinder; both route
        // to one onViewClicked, which switches on the view id.
        unbinder.searchButton = finder.findRequiredView(source, R.id.search_button, "method 'onViewClicked'");
        // DebouncingOnClickListener drops a click that arrives right after another, so a double
        // tap triggers one search.
        unbinder.searchButton.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        unbinder.clearButton = finder.findRequiredView(source, R.id.clear_button, "method 'onViewClicked'");
        unbinder.clearButton.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        return unbinder;
    }

    /**
     * Overridable hook that lets a subclass binder supply its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends NetSettlementFormActivity> implements Unbinder {
        private T target;

        View searchButton;

        View clearButton;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Can be called only once: target is nulled after clearing, so a second call throws
         * IllegalStateException.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            this.target = null;
        }

        /**
         * Nulls the bound fields so the activity no longer references the views, and removes the
         * click listeners.
         */
        protected void clearViews(T target) {
            target.list_view = null;
            target.tv_show = null;
            target.view_search = null;
            target.ll_show = null;
            target.tl = null;

            searchButton.setOnClickListener(null);
            clearButton.setOnClickListener(null);
        }
    }
}
