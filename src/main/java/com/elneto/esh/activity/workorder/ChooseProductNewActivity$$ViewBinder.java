/*
 * Binds ChooseProductNewActivity to its layout. bind fills the activity's list, recycler and
 * empty-state image fields by id and routes clicks on the back button to onViewClicked. The
 * returned InnerUnbinder holds the back button view, which the activity does not store, so unbind
 * can remove its listener and null the three fields. unbind throws IllegalStateException on a
 * second call because target is cleared after the first.
 */
package com.elneto.esh.activity.workorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.elneto.esh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ChooseProductNewActivity$$ViewBinder<T extends ChooseProductNewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ChooseProductNewActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
    finder.castView(view, R.id.mListView, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.mImgNodata, "field 'mImgNodata'");
    finder.castView(view, R.id.mImgNodata, "field 'mImgNodata'");
    target.mImgNodata = (ImageView) view;
    // The description names the method rather than a field, since this view is kept only in the
    // unbinder and never assigned to the activity.
    view = finder.findRequiredView(source, R.id.backButton, "method 'onViewClicked'");
    unbinder.backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChooseProductNewActivity> implements Unbinder {
    private T target;

    View backButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Clears the same fields bind assigned; a binding added to bind needs a matching line here.
     */
    protected void clearFields(T target) {
      target.mListView = null;
      target.mRecyclerView = null;
      target.mImgNodata = null;
      backButton.setOnClickListener(null);
    }
  }
}
