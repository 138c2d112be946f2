/*
 * Connects CostAuditActivity to its layout. bind looks up the total-price text, the expandable
 * list and the title bar, and stores them in the activity's fields. It then sends clicks on the
 * reject and agree buttons to the activity's onViewClicked through debouncing listeners. The
 * returned InnerUnbinder keeps both button views so it can later remove their listeners and null
 * the fields. Its unbind works once, and a second call throws IllegalStateException.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class CostAuditActivity$$ViewBinder<T extends CostAuditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_price_all, "field 'mTvAllPrice'");
    finder.castView(view, R.id.tv_price_all, "field 'mTvAllPrice'");
    target.mTvAllPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.elist_view, "field 'elist_view'");
    finder.castView(view, R.id.elist_view, "field 'elist_view'");
    target.elist_view = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // The button views are not stored on the activity; the unbinder holds them so unbind can
    // detach their listeners.
    view = finder.findRequiredView(source, R.id.btn_refuse, "method 'onViewClicked'");
    unbinder.rejectButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_agree, "method 'onViewClicked'");
    unbinder.approveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * A subclass binder can override this to supply its own unbinder; the default wraps the given
   * target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CostAuditActivity> implements Unbinder {
    private T target;

    View rejectButton;

    View approveButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this guard turns a repeated call into an
      // exception rather than a second pass over cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvAllPrice = null;
      target.elist_view = null;
      target.tl = null;
      rejectButton.setOnClickListener(null);
      approveButton.setOnClickListener(null);
    }
  }
}
