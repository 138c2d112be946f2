/*
 * Binds a HomeProjectQualityActivity to its layout with the Butter Knife library. bind looks up
 * each required view by id, casts it and stores it in the activity's package-visible fields.
 * Clicks on the create image and on the filter-delete view go to the activity's onViewClicked.
 * bind returns an InnerUnbinder that keeps those two clicked views, so unbind can later null the
 * fields and detach both listeners. unbind is allowed once per bind.
 */
package com.elneto.esh.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class HomeProjectQualityActivity$$ViewBinder<T extends HomeProjectQualityActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is protected so a subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    finder.castView(view, R.id.tv_show, "field 'tv_show'");
    target.tv_show = (TextView) view;
    // The description names both the field and the method, so a failed lookup reports every use of
    // this id.
    view = finder.findRequiredView(source, R.id.img_create, "field 'img_create' and method 'onViewClicked'");
    finder.castView(view, R.id.img_create, "field 'img_create'");
    target.img_create = (ImageView) view;
    // The view is kept on the unbinder so that unbindViews can remove its click listener.
    unbinder.createView = view;
    // The debouncing listener filters rapid repeated taps before forwarding the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    finder.castView(view, R.id.ll_show, "field 'll_show'");
    target.ll_show = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // img_filter_delete has no field on the activity; only its listener is bound, so clearView is
    // the only reference to it.
    view = finder.findRequiredView(source, R.id.img_filter_delete, "method 'onViewClicked'");
    unbinder.clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeProjectQualityActivity> implements Unbinder {
    View createView;
    View clearView;
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a finished unbind, so a second call throws instead of silently
      // clearing again.
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(this.target);
      this.target = null;
    }

    protected void unbindViews(T target) {
      target.list_view = null;
      target.tv_show = null;
      // Listeners are cleared through the stored views, so the activity's fields play no part in
      // detaching them.
      this.createView.setOnClickListener(null);
      target.img_create = null;
      target.mySimpleSearchView = null;
      target.ll_show = null;
      target.tl = null;
      this.clearView.setOnClickListener(null);
    }
  }
}
