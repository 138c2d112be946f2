/*
 * Binds NetSettlementActivity's layout views to its fields by looking up each required id in
 * source, checking its type and assigning it to the target. It gives img_create and
 * clearFilterView debounced click listeners that both call the activity's onViewClicked. bind
 * returns an InnerUnbinder that keeps those two views, so unbind can later remove their listeners
 * and null the fields. unbind works once; a second call throws.
 */
package com.elneto.esh.activity.application.settlement.netsettlement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class NetSettlementActivity$$ViewBinder<T extends NetSettlementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as soon as it is
    // found.
    NetSettlementActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description text names the field and method, so the error raised when the id is missing
    // from the layout says what needed it.
    view = finder.findRequiredView(source, R.id.img_create, "field 'img_create' and method 'onViewClicked'");
    finder.castView(view, R.id.img_create, "field 'img_create'");
    target.img_create = (ImageView) view;
    unbinder.imgCreateView = view;
    // The debouncing listener ignores a click that comes right after another, so a double tap does
    // not open the create screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    finder.castView(view, R.id.tv_show, "field 'tv_show'");
    target.tv_show = (TextView) view;
    view = finder.findRequiredView(source, R.id.view_search, "field 'view_search'");
    finder.castView(view, R.id.view_search, "field 'view_search'");
    target.view_search = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    finder.castView(view, R.id.ll_show, "field 'll_show'");
    target.ll_show = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // This id is bound only to the click method and has no field, so the unbinder is the only
    // place that keeps the view.
    view = finder.findRequiredView(source, R.id.clearFilterView, "method 'onViewClicked'");
    unbinder.clearFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NetSettlementActivity> implements Unbinder {
    /**
     * A null target marks the bindings as already cleared; unbind checks it to reject a second
     * call.
     */
    private T target;

    View imgCreateView;

    View clearFilterView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Removes the two click listeners and nulls every bound field, so the view tree and the
     * activity no longer hold each other.
     */
    protected void releaseViews(T target) {
      imgCreateView.setOnClickListener(null);
      target.img_create = null;
      target.list_view = null;
      target.tv_show = null;
      target.view_search = null;
      target.ll_show = null;
      target.tl = null;
      clearFilterView.setOnClickListener(null);
    }
  }
}
