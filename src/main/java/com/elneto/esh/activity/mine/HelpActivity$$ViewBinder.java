/*
 * Looks up the indicator and title views that HelpActivity needs by their ids in the given source,
 * casts them and stores them in the activity's fields. It then returns an unbinder that later
 * nulls those same fields. The fields hold views only after bind has run, so the activity must not
 * touch them before that.
 */
package com.elneto.esh.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class HelpActivity$$ViewBinder<T extends HelpActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mFixedIndicatorView, "field 'mFixedIndicatorView'");
    finder.castView(view, R.id.mFixedIndicatorView, "field 'mFixedIndicatorView'");
    target.mFixedIndicatorView = (FixedIndicatorView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HelpActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds the target already nulled below and throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.mFixedIndicatorView = null;
      target.tl = null;
    }
  }
}
