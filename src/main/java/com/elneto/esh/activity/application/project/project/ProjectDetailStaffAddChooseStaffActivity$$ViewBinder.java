/*
 * Binds the staff-choosing activity's views. It looks up each required view by id and casts it
 * into the matching activity field. It also sends debounced clicks on the network row to the
 * activity's onViewClicked. The returned unbinder nulls those fields and detaches the click
 * listener, and it can be used only once.
 */
package com.elneto.esh.activity.application.project.project;

import android.view.View;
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

@SuppressWarnings("unchecked")
public class ProjectDetailStaffAddChooseStaffActivity$$ViewBinder<T extends ProjectDetailStaffAddChooseStaffActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so it can keep the clickable view, whose listener
    // must be removed when unbinding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
    target.mSimpleSearchView = finder.castView(view, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
    view = finder.findRequiredView(source, R.id.rl_search_title, "field 'rlSearchTitle'");
    target.rlSearchTitle = finder.castView(view, R.id.rl_search_title, "field 'rlSearchTitle'");
    view = finder.findRequiredView(source, R.id.mListProductFile, "field 'mListProductFile'");
    target.mListProductFile = finder.castView(view, R.id.mListProductFile, "field 'mListProductFile'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    view = finder.findRequiredView(source, R.id.tv_net, "field 'tv_net'");
    target.tv_net = finder.castView(view, R.id.tv_net, "field 'tv_net'");
    // The network row is not stored on the activity; only the unbinder keeps it, so that
    // clearViews can detach its listener later.
    unbinder.netView = view = finder.findRequiredView(source, R.id.ll_net, "method 'onViewClicked'");
    // The Butter Knife debouncing listener drops rapid repeat clicks, so a double tap opens the
    // network chooser once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return their own unbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProjectDetailStaffAddChooseStaffActivity> implements Unbinder {
    private T target;

    View netView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already cleared, so a second unbind throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.mSimpleSearchView = null;
      target.rlSearchTitle = null;
      target.mListProductFile = null;
      target.tl = null;
      target.tv_net = null;

      // Removing the listener drops the anonymous listener's reference to the activity after
      // unbinding.
      netView.setOnClickListener(null);
    }
  }
}
