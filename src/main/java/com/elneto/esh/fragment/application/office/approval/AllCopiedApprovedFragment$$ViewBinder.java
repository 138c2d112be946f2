/*
 * Binds the views of an AllCopiedApprovedFragment by resource id, wires the search and filter
 * labels to the fragment's click handler, and undoes both on unbind. bind looks up each required
 * view through the Finder and casts it into the fragment's package-visible field. It also keeps
 * the two clickable views in an InnerUnbinder so their listeners can be removed later. One binding
 * can be unbound once; a second unbind throws.
 */
package com.elneto.esh.fragment.application.office.approval;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class AllCopiedApprovedFragment$$ViewBinder<T extends AllCopiedApprovedFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so clickable views can be recorded into it as they are found.
    // The protected factory lets a subclass supply its own unbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description if the id is absent from source, so every view
    // bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_search_approval, "field 'tvSearchApproval' and method 'onViewClicked'");
    target.tvSearchApproval = finder.castView(view, R.id.tv_search_approval, "field 'tvSearchApproval'");
    // Kept on the unbinder, not read back from the fragment, because releaseViews clears the click
    // listener through this reference.
    unbinder.searchView = view;
    // Both labels forward to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_filtrate_approval, "field 'tvFiltrateApproval' and method 'onViewClicked'");
    target.tvFiltrateApproval = finder.castView(view, R.id.tv_filtrate_approval, "field 'tvFiltrateApproval'");
    unbinder.filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // viewAnchor and lineBelowView are plain View fields, so they are stored without a cast.
    target.viewAnchor = finder.findRequiredView(source, R.id.view_anchor, "field 'viewAnchor'");
    view = finder.findRequiredView(source, R.id.ll_approval_menu, "field 'llApprovalMenu'");
    target.llApprovalMenu = finder.castView(view, R.id.ll_approval_menu, "field 'llApprovalMenu'");
    target.lineBelowView = finder.findRequiredView(source, R.id.line_below_view, "field 'lineBelowView'");
    view = finder.findRequiredView(source, R.id.list_all_copy_apporal, "field 'listAllCopyApporal'");
    target.listAllCopyApporal = finder.castView(view, R.id.list_all_copy_apporal, "field 'listAllCopyApporal'");
    view = finder.findRequiredView(source, R.id.iv_all_copy_approal_noData, "field 'ivAllCopyApproalNoData'");
    target.ivAllCopyApproalNoData = finder.castView(view, R.id.iv_all_copy_approal_noData, "field 'ivAllCopyApproalNoData'");
    view = finder.findRequiredView(source, R.id.progressBar_all_copy_apprial, "field 'progressBarAllCopyApprial'");
    target.progressBarAllCopyApprial = finder.castView(view, R.id.progressBar_all_copy_apprial, "field 'progressBarAllCopyApprial'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound fragment until unbind, plus the two views that carry listeners.
   */
  protected static class InnerUnbinder<T extends AllCopiedApprovedFragment> implements Unbinder {
    private T target;

    View searchView;

    View filterView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target marks a binding already released, so a repeated unbind fails here instead of
      // touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Views are released before the target is cleared, because releaseViews needs the fragment
      // to null its fields.
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      searchView.setOnClickListener(null);
      searchView = null;
      target.tvSearchApproval = null;
      filterView.setOnClickListener(null);
      filterView = null;
      target.tvFiltrateApproval = null;
      target.viewAnchor = null;
      target.llApprovalMenu = null;
      target.lineBelowView = null;
      target.listAllCopyApporal = null;
      target.ivAllCopyApproalNoData = null;
      target.progressBarAllCopyApprial = null;
    }
  }
}
