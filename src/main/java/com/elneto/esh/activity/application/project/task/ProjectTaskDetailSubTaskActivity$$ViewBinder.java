/*
 * Binds the sub-task activity's list, create button and title bar to their layout views, and
 * routes the create button's clicks to target.onViewClicked. The unbinder keeps a reference to the
 * button view, so clearFields can detach its click listener as well as null the three fields.
 * unbind works once and throws if called again.
 */
package com.elneto.esh.activity.application.project.task;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class ProjectTaskDetailSubTaskActivity$$ViewBinder<T extends ProjectTaskDetailSubTaskActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = ((XListView) view);

    // This description names both the field and the click method, because a missing img_create
    // would break both bindings.
    view = finder.findRequiredView(source, R.id.img_create, "field 'img_create' and method 'onViewClicked'");
    finder.castView(view, R.id.img_create, "field 'img_create'");
    target.img_create = ((ImageView) view);
    // Stored in the unbinder because clearFields nulls target.img_create and still needs the view
    // to remove the listener.
    unbinder.clickView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so a quick double tap leads to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = ((TitleLayout) view);

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProjectTaskDetailSubTaskActivity> implements Unbinder {
    private T target;

    View clickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearFields(target);

      this.target = null;
    }

    protected void clearFields(T target) {
      target.list_view = null;

      // Removing the listener releases the anonymous listener's reference to the target activity.
      clickView.setOnClickListener(null);
      target.img_create = null;

      target.tl = null;
    }
  }
}
