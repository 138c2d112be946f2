/*
 * Butter Knife view binder for ProjectCostDetailActivity. bind looks up each required view in
 * source by its resource id and assigns it to the matching field of target. It also attaches a
 * debouncing click listener to the action button that forwards to target.onViewClicked. The
 * returned InnerUnbinder holds the target and that button, and releaseViews undoes every
 * assignment and removes the listener. bind must run before the activity touches any of these
 * fields, and unbind may run only once afterwards.
 */
package com.elneto.esh.activity.application.project.cost;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class ProjectCostDetailActivity$$ViewBinder<T extends ProjectCostDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that the button reference can be stored in it while the
        // button is being bound further down.
        ProjectCostDetailActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails if the id is absent from source. castView checks the view against
        // the field type and uses the description string in its error message. Only then is the
        // plain cast assigned. Every field below repeats this three-step pattern.
        view = finder.findRequiredView(source, R.id.tv_title1, "field 'tv_title1'");
        finder.castView(view, R.id.tv_title1, "field 'tv_title1'");
        target.tv_title1 = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
        finder.castView(view, R.id.tv_state, "field 'tv_state'");
        target.tv_state = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_staff, "field 'tv_staff'");
        finder.castView(view, R.id.tv_staff, "field 'tv_staff'");
        target.tv_staff = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_project_name, "field 'tv_project_name'");
        finder.castView(view, R.id.tv_project_name, "field 'tv_project_name'");
        target.tv_project_name = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_task, "field 'tv_task'");
        finder.castView(view, R.id.tv_task, "field 'tv_task'");
        target.tv_task = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
        finder.castView(view, R.id.tv_type, "field 'tv_type'");
        target.tv_type = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_des, "field 'tv_des'");
        finder.castView(view, R.id.tv_des, "field 'tv_des'");
        target.tv_des = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start'");
        finder.castView(view, R.id.tv_date_start, "field 'tv_date_start'");
        target.tv_date_start = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_cost_budget, "field 'tv_cost_budget'");
        finder.castView(view, R.id.tv_cost_budget, "field 'tv_cost_budget'");
        target.tv_cost_budget = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_cost, "field 'tv_cost'");
        finder.castView(view, R.id.tv_cost, "field 'tv_cost'");
        target.tv_cost = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
        finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
        target.tv_remark = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_date_create, "field 'tv_date_create'");
        finder.castView(view, R.id.tv_date_create, "field 'tv_date_create'");
        target.tv_date_create = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_name_create, "field 'tv_name_create'");
        finder.castView(view, R.id.tv_name_create, "field 'tv_name_create'");
        target.tv_name_create = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_approval_name, "field 'tv_approval_name'");
        finder.castView(view, R.id.tv_approval_name, "field 'tv_approval_name'");
        target.tv_approval_name = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_approval_date, "field 'tv_approval_date'");
        finder.castView(view, R.id.tv_approval_date, "field 'tv_approval_date'");
        target.tv_approval_date = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_approval_result, "field 'tv_approval_result'");
        finder.castView(view, R.id.tv_approval_result, "field 'tv_approval_result'");
        target.tv_approval_result = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_approval_content, "field 'tv_approval_content'");
        finder.castView(view, R.id.tv_approval_content, "field 'tv_approval_content'");
        target.tv_approval_content = (TextView)view;
        view = finder.findRequiredView(source, R.id.ll_approver, "field 'll_approver'");
        finder.castView(view, R.id.ll_approver, "field 'll_approver'");
        target.ll_approver = (LinearLayout)view;
        // The description names both the field and the handler method because this view is
        // assigned to target.btn and also receives a click listener.
        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, R.id.btn, "field 'btn'");
        target.btn = (Button)view;
        // The button is kept in the unbinder because releaseViews nulls target.btn and still needs
        // a reference through which to clear the listener.
        unbinder.button = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous click has been
        // processed. A quick double tap therefore calls onViewClicked once and does not open the
        // audit screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.gridview_file, "field 'gridview_file'");
        finder.castView(view, R.id.gridview_file, "field 'gridview_file'");
        target.gridview_file = (MyGridView)view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout)view;
        return unbinder;
    }

    /**
     * The factory is protected and returns an InnerUnbinder bound to this target, so a subclass
     * binder can return its own unbinder with extra cleanup.
     */
    protected ProjectCostDetailActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ProjectCostDetailActivity$$ViewBinder.InnerUnbinder(target);
    }

    /**
     * Holds the bound activity from bind until unbind. A null target marks the bindings as already
     * released.
     */
    protected static class InnerUnbinder<T extends ProjectCostDetailActivity> implements Unbinder{
        private T target;
        /**
         * The single view that received a click listener in bind, kept so that listener can be
         * removed on release.
         */
        View button;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws IllegalStateException instead of silently repeating the
            // release.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseViews(this.target);
                // The target is cleared only after releaseViews has run, so releaseViews still
                // receives the activity.
                this.target = null;
            }
        }

        /**
         * Sets each field assigned in bind back to null. Any field added to bind must be nulled
         * here as well, or the activity will keep a reference to its view.
         */
        protected void releaseViews(T target) {
            target.tv_title1 = null;
            target.tv_state = null;
            target.tv_staff = null;
            target.tv_project_name = null;
            target.tv_task = null;
            target.tv_type = null;
            target.tv_des = null;
            target.tv_date_start = null;
            target.tv_cost_budget = null;
            target.tv_cost = null;
            target.tv_remark = null;
            target.tv_date_create = null;
            target.tv_name_create = null;
            target.tv_approval_name = null;
            target.tv_approval_date = null;
            target.tv_approval_result = null;
            target.tv_approval_content = null;
            target.ll_approver = null;
            // The listener is cleared through the stored reference, because the anonymous listener
            // captures target and would otherwise keep the activity reachable from the button.
            this.button.setOnClickListener(null);
            target.btn = null;
            target.gridview_file = null;
            target.tl = null;
        }
    }
}
