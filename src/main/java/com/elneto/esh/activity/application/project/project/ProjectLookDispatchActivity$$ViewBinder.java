/*
 * Connects the views of ProjectLookDispatchActivity's layout to its fields and routes the button's
 * clicks to onViewClicked. It returns an unbinder that reverses this work later. For each view,
 * bind looks it up by id through the Finder, checks its type, and assigns it to the activity
 * field. The button's view is kept in the unbinder so its click listener can be removed. Calling
 * unbind a second time throws.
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
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class ProjectLookDispatchActivity$$ViewBinder<T extends ProjectLookDispatchActivity> implements ViewBinder<T> {
    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, final T activity, Object obj) {
        // The unbinder is created before any lookups so that the button view can be recorded in it
        // while binding runs.
        InnerUnbinder<T> createUnbinder = createUnbinder(activity);
        // findRequiredView fails when the id is absent from the layout, and the quoted description
        // names the field in that error.
        View view = finder.findRequiredView(obj, R.id.tl, "field 'tl'");
        // castView only checks that the view fits the field's type and reports the description if
        // it does not; its return value is dropped and the plain cast on the next line assigns the
        // field.
        finder.castView(view, R.id.tl, "field 'tl'");
        activity.tl = (TitleLayout) view;
        View view2 = finder.findRequiredView(obj, R.id.tv_project_name, "field 'tv_project_name'");
        finder.castView(view2, R.id.tv_project_name, "field 'tv_project_name'");
        activity.tv_project_name = (TextView) view2;
        View view3 = finder.findRequiredView(obj, R.id.tv_create_date, "field 'tv_create_date'");
        finder.castView(view3, R.id.tv_create_date, "field 'tv_create_date'");
        activity.tv_create_date = (TextView) view3;
        View view4 = finder.findRequiredView(obj, R.id.et_content, "field 'et_content'");
        finder.castView(view4, R.id.et_content, "field 'et_content'");
        activity.et_content = (TextView) view4;
        View view5 = finder.findRequiredView(obj, R.id.tv_address, "field 'tv_address'");
        finder.castView(view5, R.id.tv_address, "field 'tv_address'");
        activity.tv_address = (TextView) view5;
        View view6 = finder.findRequiredView(obj, R.id.tv_name, "field 'tv_name'");
        finder.castView(view6, R.id.tv_name, "field 'tv_name'");
        activity.tv_name = (TextView) view6;
        View view7 = finder.findRequiredView(obj, R.id.tv_specialty, "field 'tv_specialty'");
        finder.castView(view7, R.id.tv_specialty, "field 'tv_specialty'");
        activity.tv_specialty = (TextView) view7;
        View view8 = finder.findRequiredView(obj, R.id.tv_date_start, "field 'tv_date_start'");
        finder.castView(view8, R.id.tv_date_start, "field 'tv_date_start'");
        activity.tv_date_start = (TextView) view8;
        View view9 = finder.findRequiredView(obj, R.id.tv_date_end, "field 'tv_date_end'");
        finder.castView(view9, R.id.tv_date_end, "field 'tv_date_end'");
        activity.tv_date_end = (TextView) view9;
        View view10 = finder.findRequiredView(obj, R.id.tv_date, "field 'tv_date'");
        finder.castView(view10, R.id.tv_date, "field 'tv_date'");
        activity.tv_date = (TextView) view10;
        View view11 = finder.findRequiredView(obj, R.id.tv_project_leader_name, "field 'tv_project_leader_name'");
        finder.castView(view11, R.id.tv_project_leader_name, "field 'tv_project_leader_name'");
        activity.tv_project_leader_name = (TextView) view11;
        View view12 = finder.findRequiredView(obj, R.id.et_other, "field 'et_other'");
        finder.castView(view12, R.id.et_other, "field 'et_other'");
        activity.et_other = (TextView) view12;
        View view13 = finder.findRequiredView(obj, R.id.gridview_file, "field 'gridview_file'");
        finder.castView(view13, R.id.gridview_file, "field 'gridview_file'");
        activity.gridview_file = (MyGridView) view13;
        // The description names both the field and the click method, because one missing view
        // would break both bindings.
        View view14 = finder.findRequiredView(obj, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view14, R.id.btn, "field 'btn'");
        activity.btn = (Button) view14;
        // The view is recorded so that clearFields can detach its listener later.
        createUnbinder.clickView = view14;
        // DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not call
        // onViewClicked twice.
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        return createUnbinder;
    }

    /**
     * This is an overridable hook, so a subclass of this binder can supply its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T activity) {
        return new InnerUnbinder<>(activity);
    }

    /**
     * It holds the bound activity until unbind releases it; the target being null marks the
     * bindings as already cleared.
     */
    protected static class InnerUnbinder<T extends ProjectLookDispatchActivity> implements Unbinder {
        View clickView;
        private T target;

        protected InnerUnbinder(T activity) {
            this.target = activity;
        }

        @Override // butterknife.Unbinder
        public final void unbind() {
            // The first call clears the fields and nulls the target, so a second call falls
            // through to the exception.
            if (this.target != null) {
                clearFields(this.target);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }

        /**
         * The button's listener is removed before its field is nulled, using the view saved during
         * bind rather than the activity field.
         */
        protected void clearFields(T activity) {
            activity.tl = null;
            activity.tv_project_name = null;
            activity.tv_create_date = null;
            activity.et_content = null;
            activity.tv_address = null;
            activity.tv_name = null;
            activity.tv_specialty = null;
            activity.tv_date_start = null;
            activity.tv_date_end = null;
            activity.tv_date = null;
            activity.tv_project_leader_name = null;
            activity.et_other = null;
            activity.gridview_file = null;
            this.clickView.setOnClickListener(null);
            activity.btn = null;
        }
    }
}
