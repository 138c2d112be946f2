/*
 * Binds the views of the quality-safety detail screen to the activity's fields through
 * ButterKnife's Finder, and returns an unbinder that releases them later. bind looks up each
 * required id, checks the view's type and assigns the field. The button also gets a debounced
 * click listener that forwards to the activity's onViewClicked. The unbinder keeps the target and
 * the clicked view, so unbind can null every field and detach that listener. unbind may run only
 * once.
 */
package com.elneto.esh.activity.application.project.qualitysafe;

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
import com.elneto.esh.view.titlelayout.TitleLayout;

/**
 * Works for the activity and any subclass T. createUnbinder is protected so that a subclass binder
 * can return its own InnerUnbinder subclass that clears extra fields.
 */
public class ProjectQualitySafeDetailActivity$$ViewBinder<T extends ProjectQualitySafeDetailActivity> implements ViewBinder<T> {
    protected InnerUnbinder<T> createUnbinder(T t) {
        return new InnerUnbinder<>(t);
    }

    @Override
    public Unbinder bind(Finder finder, T t, Object obj) {
        InnerUnbinder<T> createUnbinder = createUnbinder(t);
        // findRequiredView fails with this description when the id is absent from the layout, so a
        // missing view surfaces at bind time rather than as a null field later. castView then
        // checks that the view matches the field's type.
        View view = finder.findRequiredView(obj, R.id.tv_caption, "field 'tv_caption'");
        finder.castView(view, R.id.tv_caption, "field 'tv_caption'");
        t.tv_caption = (TextView) view;
        View view2 = finder.findRequiredView(obj, R.id.tv_staff_name, "field 'tv_staff_name'");
        finder.castView(view2, R.id.tv_staff_name, "field 'tv_staff_name'");
        t.tv_staff_name = (TextView) view2;
        View view3 = finder.findRequiredView(obj, R.id.tv_num, "field 'tv_num'");
        finder.castView(view3, R.id.tv_num, "field 'tv_num'");
        t.tv_num = (TextView) view3;
        View view4 = finder.findRequiredView(obj, R.id.tv_state, "field 'tv_state'");
        finder.castView(view4, R.id.tv_state, "field 'tv_state'");
        t.tv_state = (TextView) view4;
        View view5 = finder.findRequiredView(obj, R.id.tv_project_name, "field 'tv_project_name'");
        finder.castView(view5, R.id.tv_project_name, "field 'tv_project_name'");
        t.tv_project_name = (TextView) view5;
        View view6 = finder.findRequiredView(obj, R.id.tv_discipline_name, "field 'tv_discipline_name'");
        finder.castView(view6, R.id.tv_discipline_name, "field 'tv_discipline_name'");
        t.tv_discipline_name = (TextView) view6;
        View view7 = finder.findRequiredView(obj, R.id.tv_des, "field 'tv_des'");
        finder.castView(view7, R.id.tv_des, "field 'tv_des'");
        t.tv_des = (TextView) view7;
        View view8 = finder.findRequiredView(obj, R.id.tv_date, "field 'tv_date'");
        finder.castView(view8, R.id.tv_date, "field 'tv_date'");
        t.tv_date = (TextView) view8;
        View view9 = finder.findRequiredView(obj, R.id.tv_create_name, "field 'tv_create_name'");
        finder.castView(view9, R.id.tv_create_name, "field 'tv_create_name'");
        t.tv_create_name = (TextView) view9;
        View view10 = finder.findRequiredView(obj, R.id.tv_date_create, "field 'tv_date_create'");
        finder.castView(view10, R.id.tv_date_create, "field 'tv_date_create'");
        t.tv_date_create = (TextView) view10;
        View view11 = finder.findRequiredView(obj, R.id.tv_remark, "field 'tv_remark'");
        finder.castView(view11, R.id.tv_remark, "field 'tv_remark'");
        t.tv_remark = (TextView) view11;
        View view12 = finder.findRequiredView(obj, R.id.grid_view_before, "field 'grid_view_before'");
        finder.castView(view12, R.id.grid_view_before, "field 'grid_view_before'");
        t.grid_view_before = (MyGridView) view12;
        View view13 = finder.findRequiredView(obj, R.id.grid_view_after, "field 'grid_view_after'");
        finder.castView(view13, R.id.grid_view_after, "field 'grid_view_after'");
        t.grid_view_after = (MyGridView) view13;
        View view14 = finder.findRequiredView(obj, R.id.xlist_view, "field 'xlist_view'");
        finder.castView(view14, R.id.xlist_view, "field 'xlist_view'");
        t.xlist_view = (ExpendListView) view14;
        // The description names both the field and onViewClicked, because this one lookup serves
        // the field binding and the click binding.
        View view15 = finder.findRequiredView(obj, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view15, R.id.btn, "field 'btn'");
        t.btn = (Button) view15;
        // Kept so that clearFields can remove the listener from this view even though the btn
        // field itself is nulled.
        createUnbinder.clickedView = view15;
        // DebouncingOnClickListener drops clicks that follow another too closely, so a double tap
        // starts the next screen only once.
        view15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onViewClicked(view);
            }
        });
        View view16 = finder.findRequiredView(obj, R.id.tl, "field 'tl'");
        finder.castView(view16, R.id.tl, "field 'tl'");
        t.tl = (TitleLayout) view16;
        // The caller must keep this unbinder and call unbind when the views go away, or the
        // activity keeps its view references.
        return createUnbinder;
    }

    protected static class InnerUnbinder<T extends ProjectQualitySafeDetailActivity> implements Unbinder {
        /**
         * Set only in bind. clearFields dereferences it, so it must not be null when unbind runs.
         */
        View clickedView;
        private T target;

        protected InnerUnbinder(T t) {
            this.target = t;
        }

        /**
         * Nulling target after clearing makes a second call throw IllegalStateException instead of
         * clearing an already cleared activity.
         */
        @Override
        public final void unbind() {
            if (this.target != null) {
                clearFields(this.target);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }

        /**
         * Sets every bound field back to null and detaches the button's click listener.
         */
        protected void clearFields(T t) {
            t.tv_caption = null;
            t.tv_staff_name = null;
            t.tv_num = null;
            t.tv_state = null;
            t.tv_project_name = null;
            t.tv_discipline_name = null;
            t.tv_des = null;
            t.tv_date = null;
            t.tv_create_name = null;
            t.tv_date_create = null;
            t.tv_remark = null;
            t.grid_view_before = null;
            t.grid_view_after = null;
            t.xlist_view = null;
            this.clickedView.setOnClickListener(null);
            t.btn = null;
            t.tl = null;
        }
    }
}
