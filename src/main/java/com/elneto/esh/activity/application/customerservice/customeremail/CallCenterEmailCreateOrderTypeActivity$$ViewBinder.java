/*
 * Binds the activity's list view and title layout by view id when bind is called, then returns an
 * unbinder that holds the activity. A single unbind call sets both fields back to null, and any
 * later call fails.
 */
package com.elneto.esh.activity.application.customerservice.customeremail;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class CallCenterEmailCreateOrderTypeActivity$$ViewBinder<T extends CallCenterEmailCreateOrderTypeActivity> implements ViewBinder<T>
{

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source)
  {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    // castView checks that the found view fits the field's type and names the field in any error,
    // before the direct cast on the next line stores it.
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (ListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CallCenterEmailCreateOrderTypeActivity> implements Unbinder
  {
    private T target;

    protected InnerUnbinder(T target)
    {
      this.target = target;
    }

    @Override
    public final void unbind()
    {
      // The target is set to null after the first unbind, so a second call ends up here.
      if (target == null)
      {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindFields(target);

      target = null;
    }

    protected void unbindFields(T target)
    {
      target.list_view = null;
      target.tl = null;
    }
  }
}
