package com.elneto.esh.activity.workorder;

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
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131296466, "field 'cpSimpleSearchView'");
    finder.castView(view, 2131296466, "field 'cpSimpleSearchView'");
    target.cpSimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, 2131298120, "field 'tvGoSearch' and method 'onViewClicked'");
    finder.castView(view, 2131298120, "field 'tvGoSearch'");
    target.tvGoSearch = (TextView) view;
    viewBinding.searchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, 2131297495, "field 'recycleCustomerProject'");
    finder.castView(view, 2131297495, "field 'recycleCustomerProject'");
    target.recycleCustomerProject = (RecyclerView) view;
    view = finder.findRequiredView(source, 2131297510, "field 'refreshCustomerProject'");
    finder.castView(view, 2131297510, "field 'refreshCustomerProject'");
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
