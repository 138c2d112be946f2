/*
 * Connects ChooseStaffActivity's view fields to its layout and later disconnects them. bind looks
 * up each required view by id in the source, casts it to the field's widget type and assigns it.
 * It also attaches debouncing click listeners to the search label and the confirm button, and both
 * forward to target.onViewClicked. It returns an InnerUnbinder that keeps the target and those two
 * clickable views, so unbind can null every field and detach both listeners; each unbinder can be
 * unbound once.
 */
package com.elneto.esh.activity.application.office.approval;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.xlistview.XListView;

public class ChooseStaffActivity$$ViewBinder<T extends ChooseStaffActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded on it as soon as it
        // is found; a subclass can override createUnbinder to supply its own InnerUnbinder.
        InnerUnbinder<T> inner = createUnbinder(target);
        View view;
        // simpleSearchViewApproval
        view = finder.findRequiredView(source, R.id.simpleSearchViewApproval, "field 'simpleSearchViewApproval'");
        finder.castView(view, R.id.simpleSearchViewApproval, "field 'simpleSearchViewApproval'");
        target.simpleSearchViewApproval = (SimpleSearchView) view;

        // tvSearchStaff
        view = finder.findRequiredView(source, R.id.tv_search_staff, "field 'tvSearchStaff' and method 'onViewClicked'");
        finder.castView(view, R.id.tv_search_staff, "field 'tvSearchStaff'");
        target.tvSearchStaff = (TextView) view;
        // Kept on the unbinder so the listener can still be removed later, after the target's own
        // field has been nulled.
        inner.searchClickView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap
        // reaches onViewClicked once; onViewClicked tells the two buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // rlSearchTitle
        view = finder.findRequiredView(source, R.id.rl_search_title, "field 'rlSearchTitle'");
        finder.castView(view, R.id.rl_search_title, "field 'rlSearchTitle'");
        target.rlSearchTitle = (LinearLayout) view;

        // listStaff
        view = finder.findRequiredView(source, R.id.list_staff, "field 'listStaff'");
        finder.castView(view, R.id.list_staff, "field 'listStaff'");
        target.listStaff = (XListView) view;

        // btnConfirmChoice
        view = finder.findRequiredView(source, R.id.btn_confirm_choice, "field 'btnConfirmChoice' and method 'onViewClicked'");
        finder.castView(view, R.id.btn_confirm_choice, "field 'btnConfirmChoice'");
        target.btnConfirmChoice = (Button) view;
        inner.confirmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // progressBarStaff
        view = finder.findRequiredView(source, R.id.progressBar_staff, "field 'progressBarStaff'");
        finder.castView(view, R.id.progressBar_staff, "field 'progressBarStaff'");
        target.progressBarStaff = (ProgressBar) view;

        // ivStaffNoData
        view = finder.findRequiredView(source, R.id.iv_staff_no_data, "field 'ivStaffNoData'");
        finder.castView(view, R.id.iv_staff_no_data, "field 'ivStaffNoData'");
        target.ivStaffNoData = (ImageView) view;

        return inner;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound target plus the two views whose listeners must be removed; a null target
     * marks an unbinder that has already been used.
     */
    protected static class InnerUnbinder<T extends ChooseStaffActivity> implements Unbinder {
        private T target;
        View searchClickView;
        View confirmClickView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind on the same instance throws, because the first one set target to
            // null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            target = null;
        }

        protected void unbindViews(T target) {
            target.simpleSearchViewApproval = null;

            // Removing the listeners also drops the anonymous listeners' captured reference to
            // target, not just the field.
            searchClickView.setOnClickListener(null);
            target.tvSearchStaff = null;

            target.rlSearchTitle = null;
            target.listStaff = null;

            confirmClickView.setOnClickListener(null);
            target.btnConfirmChoice = null;

            target.progressBarStaff = null;
            target.ivStaffNoData = null;
        }
    }
}
