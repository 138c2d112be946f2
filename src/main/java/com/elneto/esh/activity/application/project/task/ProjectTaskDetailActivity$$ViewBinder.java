/*
 * Binds the task detail screen's views to the activity's fields and routes four clickable views to
 * the activity's onViewClicked. bind looks up each view by id in the source, passes it through the
 * finder's cast step and assigns it to the target field. For the clickable views it also installs
 * a debounced listener and records the view in the unbinder. InnerUnbinder later nulls every bound
 * field and strips those listeners. It works only once, because unbind clears its target reference
 * and throws on a second call.
 */
package com.elneto.esh.activity.application.project.task;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;

/**
 * The generic bound lets subclasses of the activity reuse this binder. It writes the target's
 * package-private fields directly, so it has to stay in the activity's package.
 */
public class ProjectTaskDetailActivity$$ViewBinder<T extends ProjectTaskDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder exists before any lookup so each clickable view can be stored in it as soon
        // as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // ButterKnife's findRequiredView throws when the id is not in the source, and its error
        // message uses the description string.
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        // The result of castView is discarded; the explicit cast on the next line is what assigns
        // the field.
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;

        view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
        finder.castView(view, R.id.tv_state, "field 'tv_state'");
        target.tv_state = (TextView) view;

        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        finder.castView(view, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (TextView) view;

        view = finder.findRequiredView(source, R.id.tv_project_name, "field 'tv_project_name'");
        finder.castView(view, R.id.tv_project_name, "field 'tv_project_name'");
        target.tv_project_name = (TextView) view;

        view = finder.findRequiredView(source, R.id.tv_des, "field 'tv_des'");
        finder.castView(view, R.id.tv_des, "field 'tv_des'");
        target.tv_des = (TextView) view;

        // The description names both a field and a method because this view is stored on the
        // target and also gets a click listener.
        view = finder.findRequiredView(source, R.id.tv_info, "field 'tv_info' and method 'onViewClicked'");
        finder.castView(view, R.id.tv_info, "field 'tv_info'");
        // A copy is kept in the unbinder because clearViews removes this listener through it after
        // target.tv_info may already be null.
        unbinder.infoView = view;
        target.tv_info = (TextView) view;
        // DebouncingOnClickListener forwards to doClick and drops clicks that arrive in quick
        // succession, so a double tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four listeners call the same handler, which tells them apart by view id.
                target.onViewClicked(v);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_receipt, "field 'tv_receipt'");
        finder.castView(view, R.id.tv_receipt, "field 'tv_receipt'");
        target.tv_receipt = (TextView) view;

        view = finder.findRequiredView(source, R.id.tv_audit, "field 'tv_audit'");
        finder.castView(view, R.id.tv_audit, "field 'tv_audit'");
        target.tv_audit = (TextView) view;

        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, R.id.btn, "field 'btn'");
        target.btn = (Button) view;
        unbinder.btnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = finder.findRequiredView(source, R.id.list_view_receipt, "field 'list_view_receipt'");
        finder.castView(view, R.id.list_view_receipt, "field 'list_view_receipt'");
        target.list_view_receipt = (ExpendListView) view;

        view = finder.findRequiredView(source, R.id.list_view_audit, "field 'list_view_audit'");
        finder.castView(view, R.id.list_view_audit, "field 'list_view_audit'");
        target.list_view_audit = (ExpendListView) view;

        view = finder.findRequiredView(source, R.id.ll_audit, "field 'll_audit'");
        finder.castView(view, R.id.ll_audit, "field 'll_audit'");
        target.ll_audit = (LinearLayout) view;

        view = finder.findRequiredView(source, R.id.ll_relation_task, "field 'll_relation_task'");
        finder.castView(view, R.id.ll_relation_task, "field 'll_relation_task'");
        target.ll_relation_task = (LinearLayout) view;

        view = finder.findRequiredView(source, R.id.ll_sub_task, "field 'll_sub_task'");
        finder.castView(view, R.id.ll_sub_task, "field 'll_sub_task'");
        target.ll_sub_task = (LinearLayout) view;

        // rl_sub_task and rl_relation_task have no field on the activity, so the unbinder holds
        // the only reference to them.
        view = finder.findRequiredView(source, R.id.rl_sub_task, "method 'onViewClicked'");
        unbinder.subTaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = finder.findRequiredView(source, R.id.rl_relation_task, "method 'onViewClicked'");
        unbinder.dependTaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        return unbinder;
    }

    /**
     * Override point for a subclass binder that needs its own InnerUnbinder subtype.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target until unbind, plus the four views that received click listeners in bind.
     */
    protected static class InnerUnbinder<T extends ProjectTaskDetailActivity> implements Unbinder {
        private T target;
        View btnView;
        View infoView;
        View subTaskView;
        View dependTaskView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call throws instead of silently
            // doing nothing.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearViews(target);
                this.target = null;
            }
        }

        /**
         * Listener views are reached through the unbinder's own fields, not the target's. tv_info
         * and btn are nulled here, and the two row views were never stored on the target.
         */
        protected void clearViews(T target) {
            target.tl = null;
            target.tv_state = null;
            target.tv_name = null;
            target.tv_project_name = null;
            target.tv_des = null;
            this.infoView.setOnClickListener(null);
            target.tv_info = null;
            target.tv_receipt = null;
            target.tv_audit = null;
            this.btnView.setOnClickListener(null);
            target.btn = null;
            target.list_view_receipt = null;
            target.list_view_audit = null;
            target.ll_audit = null;
            target.ll_relation_task = null;
            target.ll_sub_task = null;

            subTaskView.setOnClickListener(null);
            dependTaskView.setOnClickListener(null);
        }
    }

}
