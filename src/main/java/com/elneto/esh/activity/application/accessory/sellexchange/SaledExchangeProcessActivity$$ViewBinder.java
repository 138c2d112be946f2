/*
 * Binds the single list view of SaledExchangeProcessActivity through ButterKnife and returns an
 * unbinder that clears it again. bind requires R.id.xlist_view to be present in source and to be
 * an XListView. unbind nulls the field and the stored target, and a second call throws
 * IllegalStateException.
 */
package com.elneto.esh.activity.application.accessory.sellexchange;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class SaledExchangeProcessActivity$$ViewBinder<T extends SaledExchangeProcessActivity> implements
  ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view = finder.findRequiredView(source, 
            R.id.xlist_view, "field 'xlist_view'");
    finder.castView(view, 
            R.id.xlist_view, "field 'xlist_view'");
    target.xlist_view = ((XListView)view);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SaledExchangeProcessActivity>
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
      // A null target means unbind has already run.
      if (this.target == null)
        throw new IllegalStateException("Bindings already cleared.");
      clearFields(this.target);
      this.target = null;
    }

    protected void clearFields(T target)
    {
      target.xlist_view = null;
    }
  }
}
