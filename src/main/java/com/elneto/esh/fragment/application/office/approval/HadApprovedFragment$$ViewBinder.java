/*
 * Connects HadApprovedFragment to the views of its layout and later undoes that link. bind looks
 * up each required view by id, casts it to the widget type of the matching fragment field and
 * stores it there. It also wires the search and filter text views to the fragment's onViewClicked.
 * The returned InnerUnbinder keeps those two clickable views so that unbind can detach their
 * listeners and then null every bound field. unbind works once per bind, and a second call throws.
 */
package com.elneto.esh.fragment.application.office.approval;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class HadApprovedFragment$$ViewBinder<T extends HadApprovedFragment> implements ViewBinder<T> {

    /**
     * Binds the views and click listeners of the fragment and returns the unbinder.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source
    ) {
        // The unbinder is made before any view so each clickable view can be recorded on it as it
        // is bound; createInnerUnbinder is the point to override for a subclass.
        InnerUnbinder<T> unbinder = createInnerUnbinder(target);
        View view;
        // The description names both the field and the click method, so a layout lacking this id
        // reports which binding needed it.
        view = finder.findRequiredView(source, R.id.tv_searchApproval, "field 'tvSearchApproval' and method 'onViewClicked'");
        finder.castView(view, R.id.tv_searchApproval, "field 'tvSearchApproval'");
        target.tvSearchApproval = (TextView) view;
        // Kept on the unbinder so unbindFields can remove the click listener from this exact view.
        unbinder.tvSearchApprovalView = view;
        // Both text views forward to the same onViewClicked, which tells them apart by view id;
        // the debouncing listener collapses rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_filtrateApproval, "field 'tvFiltrateApproval' and method 'onViewClicked'");
        finder.castView(view, R.id.tv_filtrateApproval, "field 'tvFiltrateApproval'");
        target.tvFiltrateApproval = (TextView) view;
        unbinder.tvFiltrateApprovalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // viewAnchor stays a plain View with no cast; the fragment uses it only as the anchor its
        // popups drop down from.
        target.viewAnchor = finder.findRequiredView(source, R.id.line_operation, "field 'viewAnchor'");
        view = finder.findRequiredView(source, R.id.ll_approvalMenu, "field 'llApprovalMenu'");
        finder.castView(view, R.id.ll_approvalMenu, "field 'llApprovalMenu'");
        target.llApprovalMenu = (LinearLayout) view;
        // The remaining views get no listener, so the unbinder keeps no reference to them.
        view = finder.findRequiredView(source, R.id.list_hadApporal, "field 'listHadApporal'");
        finder.castView(view, R.id.list_hadApporal, "field 'listHadApporal'");
        target.listHadApporal = (XListView) view;
        view = finder.findRequiredView(source, R.id.iv_hadApproalNoData, "field 'ivHadApproalNoData'");
        finder.castView(view, R.id.iv_hadApproalNoData, "field 'ivHadApproalNoData'");
        target.ivHadApproalNoData = (ImageView) view;
        view = finder.findRequiredView(source, R.id.progressBar_hadApprial, "field 'progressBarHadApprial'");
        finder.castView(view, R.id.progressBar_hadApprial, "field 'progressBarHadApprial'");
        target.progressBarHadApprial = (ProgressBar) view;
        return unbinder;
    }

    /**
     * Creates the unbinder to be returned by {@link #bind(Finder, HadApprovedFragment, Object)}. Override to use
     * a custom implementation of {@link HadApprovedFragment$$ViewBinder.InnerUnbinder}.
     */
    protected InnerUnbinder<T> createInnerUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /** Simple unbinder that holds references to the views. */
    protected static class InnerUnbinder<T extends HadApprovedFragment> implements Unbinder {
        private T fragment;

        View tvSearchApprovalView;
        View tvFiltrateApprovalView;

        protected InnerUnbinder(T fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void unbind() {
            // Unbinding twice throws instead of touching a fragment the unbinder no longer holds.
            if (fragment == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindFields(fragment);
            // Cleared only after unbindFields, so the guard above trips on any later call.
            fragment = null;
        }

        protected void unbindFields(T fragment) {
            // Listeners are removed through the views kept at bind time, and then each of the
            // seven fields that bind assigned is nulled.
            tvSearchApprovalView.setOnClickListener(null);
            fragment.tvSearchApproval = null;
            tvFiltrateApprovalView.setOnClickListener(null);
            fragment.tvFiltrateApproval = null;
            fragment.viewAnchor = null;
            fragment.llApprovalMenu = null;
            fragment.listHadApporal = null;
            fragment.ivHadApproalNoData = null;
            fragment.progressBarHadApprial = null;
        }
    }
}
