/*
 * Butter Knife binding for the staff-choosing screen. bind finds the indicator, frame and title
 * views by id, casts each one and stores it in the activity's field, and attaches no click
 * handlers. The InnerUnbinder sets those three fields to null on unbind and throws if unbind is
 * called a second time.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class WorkOrderChoosePrincipalActivity$$ViewBinder<T extends WorkOrderChoosePrincipalActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.indicator_view, "field 'indicator_view'");
    finder.castView(view, R.id.indicator_view, "field 'indicator_view'");
    target.indicator_view = (FixedIndicatorView) view;
    view = finder.findRequiredView(source, R.id.frame_layout, "field 'frame_layout'");
    finder.castView(view, R.id.frame_layout, "field 'frame_layout'");
    target.frame_layout = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    finder.castView(view, R.id.title_layout, "field 'title_layout'");
    target.title_layout = (TitleLayout) view;
    // No views are recorded on the unbinder because there are no listeners to detach.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkOrderChoosePrincipalActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first release, which is how a repeated call is detected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Only the activity's three view fields are cleared; the views themselves are not changed.
     */
    protected void releaseViews(T target) {
      target.indicator_view = null;
      target.frame_layout = null;
      target.title_layout = null;
    }
  }
}
