/*
 * Wires the views of the add-team screen into fields of a ProjectDetailAddTeamActivity and routes
 * clicks from six views to its onViewClicked. bind looks up each required view in source, checks
 * its type and stores it on the target. For each clickable view it sets a debounced listener and
 * keeps the view in an InnerUnbinder so the listener can be removed later. The returned unbinder
 * is meant to be unbound once: unbind nulls the target's view fields, detaches the listeners and
 * then drops the target, so a second call throws.
 */
package com.elneto.esh.activity.application.project.project;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;

/**
 * Generic over T so a subclass of the activity can reuse these bindings; every field it writes
 * must be reachable from this package.
 */
public class ProjectDetailAddTeamActivity$$ViewBinder<T extends ProjectDetailAddTeamActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created before any lookup so each clickable view can be recorded on it right after its
        // listener is set.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from source, and the description string
        // names the field in that failure; castView then checks the view against the field's type
        // before the plain cast.
        view = finder.findRequiredView(source, R.id.tv_project_name, "field 'tv_project_name'");
        finder.castView(view, R.id.tv_project_name, "field 'tv_project_name'");
        target.tv_project_name = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_project_address, "field 'tv_project_address'");
        finder.castView(view, R.id.tv_project_address, "field 'tv_project_address'");
        target.tv_project_address = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_data_start, "field 'tv_data_start'");
        finder.castView(view, R.id.tv_data_start, "field 'tv_data_start'");
        target.tv_data_start = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_data_end, "field 'tv_data_end'");
        finder.castView(view, R.id.tv_data_end, "field 'tv_data_end'");
        target.tv_data_end = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
        finder.castView(view, R.id.tv_date, "field 'tv_date'");
        target.tv_date = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_project_person, "field 'tv_project_person'");
        finder.castView(view, R.id.tv_project_person, "field 'tv_project_person'");
        target.tv_project_person = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_other_remark, "field 'et_other_remark'");
        finder.castView(view, R.id.et_other_remark, "field 'et_other_remark'");
        target.et_other_remark = (ScrollEditText) view;
        view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
        finder.castView(view, R.id.et_content, "field 'et_content'");
        target.et_content = (ScrollEditText) view;
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.gridview_file, "field 'gridview_file'");
        finder.castView(view, R.id.gridview_file, "field 'gridview_file'");
        target.gridview_file = (MyGridView) view;
        // The button is both a field and a click source, so it is stored on the target and also in
        // btnView; clearFields needs btnView to detach the listener.
        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, R.id.btn, "field 'btn'");
        target.btn = (Button) view;
        unbinder.btnView = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a double
        // tap on submit reaches onViewClicked once; the handler tells views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        // This view and the four after it have no field on the target and only forward clicks, so
        // the unbinder's reference is the only handle for clearing their listeners.
        view = finder.findRequiredView(source, R.id.addFile, "method 'onViewClicked'");
        unbinder.addFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.addTeam, "method 'onViewClicked'");
        unbinder.addTeamView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // 开始日期点击区域
        view = finder.findRequiredView(source, R.id.ll_date_start, "method 'onViewClicked'");
        unbinder.startDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // 结束日期点击区域
        view = finder.findRequiredView(source, R.id.ll_data_end, "method 'onViewClicked'");
        unbinder.endDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.otherClickView, "method 'onViewClicked'");
        unbinder.otherClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return unbinder;
    }

    /**
     * Protected factory so a subclass binder can return its own InnerUnbinder carrying more views
     * to clear.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target until unbind plus each click view whose listener must be detached.
     */
    protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.project.project.ProjectDetailAddTeamActivity> implements Unbinder {

        /**
         * Set to null by unbind and used as the already-unbound flag.
         */
        private T target;

        View btnView;

        View addFileView;

        View addTeamView;

        View startDateView;

        View endDateView;

        View otherClickView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Fields are cleared while target is still set, and only then is target dropped, so
            // any repeat call stops at this check.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        /**
         * Dereferences every stored click view, so it relies on bind having run to completion.
         */
        protected void clearFields(T target) {
            target.tv_project_name = null;
            target.tv_project_address = null;
            target.tv_data_start = null;
            target.tv_data_end = null;
            target.tv_date = null;
            target.tv_project_person = null;
            target.et_other_remark = null;
            target.et_content = null;
            target.list_view = null;
            target.gridview_file = null;
            btnView.setOnClickListener(null);
            target.btn = null;
            target.tl = null;
            addFileView.setOnClickListener(null);
            addTeamView.setOnClickListener(null);
            startDateView.setOnClickListener(null);
            endDateView.setOnClickListener(null);
            otherClickView.setOnClickListener(null);
        }
    }
}
