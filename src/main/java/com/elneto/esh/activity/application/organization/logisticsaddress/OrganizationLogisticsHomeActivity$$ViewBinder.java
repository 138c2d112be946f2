/*
 * Wires the activity's views and click handlers from a layout source, and undoes that wiring
 * later. bind looks up each required view by id and assigns it to the activity's matching field.
 * It also attaches debounced click listeners to the create and clear-filter views, and both of
 * them call onViewClicked. It returns an InnerUnbinder that keeps the target and those two views.
 * Calling unbind on it nulls the fields and detaches the listeners, and a second call throws.
 */
package com.elneto.esh.activity.application.organization.logisticsaddress;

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

public class OrganizationLogisticsHomeActivity$$ViewBinder<T extends OrganizationLogisticsHomeActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so it can keep the clickable views found below; a subclass
        // can supply its own through createUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the quoted description if the id is absent, so every id used
        // here must exist in the layout passed as source.
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView) view;
        view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch'");
        finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
        target.tv_goSearch = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
        finder.castView(view, R.id.tv_show, "field 'tv_show'");
        target.tv_show = (TextView) view;
        view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
        finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
        target.mySimpleSearchView = (SimpleSearchView) view;
        view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
        finder.castView(view, R.id.ll_show, "field 'll_show'");
        target.ll_show = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;

        // Both clickable views share one handler, which tells them apart by view id; they are
        // stored on the unbinder so their listeners can be removed on unbind.
        unbinder.createView = finder.findRequiredView(source, R.id.img_create, "method 'onViewClicked'");
        unbinder.createView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        unbinder.clearFilterView = finder.findRequiredView(source, R.id.img_first_data, "method 'onViewClicked'");
        unbinder.clearFilterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends OrganizationLogisticsHomeActivity> implements Unbinder {
        private T target;
        View createView;
        View clearFilterView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            final T target = this.target;
            // A null target marks bindings as already cleared, so a second unbind throws instead
            // of touching the views again.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(target);
            // Clearing target after unbindViews is what makes the next unbind call fail the check
            // above.
            this.target = null;
        }

        protected void unbindViews(T target) {
            target.list_view = null;
            target.tv_goSearch = null;
            target.tv_show = null;
            target.mySimpleSearchView = null;
            target.ll_show = null;
            target.tl = null;

            // Removing the listeners lets go of the anonymous classes that hold a reference to the
            // target activity.
            createView.setOnClickListener(null);
            clearFilterView.setOnClickListener(null);
        }
    }
}
