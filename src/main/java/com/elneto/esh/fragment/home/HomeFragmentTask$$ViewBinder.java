/*
 * Binds the fragment's view fields to views in its inflated layout and later clears them. bind
 * looks up each id as a required view, checks its type, casts it into the matching
 * HomeFragmentTask field, and returns an InnerUnbinder holding the fragment. unbind sets the same
 * nine fields back to null and drops the fragment, so each bind can be undone exactly once.
 */
package com.elneto.esh.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragmentTask$$ViewBinder<T extends HomeFragmentTask> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so it holds the same target whose fields are
    // filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field takes three steps: require the view by id, let castView check it has the field's
    // type, then assign it. The quoted text names the field in the failure message when the id is
    // absent.
    view = finder.findRequiredView(source, R.id.list_orderIndex, "field 'list_orderIndex'");
    finder.castView(view, R.id.list_orderIndex, "field 'list_orderIndex'");
    target.list_orderIndex = (XListView) view;
    view = finder.findRequiredView(source, R.id.progressBar_order, "field 'progressBar_order'");
    finder.castView(view, R.id.progressBar_order, "field 'progressBar_order'");
    target.progressBar_order = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.ll_orderNodata, "field 'll_orderNodata'");
    finder.castView(view, R.id.ll_orderNodata, "field 'll_orderNodata'");
    target.ll_orderNodata = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_workdOderNada, "field 'iv_workdOderNada'");
    finder.castView(view, R.id.iv_workdOderNada, "field 'iv_workdOderNada'");
    target.iv_workdOderNada = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_workorderTip, "field 'tv_workorderTip'");
    finder.castView(view, R.id.tv_workorderTip, "field 'tv_workorderTip'");
    target.tv_workorderTip = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_unhandleNums, "field 'tv_unhandleNums'");
    finder.castView(view, R.id.tv_unhandleNums, "field 'tv_unhandleNums'");
    target.tv_unhandleNums = (TextView) view;
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycle_view'");
    finder.castView(view, R.id.recycle_view, "field 'recycle_view'");
    target.recycle_view = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magic_indicator'");
    finder.castView(view, R.id.magic_indicator, "field 'magic_indicator'");
    target.magic_indicator = (MagicIndicator) view;
    view = finder.findRequiredView(source, R.id.iv_mapIcon, "field 'iv_mapIcon'");
    finder.castView(view, R.id.iv_mapIcon, "field 'iv_mapIcon'");
    target.iv_mapIcon = (ImageView) view;
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that also clears fields of their own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeFragmentTask> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each unbinder works at most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Dropping the reference marks the bindings as cleared and stops the unbinder from keeping
      // the fragment alive.
      target = null;
    }

    protected void unbindViews(T target) {
      target.list_orderIndex = null;
      target.progressBar_order = null;
      target.ll_orderNodata = null;
      target.iv_workdOderNada = null;
      target.tv_workorderTip = null;
      target.tv_unhandleNums = null;
      target.recycle_view = null;
      target.magic_indicator = null;
      target.iv_mapIcon = null;
    }
  }
}
