/*
 * Binds four views of the ChooseCustomeProjectMultipleActivity layout to its fields through
 * Butterknife, and returns an Unbinder that clears those fields again. bind looks up each required
 * view by id in source, casts it and stores it on the target. createUnbinder is the hook that
 * supplies the unbinder, so a subclass can return its own InnerUnbinder. The unbinder holds the
 * target until unbind runs, and that can happen only once.
 */
package com.elneto.esh.activity.application.product.serviceplan;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class ChooseCustomeProjectMultipleActivity$$ViewBinder<T extends com.elneto.esh.activity.application.product.serviceplan.ChooseCustomeProjectMultipleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error Butterknife reports if this required id
    // is absent from the layout.
    view = finder.findRequiredView(source, R.id.user_simpleSearchView, "field 'mSimpleSearchView'");
    finder.castView(view, R.id.user_simpleSearchView, "field 'mSimpleSearchView'");
    target.mSimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.rl_searchTitle, "field 'rlSearchTitle'");
    finder.castView(view, R.id.rl_searchTitle, "field 'rlSearchTitle'");
    target.rlSearchTitle = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.list_productFile, "field 'mListProductFile'");
    finder.castView(view, R.id.list_productFile, "field 'mListProductFile'");
    target.mListProductFile = (XListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can return an InnerUnbinder subclass that also clears its own
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.product.serviceplan.ChooseCustomeProjectMultipleActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call ends here with an exception
      // instead of clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * A subclass that overrides this must null any fields it adds as well as calling this method.
     */
    protected void unbindViews(T target) {
      target.mSimpleSearchView = null;
      target.rlSearchTitle = null;
      target.mListProductFile = null;
      target.tl = null;
    }
  }
}
