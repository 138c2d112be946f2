/*
 * Binds the views of SystemMessageActivity by resource id into the activity's fields, and gives
 * rl_select_state a debounced click listener that calls target.onViewClicked. bind looks up each
 * view in a fixed order and returns an InnerUnbinder. That unbinder's unbind nulls every bound
 * field and detaches the click listener. Calling unbind a second time throws.
 */
package com.elneto.esh.activity.msg;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SystemMessageActivity$$ViewBinder<T extends SystemMessageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the clickable view can be stored on it while
    // binding goes on.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source, and the description string is
    // used in that error message.
    view = finder.findRequiredView(source, R.id.mRefresh, "field 'mRefresh'");
    finder.castView(view, R.id.mRefresh, "field 'mRefresh'");
    target.mRefresh = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (ListView) view;
    view = finder.findRequiredView(source, R.id.tv_select_state, "field 'tv_select_state'");
    finder.castView(view, R.id.tv_select_state, "field 'tv_select_state'");
    target.tv_select_state = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_arrow_type, "field 'img_arrow_type'");
    finder.castView(view, R.id.img_arrow_type, "field 'img_arrow_type'");
    target.img_arrow_type = (CheckBox) view;
    // The description names both the field and the click method, because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.rl_select_state, "field 'rl_select_state' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_select_state, "field 'rl_select_state'");
    target.rl_select_state = (RelativeLayout) view;
    // The view is kept on the unbinder so releaseViews can remove its listener even though
    // target.rl_select_state has been nulled by then.
    unbinder.selectStateView = view;
    // The debouncing listener drops a click that follows closely on another one and forwards the
    // rest to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SystemMessageActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind, and is set to null afterwards so a repeated unbind
     * can be detected.
     */
    private T target;

    View selectStateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null target marks an unbinder that has already run, so a second call fails here
      // instead of touching released fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      target.mRefresh = null;
      target.list_view = null;
      target.tv_select_state = null;
      target.img_arrow_type = null;
      // The listener is cleared through the stored view, which breaks the link from the view back
      // to the activity's method.
      selectStateView.setOnClickListener(null);
      target.rl_select_state = null;
      target.tl = null;
    }
  }
}
