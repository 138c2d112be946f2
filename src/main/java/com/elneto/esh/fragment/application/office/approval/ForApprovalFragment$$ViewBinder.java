/*
 * Connects the approval fragment's view fields to the views in its inflated layout and routes taps
 * on the search and filter text views to the fragment's onViewClicked. bind looks up each required
 * view by id through the Finder, casts it where the field has a widget type, and stores it on the
 * target. It also records the two clickable views on the returned unbinder. unbind works once: it
 * removes those listeners, nulls every bound field, and then drops the target so that a second
 * call throws.
 */
package com.elneto.esh.fragment.application.office.approval;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class ForApprovalFragment$$ViewBinder<T extends ForApprovalFragment>
    implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups so the two clickable views can be recorded on it
    // as they are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_SearchApproval, "field 'tvSearchApproval' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_SearchApproval, "field 'tvSearchApproval'");
    target.tvSearchApproval = (TextView) view;
    unbinder.searchView = view;
    // Both text views call the same onViewClicked, which tells them apart by view id;
    // DebouncingOnClickListener ignores a tap that arrives while a previous one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_FiltrateApproval, "field 'tvFiltrateApproval' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_FiltrateApproval, "field 'tvFiltrateApproval'");
    target.tvFiltrateApproval = (TextView) view;
    unbinder.filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_TopView, "field 'llTopView'");
    finder.castView(view, R.id.ll_TopView, "field 'llTopView'");
    target.llTopView = (LinearLayout) view;
    // No castView step here because lineTopView is declared as a plain View.
    view = finder.findRequiredView(source, R.id.Line_TopView, "field 'lineTopView'");
    target.lineTopView = view;
    view = finder.findRequiredView(source, R.id.iv_ForApproalNoData, "field 'ivForApproalNoData'");
    finder.castView(view, R.id.iv_ForApproalNoData, "field 'ivForApproalNoData'");
    target.ivForApproalNoData = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_RootView, "field 'llRootView'");
    finder.castView(view, R.id.ll_RootView, "field 'llRootView'");
    target.llRootView = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.View_Anchor, "field 'viewAnchor'");
    target.viewAnchor = view;
    view = finder.findRequiredView(source, R.id.list_ForApporal, "field 'listForApporal'");
    finder.castView(view, R.id.list_ForApporal, "field 'listForApporal'");
    target.listForApporal = (XListView) view;
    view = finder.findRequiredView(source, R.id.ProgressBar_ForApprial, "field 'progressBarForApprial'");
    finder.castView(view, R.id.ProgressBar_ForApprial, "field 'progressBarForApprial'");
    target.progressBarForApprial = (ProgressBar) view;
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ForApprovalFragment> implements Unbinder {
    private T target;

    View searchView;

    View filterView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that were already cleared, so unbind can run only once per
      // bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      // Listeners are removed through the views saved at bind time, because the target's fields
      // pointing to the same views are nulled right after.
      searchView.setOnClickListener(null);
      target.tvSearchApproval = null;
      filterView.setOnClickListener(null);
      target.tvFiltrateApproval = null;
      target.llTopView = null;
      target.lineTopView = null;
      target.ivForApproalNoData = null;
      target.llRootView = null;
      target.viewAnchor = null;
      target.listForApporal = null;
      target.progressBarForApprial = null;
    }
  }
}
