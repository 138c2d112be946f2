/*
 * Binds the activity's views to its fields and routes their clicks. bind looks up each required
 * view in source by resource id, casts it and stores it on the target. The clickable views each
 * get a debouncing listener that passes every click to the target's single onViewClicked. The
 * returned InnerUnbinder keeps references to those clickable views, so unbind can later null the
 * target's fields and remove the listeners.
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

public class AppCustomerProjectActivity$$ViewBinder<T extends com.elneto.esh.activity.fragmenthelp.AppCustomerProjectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // bound.
    com.elneto.esh.activity.fragmenthelp.AppCustomerProjectActivity$$ViewBinder.InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is not found in source, and the quoted text names the
    // field or method in that error message.
    view = finder.findRequiredView(source, R.id.list_view_settlement, "field 'list_view'");
    finder.castView(view, R.id.list_view_settlement, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tv_constractGender, "field 'tv_goSearch' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_constractGender, "field 'tv_goSearch'");
    target.tv_goSearch = (TextView) view;
    viewBinding.tvGoSearchView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // dispatched, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_chaoSongwode, "field 'img_add' and method 'onViewClicked'");
    finder.castView(view, R.id.fl_chaoSongwode, "field 'img_add'");
    target.img_add = (ImageView) view;
    viewBinding.addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.flip, "field 'img_choose' and method 'onViewClicked'");
    finder.castView(view, R.id.flip, "field 'img_choose'");
    target.img_choose = (ImageView) view;
    viewBinding.chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name_3, "field 'tv_show'");
    finder.castView(view, R.id.tv_name_3, "field 'tv_show'");
    target.tv_show = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_spec, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.ll_spec, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.ll_my_income, "field 'll_show'");
    finder.castView(view, R.id.ll_my_income, "field 'll_show'");
    target.ll_show = (LinearLayout) view;
    // These two views get only a click listener and the target has no field for them, so the
    // unbinder is the only place that keeps them for later cleanup.
    view = finder.findRequiredView(source, R.id.icon_group, "method 'onViewClicked'");
    viewBinding.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.forever, "method 'onViewClicked'");
    viewBinding.resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return viewBinding;
  }

  /**
   * This is a protected factory, so a subclass binder can supply an unbinder that also clears its
   * own extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.elneto.esh.activity.fragmenthelp.AppCustomerProjectActivity> implements Unbinder {
    /**
     * This is set to null once unbind has run, which is how a second call is detected.
     */
    private T target;

    View backView;

    View tvGoSearchView;

    View addView;

    View chooseView;

    View resetView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call to unbind throws instead of clearing the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Nulls each bound field on the target and removes every click listener set in bind. All five
     * view fields must have been filled by bind, or one of these calls throws a
     * NullPointerException.
     */
    protected void unbindViews(T target) {
      target.list_view = null;

      target.tv_goSearch = null;
      tvGoSearchView.setOnClickListener(null);

      target.img_add = null;
      addView.setOnClickListener(null);

      target.img_choose = null;
      chooseView.setOnClickListener(null);

      target.tv_show = null;

      target.mySimpleSearchView = null;

      target.ll_show = null;

      backView.setOnClickListener(null);
      resetView.setOnClickListener(null);
    }
  }
}
