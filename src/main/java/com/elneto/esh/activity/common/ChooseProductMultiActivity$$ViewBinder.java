/*
 * Looks up the seven views the multi-product picker needs from the given source by resource ID,
 * casts each one to its declared field type and stores it on the target activity. It then returns
 * an unbinder that later nulls those same seven fields. Binding must happen before unbinding, and
 * each unbinder can be used only once.
 */
package com.elneto.esh.activity.common;

import com.elneto.esh.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class ChooseProductMultiActivity$$ViewBinder<T extends ChooseProductMultiActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the ID is absent from the source, and the quoted field name goes
    // into that failure message. A layout missing any of these IDs therefore stops binding at the
    // first missing one.
    View view = finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
    finder.castView(view, R.id.mListView, "field 'mListView'");
    target.mListView = (ListView) view;
    View view1 = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    finder.castView(view1, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view1;
    View view2 = finder.findRequiredView(source, R.id.mXListView, "field 'mXListView'");
    finder.castView(view2, R.id.mXListView, "field 'mXListView'");
    target.mXListView = (XListView) view2;
    View view3 = finder.findRequiredView(source, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
    finder.castView(view3, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
    target.mSimpleSearchView = (SimpleSearchView) view3;
    View view4 = finder.findRequiredView(source, R.id.mLlProductInfo, "field 'mLlProductInfo'");
    finder.castView(view4, R.id.mLlProductInfo, "field 'mLlProductInfo'");
    target.mLlProductInfo = (LinearLayout) view4;
    View view5 = finder.findRequiredView(source, R.id.mImgNodata, "field 'mImgNodata'");
    finder.castView(view5, R.id.mImgNodata, "field 'mImgNodata'");
    target.mImgNodata = (ImageView) view5;
    View view6 = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view6, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view6;
    return unbinder;
  }

  /**
   * Overridable, so a subclass binder can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.elneto.esh.activity.common.ChooseProductMultiActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is cleared after the first call, a second unbind fails loudly instead of
      // nulling the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, so the activity stops holding view references
     * after unbinding.
     */
    protected void unbind(T target) {
      target.mListView = null;
      target.mRecyclerView = null;
      target.mXListView = null;
      target.mSimpleSearchView = null;
      target.mLlProductInfo = null;
      target.mImgNodata = null;
      target.tl = null;
    }
  }
}
