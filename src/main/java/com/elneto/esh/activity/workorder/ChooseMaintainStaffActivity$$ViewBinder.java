/*
 * Binds the staff-picker activity's title TextView, RecyclerView and SmartRefreshLayout fields
 * from the source view through the Finder, and returns an unbinder that nulls those same three
 * fields. The activity can use the fields only after bind has run. An unbinder can be released
 * only once; a second unbind finds its target cleared and throws.
 */
package com.elneto.esh.activity.workorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseMaintainStaffActivity$$ViewBinder<T extends ChooseMaintainStaffActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails on a missing id instead of returning null, so each field assigned
    // here is set once bind returns. The quoted description names the field in any failure
    // message.
    view = (View) finder.findRequiredView(source, R.id.tv_principalPeople, "field 'mTvTitle'");
    finder.castView(view, R.id.tv_principalPeople, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.pullUpFromBottom, "field 'mRecycleMaintainStaff'");
    finder.castView(view, R.id.pullUpFromBottom, "field 'mRecycleMaintainStaff'");
    target.mRecycleMaintainStaff = (RecyclerView) view;
    view = (View) finder.findRequiredView(source, R.id.push_notification_style_1, "field 'mRefreshMaintainStaff'");
    finder.castView(view, R.id.push_notification_style_1, "field 'mRefreshMaintainStaff'");
    target.mRefreshMaintainStaff = (SmartRefreshLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChooseMaintainStaffActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after releaseViews is what makes a repeated unbind throw rather than
      // quietly running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      target.mTvTitle = null;
      target.mRecycleMaintainStaff = null;
      target.mRefreshMaintainStaff = null;
    }
  }
}
