/*
 * Wires the layout views of a CustomerProjectActivity into its fields and routes clicks on the
 * search button to onViewClicked. bind looks up each view by id as required, checks its type,
 * assigns it to the target field, and returns an InnerUnbinder that remembers the clickable view.
 * Calling unbind on that object nulls the fields and removes the click listener, and a second call
 * throws.
 */
package com.elneto.esh.activity.workorder;

import com.elneto.esh.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.view.searchview.SimpleSearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomerProjectActivity$$ViewBinder<T extends CustomerProjectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so the clickable view can be stored on it while binding goes
    // on.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.cp_simpleSearchView, "field 'cpSimpleSearchView'");
    finder.castView(view, R.id.cp_simpleSearchView, "field 'cpSimpleSearchView'");
    target.cpSimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tvGoSearch' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_goSearch, "field 'tvGoSearch'");
    target.tvGoSearch = (TextView) view;
    // Kept so unbind can detach the click listener from the view itself without reading the
    // activity's field.
    viewBinding.searchButton = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession before forwarding
    // to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycle_customerProject, "field 'recycleCustomerProject'");
    finder.castView(view, R.id.recycle_customerProject, "field 'recycleCustomerProject'");
    target.recycleCustomerProject = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.refresh_customerProject, "field 'refreshCustomerProject'");
    finder.castView(view, R.id.refresh_customerProject, "field 'refreshCustomerProject'");
    target.refreshCustomerProject = (SmartRefreshLayout) view;
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CustomerProjectActivity> implements Unbinder {
    private T target;

    View searchButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target marks bindings already cleared, so unbinding twice fails loudly instead of
      // touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.cpSimpleSearchView = null;
      searchButton.setOnClickListener(null);
      target.tvGoSearch = null;
      target.recycleCustomerProject = null;
      target.refreshCustomerProject = null;
    }
  }
}
