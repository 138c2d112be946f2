/*
 * Connects WorkOrderCustomerProjectActivity's layout views to its fields and wires its search
 * button, and later undoes this. bind looks up each view by resource id, checks its type, stores
 * it in the target's field and returns an InnerUnbinder. The search button is also stored in that
 * unbinder so its click listener can be removed afterwards. unbind nulls all five bound fields and
 * detaches the listener, and it may be called only once.
 */
package com.elneto.esh.activity.common;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkOrderCustomerProjectActivity$$ViewBinder<T extends WorkOrderCustomerProjectActivity> implements ViewBinder<T> {
  /**
   * Binds in a fixed order, and each view must be present. findRequiredView treats a missing id as
   * an error and uses the quoted description in its message, and castView checks the type before
   * the cast that follows it.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so the search button can be stored in it while binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.cp_simpleSearchView, "field 'cpSimpleSearchView'");
    finder.castView(view, R.id.cp_simpleSearchView, "field 'cpSimpleSearchView'");
    target.cpSimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tvGoSearch' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_goSearch, "field 'tvGoSearch'");
    target.tvGoSearch = (TextView) view;
    unbinder.goSearchView = view;
    // Clicks reach target.onViewClicked, which switches on the view id. The debouncing base class
    // drops a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.recycle_customerProject, "field 'recycleCustomerProject'");
    finder.castView(view, R.id.recycle_customerProject, "field 'recycleCustomerProject'");
    target.recycleCustomerProject = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.refresh_customerProject, "field 'refreshCustomerProject'");
    finder.castView(view, R.id.refresh_customerProject, "field 'refreshCustomerProject'");
    target.refreshCustomerProject = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass of this binder can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkOrderCustomerProjectActivity> implements Unbinder {
    private T target;

    /**
     * Holds the search button itself, so clearFields can still remove its click listener after
     * target.tvGoSearch has been nulled.
     */
    View goSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is set to null at the end of the first unbind, so a second call fails here instead
      // of clearing the fields again.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.cpSimpleSearchView = null;
      goSearchView.setOnClickListener(null);
      target.tvGoSearch = null;
      target.recycleCustomerProject = null;
      target.refreshCustomerProject = null;
      target.tl = null;
    }
  }
}
