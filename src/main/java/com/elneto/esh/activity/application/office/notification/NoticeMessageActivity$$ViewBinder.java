/*
 * Binds a NoticeMessageActivity to its layout through ButterKnife. bind looks up each required
 * view by ID and assigns it to the matching package-visible field on the target, then routes
 * clicks on the category and sort containers to onViewClicked. The returned InnerUnbinder keeps
 * those two clickable views so unbind can later null every bound field and drop both click
 * listeners. bind is meant to run once per target, followed by at most one unbind.
 */
package com.elneto.esh.activity.application.office.notification;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class NoticeMessageActivity$$ViewBinder<T extends NoticeMessageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be stored on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    android.view.View view;
    // findRequiredView fails, naming the quoted field, when the layout lacks the ID, so every view
    // bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
    finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
    target.xlist_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.search_view, "field 'search_view'");
    finder.castView(view, R.id.search_view, "field 'search_view'");
    target.search_view = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.tv_select_category, "field 'tv_select_category'");
    finder.castView(view, R.id.tv_select_category, "field 'tv_select_category'");
    target.tv_select_category = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_select_state, "field 'tv_select_state'");
    finder.castView(view, R.id.tv_select_state, "field 'tv_select_state'");
    target.tv_select_state = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    finder.castView(view, R.id.title_layout, "field 'title_layout'");
    target.title_layout = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.img_arrow_type, "field 'img_arrow_type'");
    finder.castView(view, R.id.img_arrow_type, "field 'img_arrow_type'");
    target.img_arrow_type = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.rl_category, "method 'onViewClicked'");
    unbinder.titleClickView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a double tap opens the category chooser only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_select_state, "method 'onViewClicked'");
    // Kept so unBind can clear this listener; the target has no field for the container itself.
    unbinder.filterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NoticeMessageActivity> implements Unbinder {
    /**
     * Set to null by the first unbind, which is how a repeated call is detected.
     */
    private T target;

    View titleClickView;

    View filterClickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws rather than silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unBind(target);
      target = null;
    }

    protected void unBind(T target) {
      target.xlist_view = null;
      target.search_view = null;
      target.tv_select_category = null;
      target.tv_select_state = null;
      target.title_layout = null;
      target.img_arrow_type = null;
      // Clearing the listeners releases the anonymous listeners, which hold the target.
      titleClickView.setOnClickListener(null);
      filterClickView.setOnClickListener(null);
    }
  }
}
