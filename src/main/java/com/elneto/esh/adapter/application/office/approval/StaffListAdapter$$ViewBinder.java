/*
 * Attaches three views of a staff row to the adapter's package-private fields and hands back an
 * unbinder that clears them. bind looks up each required view by id through the Finder, checks its
 * type with castView, then assigns it. The InnerUnbinder it returns keeps the target until unbind
 * runs, which nulls the fields once.
 */
package com.elneto.esh.adapter.application.office.approval;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

public class StaffListAdapter$$ViewBinder<T extends StaffListAdapter>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails instead of returning null when the id is absent from source, so every
    // field is set when bind returns.
    View view = finder.findRequiredView(source, R.id.iv_staffImage, "field 'ivStaffImage'");
    finder.castView(view, R.id.iv_staffImage, "field 'ivStaffImage'");
    target.ivStaffImage = ((RoundedImageView)view);
    view = finder.findRequiredView(source, R.id.tv_staffName, "field 'tvStaffName'");
    finder.castView(view, R.id.tv_staffName, "field 'tvStaffName'");
    target.tvStaffName = ((TextView)view);
    view = finder.findRequiredView(source, R.id.radioStaff, "field 'radioStaff'");
    finder.castView(view, R.id.radioStaff, "field 'radioStaff'");
    target.radioStaff = ((RadioButton)view);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends StaffListAdapter>
    implements Unbinder
  {
    private T target;

    protected InnerUnbinder(T target)
    {
      this.target = target;
    }

    @Override
    public final void unbind()
    {
      T boundTarget = this.target;
      // A second unbind throws, because the first one sets target to null below.
      if (boundTarget == null)
        throw new IllegalStateException("Bindings already cleared.");
      releaseViews(boundTarget);
      this.target = null;
    }

    protected void releaseViews(T target)
    {
      target.ivStaffImage = null;
      target.tvStaffName = null;
      target.radioStaff = null;
    }
  }
}
