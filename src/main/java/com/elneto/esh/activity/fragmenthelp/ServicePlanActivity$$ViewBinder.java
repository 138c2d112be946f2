/*
 * Binds the views of a ServicePlanActivity to its fields and click handling through the Butter
 * Knife library, and returns an Unbinder that can later undo those bindings. bind looks up each
 * required view by resource id, casts it to the field's type and assigns it, and for clickable
 * views attaches a debouncing listener that forwards the click to target.onViewClicked. Views that
 * got a listener are also stored on the InnerUnbinder, so unbind can clear those listeners and
 * null the target's fields once.
 */
package com.elneto.esh.activity.fragmenthelp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;

/**
 * Binder for ServicePlanActivity or a subclass; it reads and writes the package-visible view
 * fields directly.
 */
public class ServicePlanActivity$$ViewBinder<T extends ServicePlanActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first so that each view given a listener below can be recorded on it as
    // it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the member being bound and is only used to report a missing or
    // wrongly typed view.
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    target.list_view = finder.<XListView>castView(view, R.id.list_view, "field 'list_view'");
    view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch' and method 'onViewClicked'");
    target.tv_goSearch = finder.<TextView>castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
    // The raw view is kept because unbindViews clears listeners through these references, not
    // through the target's fields.
    unbinder.goSearchView = view;
    // All five click listeners forward to the same onViewClicked, which tells the sources apart by
    // view id; the debouncing base class drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.img_add, "field 'img_add' and method 'onViewClicked'");
    target.img_add = finder.<ImageView>castView(view, R.id.img_add, "field 'img_add'");
    unbinder.addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.img_choose, "field 'img_choose' and method 'onViewClicked'");
    target.img_choose = finder.<ImageView>castView(view, R.id.img_choose, "field 'img_choose'");
    unbinder.chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    target.tv_show = finder.<TextView>castView(view, R.id.tv_show, "field 'tv_show'");
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = finder.<SimpleSearchView>castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    target.ll_show = finder.<LinearLayout>castView(view, R.id.ll_show, "field 'll_show'");
    // rl_back has no field on the target, only a click handler, so its view is held only by the
    // unbinder.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_reset, "method 'onViewClicked'");
    unbinder.resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target and the five clickable views until unbind is called.
   */
  protected static class InnerUnbinder<T extends ServicePlanActivity> implements Unbinder {
    private T target;

    View goSearchView;
    View addView;
    View chooseView;
    View backView;
    View resetView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target null and throws, so bindings can be cleared only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Cleared after unbindViews so that the check above catches any later call.
      this.target = null;
    }

    /**
     * Nulls every field bind assigned and removes the listener from each of the five clickable
     * views, leaving the views themselves untouched.
     */
    protected void unbindViews(T target) {
      target.list_view = null;
      goSearchView.setOnClickListener(null);
      target.tv_goSearch = null;
      addView.setOnClickListener(null);
      target.img_add = null;
      chooseView.setOnClickListener(null);
      target.img_choose = null;
      target.tv_show = null;
      target.mySimpleSearchView = null;
      target.ll_show = null;
      backView.setOnClickListener(null);
      resetView.setOnClickListener(null);
    }
  }
}
