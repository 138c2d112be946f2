/*
 * Binds PlayVideoActivity's views in ButterKnife's style: bind finds the required VideoView and
 * the view with id img, stores the first in the activity's field and routes clicks on the second
 * to onViewClicked. The returned unbinder keeps the clicked view so it can remove the listener
 * later.
 */
package com.elneto.esh.activity;

import android.view.View;

import com.elneto.esh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class PlayVideoActivity$$ViewBinder<T extends PlayVideoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, and the string names the field in that error.
    view = finder.findRequiredView(source, R.id.videoView, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.videoView, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.img, "method 'onViewClicked'");
    unbinder.actionView = view;
    // DebouncingOnClickListener lets ButterKnife drop rapid repeat clicks before calling the
    // activity.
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

  protected static class InnerUnbinder<T extends PlayVideoActivity> implements Unbinder {
    View actionView;
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because the target was cleared by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    protected void releaseFields(T target) {
        // Clears the bound field and the click listener so neither keeps the activity reachable.
        target.videoView = null;
      actionView.setOnClickListener(null);
    }
  }
}
