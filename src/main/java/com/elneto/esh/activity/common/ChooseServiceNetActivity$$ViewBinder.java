/*
 * Looks up the recycler view, refresh container and title bar of a ChooseServiceNetActivity by
 * resource id, casts each one and stores it in the matching field. It returns an unbinder that
 * clears those three fields again. The activity's search view is not bound here; the activity
 * finds that one itself. bind must complete before the fields are used, and unbind may be called
 * only once.
 */
package com.elneto.esh.activity.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseServiceNetActivity$$ViewBinder<T extends ChooseServiceNetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup; createUnbinder is protected and can be overridden.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent, naming the field from the quoted label.
    view = finder.findRequiredView(source, R.id.mRecycleChooseNet, "field 'mRecycleChooseNet'");
    finder.castView(view, R.id.mRecycleChooseNet, "field 'mRecycleChooseNet'");
    target.mRecycleChooseNet = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.mRefreshChooseNet, "field 'mRefreshChooseNet'");
    finder.castView(view, R.id.mRefreshChooseNet, "field 'mRefreshChooseNet'");
    target.mRefreshChooseNet = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the activity reference until the first unbind; a null target later signals that the
   * bindings are already cleared.
   */
  protected static class InnerUnbinder<T extends ChooseServiceNetActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice fails here rather than repeating the clearing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Must null the same three fields that bind assigns.
     */
    protected void unbindViews(T target) {
      target.mRecycleChooseNet = null;
      target.mRefreshChooseNet = null;
      target.tl = null;
    }
  }
}
