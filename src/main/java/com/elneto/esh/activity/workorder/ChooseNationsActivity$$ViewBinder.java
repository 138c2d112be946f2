/*
 * Binds the nation-picker activity's RecyclerView, SideIndexBar, overlay TextView and
 * SimpleSearchView fields from the source view through the Finder, and returns an unbinder that
 * nulls all four fields. The activity can use the fields only after bind has run, and each
 * unbinder can be released once.
 */
package com.elneto.esh.activity.workorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.nationpicker.SideIndexBar;
import com.elneto.esh.view.searchview.SimpleSearchView;

public class ChooseNationsActivity$$ViewBinder<T extends ChooseNationsActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required lookup fails on a missing id instead of leaving the field null, so the
    // activity can use all four views as soon as bind returns.
    view = (View) finder.findRequiredView(source, R.id.pull_to_load_progress, "field 'mRecycleNationPicker'");
    finder.castView(view, R.id.pull_to_load_progress, "field 'mRecycleNationPicker'");
    target.mRecycleNationPicker = (RecyclerView) view;
    view = (View) finder.findRequiredView(source, R.id.rl_select_war_in, "field 'mSideIndexBar'");
    finder.castView(view, R.id.rl_select_war_in, "field 'mSideIndexBar'");
    target.mSideIndexBar = (SideIndexBar) view;
    view = (View) finder.findRequiredView(source, R.id.tv_discipline, "field 'mTvOverlay'");
    finder.castView(view, R.id.tv_discipline, "field 'mTvOverlay'");
    target.mTvOverlay = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.rl_shouli, "field 'simpleSearchViewNation'");
    finder.castView(view, R.id.rl_shouli, "field 'simpleSearchViewNation'");
    target.simpleSearchViewNation = (SimpleSearchView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChooseNationsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null check makes unbind single-use. Dropping the target afterwards means the unbinder
      // no longer holds a reference to the activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      target.mRecycleNationPicker = null;
      target.mSideIndexBar = null;
      target.mTvOverlay = null;
      target.simpleSearchViewNation = null;
    }
  }
}
