/*
 * Binds the fault analysis screen's views to the fields of a FaultAnalysisActivity and sends
 * clicks on six views to its onViewClicked method. bind looks up each required view by id through
 * the Finder, checks its type with castView and stores it on the target. Views that get a click
 * listener are also kept in the returned InnerUnbinder. unbind then removes those listeners and
 * nulls the target's fields, and it may be called only once per bind.
 */
package com.elneto.esh.activity.workorder;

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
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class FaultAnalysisActivity$$ViewBinder<T extends FaultAnalysisActivity>
        implements ViewBinder<T> {
    /**
     * Protected factory so a subclass can return a wider InnerUnbinder. bind calls it first, so
     * the unbinder exists before any click view has to be recorded on it.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The description string names both the field and the handler, so a missing view fails
        // with a message that says what needed it.
        View view = finder.findRequiredView(source, R.id.list_view_left, "field 'll_accessory' and method 'onViewClicked'");
        finder.castView(view, R.id.list_view_left, "field 'll_accessory'");
        target.ll_accessory = (LinearLayout) view;
        // Only views that carry a listener are kept here, because unbindViews must detach their
        // listeners. Field-only views just need the target field nulled.
        unbinder.llAccessoryView = view;
        // The debouncing listener drops a repeated tap that arrives before the earlier debounced
        // click is re-enabled, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view2 = finder.findRequiredView(source, R.id.src_over, "field 'mTextFaultCategory'");
        finder.castView(view2, R.id.src_over, "field 'mTextFaultCategory'");
        target.mTextFaultCategory = (TextView) view2;
        View view3 = finder.findRequiredView(source, R.id.stroke, "field 'mTextRepairState'");
        finder.castView(view3, R.id.stroke, "field 'mTextRepairState'");
        target.mTextRepairState = (TextView) view3;
        View view4 = finder.findRequiredView(source, R.id.line_belowView, "field 'listAccessory'");
        finder.castView(view4, R.id.line_belowView, "field 'listAccessory'");
        target.listAccessory = (ExpendListView) view4;
        View view5 = finder.findRequiredView(source, R.id.grid_image, "field 'gridview_image'");
        finder.castView(view5, R.id.grid_image, "field 'gridview_image'");
        target.gridview_image = (MyGridView) view5;
        View view6 = finder.findRequiredView(source, R.id.grid_gongDanImg, "field 'gridview_file'");
        finder.castView(view6, R.id.grid_gongDanImg, "field 'gridview_file'");
        target.gridview_file = (MyGridView) view6;
        View view7 = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view7, R.id.btn, "field 'btn'");
        target.btn = (Button) view7;
        // The submit button is recorded for the same reason as the accessory row: its listener
        // must be cleared on unbind.
        unbinder.submitView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view8 = finder.findRequiredView(source, R.id.edit_constractsTel, "field 'mEditText'");
        finder.castView(view8, R.id.edit_constractsTel, "field 'mEditText'");
        target.mEditText = (ScrollEditText) view8;
        View view9 = finder.findRequiredView(source, R.id.tag_transition_group, "field 'tl'");
        finder.castView(view9, R.id.tag_transition_group, "field 'tl'");
        target.tl = (TitleLayout) view9;
        // The next four views are bound only for clicks and have no target field, so the unbinder
        // field is the only place they are held.
        unbinder.faultCategoryClickView = finder.findRequiredView(source, R.id.ll_constractNodata, "method 'onViewClicked'");
        unbinder.faultCategoryClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        unbinder.repairStateClickView = finder.findRequiredView(source, R.id.ll_net, "method 'onViewClicked'");
        unbinder.repairStateClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        unbinder.addPhotoClickView = finder.findRequiredView(source, R.id.ll_jiesuanSubmit, "method 'onViewClicked'");
        unbinder.addPhotoClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        unbinder.addAccessoryClickView = finder.findRequiredView(source, R.id.ll_right, "method 'onViewClicked'");
        unbinder.addAccessoryClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return unbinder;
    }

    /**
     * Holds the bound target and every view that received a listener. A null target marks the
     * bindings as already cleared.
     */
    protected static class InnerUnbinder<T extends FaultAnalysisActivity> implements Unbinder {
        View addAccessoryClickView;
        View addPhotoClickView;
        View faultCategoryClickView;
        View llAccessoryView;
        View repairStateClickView;
        View submitView;

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Read into a local first, so the null check and unbindViews both use the same
            // reference.
            T target = this.target;
            if (target != null) {
                unbindViews(target);
                // Nulling the target after unbindViews makes any second unbind call reach the
                // IllegalStateException below.
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }

        /**
         * Clearing the listeners drops the anonymous callbacks that capture the target, and
         * nulling the fields releases the views. Both steps follow the order in which bind set
         * them up.
         */
        protected void unbindViews(T target) {
            this.llAccessoryView.setOnClickListener(null);
            target.ll_accessory = null;
            target.mTextFaultCategory = null;
            target.mTextRepairState = null;
            target.listAccessory = null;
            target.gridview_image = null;
            target.gridview_file = null;
            this.submitView.setOnClickListener(null);
            target.btn = null;
            target.mEditText = null;
            target.tl = null;
            this.faultCategoryClickView.setOnClickListener(null);
            this.repairStateClickView.setOnClickListener(null);
            this.addPhotoClickView.setOnClickListener(null);
            this.addAccessoryClickView.setOnClickListener(null);
        }
    }
}
