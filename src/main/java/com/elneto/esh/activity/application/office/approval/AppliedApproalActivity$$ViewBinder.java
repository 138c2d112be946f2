/*
 * Binds the approval list activity's views to its fields once the layout is set. Each id is looked
 * up through the Finder, cast to the field's type and assigned. The search and filter views also
 * get debounced click listeners that forward to the activity's onViewClicked. bind returns an
 * InnerUnbinder holding those two clickable views, so unbind can detach their listeners and null
 * every field; unbind can run only once per bind.
 */
package com.elneto.esh.activity.application.office.approval;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class AppliedApproalActivity$$ViewBinder<T extends AppliedApproalActivity> implements ViewBinder<T> {
@Override
public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created first so each clickable view can be stored on it as soon as that view is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Kept as a plain View with no cast; the activity uses it only as the anchor its popups
        // drop down from.
        target.lineAppliedApproal = finder.findRequiredView(source, R.id.line_applied_approal, "field 'lineAppliedApproal'");
        // The description names both the field and the click method, so an error for a missing id
        // mentions both uses.
        View viewSearch = finder.findRequiredView(source, R.id.tv_search_approval, "field 'tvSearchApproval' and method 'onViewClicked'");
        target.tvSearchApproval = (TextView) finder.castView(viewSearch, R.id.tv_search_approval, "field 'tvSearchApproval'");
        // Stored so unbindViews can remove the listener later; only the views that get listeners
        // are kept.
        unbinder.searchClickView = viewSearch;
        viewSearch.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
        // Search and filter share this one handler, which tells them apart by view id.
        target.onViewClicked(v);
        }
        });
        View viewFiltrate = finder.findRequiredView(source, R.id.tv_filtrate_approval, "field 'tvFiltrateApproval' and method 'onViewClicked'");
        target.tvFiltrateApproval = (TextView) finder.castView(viewFiltrate, R.id.tv_filtrate_approval, "field 'tvFiltrateApproval'");
        unbinder.filtrateClickView = viewFiltrate;
        viewFiltrate.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
        target.onViewClicked(v);
        }
        });
        View viewListAppliedApproal = finder.findRequiredView(source, R.id.list_applied_approal, "field 'listAppliedApproal'");
        target.listAppliedApproal = (XListView) finder.castView(viewListAppliedApproal, R.id.list_applied_approal, "field 'listAppliedApproal'");
        View viewIvAppliedApproalNoData = finder.findRequiredView(source, R.id.iv_applied_approal_noData, "field 'ivAppliedApproalNoData'");
        target.ivAppliedApproalNoData = (ImageView) finder.castView(viewIvAppliedApproalNoData, R.id.iv_applied_approal_noData, "field 'ivAppliedApproalNoData'");
        View viewProgressBarAppliedApprial = finder.findRequiredView(source, R.id.progressBar_applied_apprial, "field 'progressBarAppliedApprial'");
        target.progressBarAppliedApprial = (ProgressBar) finder.castView(viewProgressBarAppliedApprial, R.id.progressBar_applied_apprial, "field 'progressBarAppliedApprial'");
        return unbinder;
        }

        protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
        }

static protected class InnerUnbinder<T extends AppliedApproalActivity> implements Unbinder {

    private T target;
    View searchClickView, filtrateClickView;

    protected InnerUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        // target is set to null after the first unbind, so a second call fails here instead of
        // touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbindViews(target);

        target = null;
    }

    protected void unbindViews(T target) {
        target.lineAppliedApproal = null;
        // The listener is removed before the field is nulled, so the view no longer holds a
        // reference back to the activity.
        searchClickView.setOnClickListener(null);
        target.tvSearchApproval = null;
        filtrateClickView.setOnClickListener(null);
        target.tvFiltrateApproval = null;
        target.listAppliedApproal = null;
        target.ivAppliedApproalNoData = null;
        target.progressBarAppliedApprial = null;
    }
}
}
