/*
 * Connects the activity's layout views to its fields and its click handler. bind looks up four
 * required views by id in source, casts each one and stores it on the target, and gives the search
 * button a debouncing click listener that forwards to onViewClicked. The Unbinder it returns
 * remembers that button. The first call to unbind detaches the listener and nulls the four fields;
 * a second call throws, because the stored target reference is cleared at the end of the first.
 */
package com.elneto.esh.activity.workorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkOrderCustomerProjectActivity$$ViewBinder<T extends WorkOrderCustomerProjectActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.cpSimpleSearchView, "field 'cpSimpleSearchView'");
        finder.castView(view, R.id.cpSimpleSearchView, "field 'cpSimpleSearchView'");
        target.cpSimpleSearchView = (SimpleSearchView) view;
        // findRequiredView throws when no view with this id is found. The description names both
        // the field and the click method, so a failure message points at both.
        view = finder.findRequiredView(source, R.id.tvGoSearch, "field 'tvGoSearch' and method 'onViewClicked'");
        finder.castView(view, R.id.tvGoSearch, "field 'tvGoSearch'");
        target.tvGoSearch = (TextView) view;
        // Kept on the unbinder so clearFields can still reach the button to remove its listener,
        // whatever the target field holds by then.
        unbinder.goSearchView = view;
        // The listener is an anonymous class that holds target, so the view keeps the activity
        // reachable until the listener is removed in clearFields.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.recycleCustomerProject, "field 'recycleCustomerProject'");
        finder.castView(view, R.id.recycleCustomerProject, "field 'recycleCustomerProject'");
        target.recycleCustomerProject = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.refreshCustomerProject, "field 'refreshCustomerProject'");
        finder.castView(view, R.id.refreshCustomerProject, "field 'refreshCustomerProject'");
        target.refreshCustomerProject = (SmartRefreshLayout) view;
        return unbinder;
    }

    /**
     * Protected hook: a subclass can return its own InnerUnbinder, for example one whose
     * overridden clearFields also clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WorkOrderCustomerProjectActivity> implements Unbinder {
        private T target;

        View goSearchView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // The target field doubles as the bound flag: null means unbind has already run.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }

        protected void clearFields(T target) {
            target.cpSimpleSearchView = null;
            // Dropping the listener releases the anonymous class that captured target.
            goSearchView.setOnClickListener(null);
            target.tvGoSearch = null;
            target.recycleCustomerProject = null;
            target.refreshCustomerProject = null;
        }
    }
}
