/*
 * Binds three fields and click handling on a CustomerMultipleActivity: three views forward
 * debounced clicks to onViewClicked, and the unbinder keeps those three views so it can detach
 * their listeners when the fields are cleared.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class CustomerMultipleActivity$$ViewBinder<T extends CustomerMultipleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.checkbox_status, "field 'cpSimpleSearchView'");
    target.cpSimpleSearchView = finder.castView(view, R.id.checkbox_status, "field 'cpSimpleSearchView'");
    // This view is both the tvGoSearch field and a click source, so the description names both in
    // the missing-view error.
    view = finder.findRequiredView(source, R.id.tv_constractGender, "field 'tvGoSearch' and method 'onViewClicked'");
    target.tvGoSearch = finder.castView(view, R.id.tv_constractGender, "field 'tvGoSearch'");
    // Kept on the unbinder because its listener must still be removed after the field itself is
    // nulled.
    unbinder.searchButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sign_name, "field 'listView'");
    target.listView = finder.castView(view, R.id.tv_sign_name, "field 'listView'");
    // Bound for its click only; the unbinder's reference is the only handle left for clearing its
    // listener.
    view = finder.findRequiredView(source, R.id.shaixuanOrder, "method 'onViewClicked'");
    unbinder.confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_video, "method 'onViewClicked'");
    unbinder.backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomerMultipleActivity> implements Unbinder {
    private T target;

    View searchButtonView;

    View confirmButtonView;

    View backButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.cpSimpleSearchView = null;
      // Detaching the listeners stops these views from calling onViewClicked on an activity whose
      // fields have been cleared.
      searchButtonView.setOnClickListener(null);
      target.tvGoSearch = null;
      target.listView = null;
      confirmButtonView.setOnClickListener(null);
      backButtonView.setOnClickListener(null);
    }
  }
}
