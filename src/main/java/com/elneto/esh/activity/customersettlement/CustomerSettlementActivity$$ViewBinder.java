/*
 * Connects CustomerSettlementActivity's view fields and click handling to its inflated layout, and
 * undoes that link later. bind looks up each required view by resource id, casts it into the
 * matching activity field, and gives the five clickable views a debouncing listener that forwards
 * to the activity's onViewClicked. The InnerUnbinder it returns keeps those five views so that
 * unbind can later remove their listeners and null the fields. Calls must come in the order bind,
 * then unbind once; a second unbind throws.
 */
package com.elneto.esh.activity.customersettlement;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class CustomerSettlementActivity$$ViewBinder<T extends CustomerSettlementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored in it as soon as it
    // is wired.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field in the error raised when this id is absent from the
    // source layout.
    view = finder.findRequiredView(source, R.id.list_view_settlement, "field 'list_view'");
    target.list_view = finder.castView(view, R.id.list_view_settlement, "field 'list_view'");
    view = finder.findRequiredView(source, R.id.tv_jiesuanName, "field 'tv_search' and method 'onViewClicked'");
    target.tv_search = finder.castView(view, R.id.tv_jiesuanName, "field 'tv_search'");
    unbinder.searchView = view;
    // All five listeners call the same onViewClicked, which tells the views apart by id; the
    // debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.flip, "field 'img_choose' and method 'onViewClicked'");
    target.img_choose = finder.castView(view, R.id.flip, "field 'img_choose'");
    unbinder.chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name_3, "field 'tv_show'");
    target.tv_show = finder.castView(view, R.id.tv_name_3, "field 'tv_show'");
    view = finder.findRequiredView(source, R.id.tv_service_person, "field 'view_search'");
    target.view_search = finder.castView(view, R.id.tv_service_person, "field 'view_search'");
    view = finder.findRequiredView(source, R.id.ll_my_income, "field 'll_show'");
    target.ll_show = finder.castView(view, R.id.ll_my_income, "field 'll_show'");
    // Views bound only for a click get no activity field, so the unbinder's reference is the only
    // handle later used to detach their listeners.
    view = finder.findRequiredView(source, R.id.icon_group, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.forever, "method 'onViewClicked'");
    unbinder.resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.frame_layout, "method 'onViewClicked'");
    unbinder.moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CustomerSettlementActivity> implements Unbinder {
    private T target;

    View searchView;

    View chooseView;

    View backView;

    View resetView;

    View moreView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after the first unbind, so a second call fails here instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Clearing the target marks the bindings released and drops this object's reference to the
      // activity.
      this.target = null;
    }

    /**
     * Mirrors bind: every field bind assigned is nulled and every listener it set is removed, so a
     * view bound in bind must also be handled here.
     */
    protected void unbindViews(T target) {
      target.list_view = null;

      searchView.setOnClickListener(null);
      target.tv_search = null;
      chooseView.setOnClickListener(null);
      target.img_choose = null;
      target.tv_show = null;
      target.view_search = null;
      target.ll_show = null;

      backView.setOnClickListener(null);
      resetView.setOnClickListener(null);
      moreView.setOnClickListener(null);
    }
  }
}
