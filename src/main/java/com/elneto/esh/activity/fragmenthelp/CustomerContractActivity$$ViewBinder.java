/*
 * Binds the contract list screen's view fields and click handlers to the views found in a source
 * by id, and later undoes that binding. bind finds each required view, casts it and stores it in
 * the target's field. For the five clickable views, it also keeps the view in the unbinder and
 * attaches a listener that forwards to target.onViewClicked. InnerUnbinder uses those kept views
 * to remove the listeners, nulls the target's fields and then drops the target. Each unbinder is
 * meant to be unbound once after bind.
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

public class CustomerContractActivity$$ViewBinder<T extends CustomerContractActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass can return its own InnerUnbinder subclass
    // without changing bind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when no view has this id, and the description text names the field or
    // method in that error.
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
    target.tv_goSearch = (TextView) view;
    // The view is kept here as well as on the target, because unbindViews needs it to remove the
    // click listener.
    unbinder.tvGoSearchView = view;
    // ButterKnife's debouncing listener collapses rapid repeat clicks, so each press reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_add, "field 'img_add' and method 'onViewClicked'");
    finder.castView(view, R.id.img_add, "field 'img_add'");
    target.img_add = (ImageView) view;
    unbinder.imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_choose, "field 'img_choose' and method 'onViewClicked'");
    finder.castView(view, R.id.img_choose, "field 'img_choose'");
    target.img_choose = (ImageView) view;
    unbinder.imgChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    finder.castView(view, R.id.tv_show, "field 'tv_show'");
    target.tv_show = (TextView) view;
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    finder.castView(view, R.id.ll_show, "field 'll_show'");
    target.ll_show = (LinearLayout) view;
    // back and reset have no field on the target, so the unbinder is the only holder of these
    // views.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reset, "method 'onViewClicked'");
    unbinder.resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the clickable views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends CustomerContractActivity> implements Unbinder {
    private T target;

    View tvGoSearchView;

    View imgAddView;

    View imgChooseView;

    View backView;

    View resetView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Listeners are removed from the kept views before the target's fields are nulled, so a click
     * arriving later cannot reach the screen.
     */
    protected void unbindViews(T target) {
      target.list_view = null;

      tvGoSearchView.setOnClickListener(null);
      target.tv_goSearch = null;

      imgAddView.setOnClickListener(null);
      target.img_add = null;

      imgChooseView.setOnClickListener(null);
      target.img_choose = null;
      target.tv_show = null;
      target.mySimpleSearchView = null;
      target.ll_show = null;

      backView.setOnClickListener(null);
      resetView.setOnClickListener(null);
    }
  }
}
