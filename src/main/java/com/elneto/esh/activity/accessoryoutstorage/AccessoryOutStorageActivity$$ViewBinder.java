/*
 * Binds AccessoryOutStorageActivity's views through ButterKnife. bind looks up each required view
 * by id, casts it and stores it in the activity's fields. It also routes five clickable views to
 * the activity's single onViewClicked handler. The returned InnerUnbinder keeps its own references
 * to those clickable views, so unbind can detach their listeners and null the activity's fields.
 * Unbind is allowed once per bind.
 */
package com.elneto.esh.activity.accessoryoutstorage;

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

public class AccessoryOutStorageActivity$$ViewBinder<T extends AccessoryOutStorageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout. The description string names
    // the field or method in that error.
    view = (View) finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    view = (View) finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
    target.tv_goSearch = (TextView) view;
    // Held on the unbinder so that releaseViews can remove this listener without going through the
    // activity's field.
    unbinder.goSearchView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.img_add, "field 'img_add' and method 'onViewClicked'");
    finder.castView(view, R.id.img_add, "field 'img_add'");
    target.img_add = (ImageView) view;
    unbinder.addView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.img_choose, "field 'img_choose' and method 'onViewClicked'");
    finder.castView(view, R.id.img_choose, "field 'img_choose'");
    target.img_choose = (ImageView) view;
    unbinder.chooseView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    finder.castView(view, R.id.tv_show, "field 'tv_show'");
    target.tv_show = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) view;
    view = (View) finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    finder.castView(view, R.id.ll_show, "field 'll_show'");
    target.ll_show = (LinearLayout) view;
    // img_back and tv_reset have no field on the activity. Only their click listener is bound, and
    // the unbinder alone keeps the view.
    view = (View) finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    unbinder.backView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    unbinder.resetView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target and the five clicked views until unbind, so listeners can be removed even
   * after the activity's fields are nulled.
   */
  protected static class InnerUnbinder<T extends AccessoryOutStorageActivity> implements Unbinder {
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
      // A second unbind throws instead of touching the views again. Setting target to null
      // afterwards is what marks the bindings as cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Every listener set in bind is removed here and every field set in bind is nulled, so the
     * activity holds no bound views afterwards.
     */
    protected void releaseViews(T target) {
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
