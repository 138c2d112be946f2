/*
 * Connects a ServicePlanDetailFragment to its layout. bind finds the required list view with id
 * list_view_settlement in the source, checks its type and stores it in list_view. It returns an
 * unbinder that sets that field back to null.
 */
package com.elneto.esh.fragment.fragmenthelp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;

public class ServicePlanDetailFragment$$ViewBinder<T extends ServicePlanDetailFragment> implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T fragment, Object source)
  {
    InnerUnbinder<T> unbind = createUnbinder(fragment);
    View view = (View) finder.findRequiredView(source, R.id.list_view_settlement, "field 'list_view'");
    finder.castView(view, R.id.list_view_settlement, "field 'list_view'");
    fragment.list_view = ((XListView)view);
    return unbind;
  }
  
  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<>(target);
  }
  
  protected static class InnerUnbinder<T extends ServicePlanDetailFragment>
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
      T currentTarget = this.target;
      if (currentTarget == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      // The field is cleared before target, so calling unbind twice throws IllegalStateException
      // rather than touching a released fragment.
      releaseFields(currentTarget);
      this.target = null;
    }
    
    protected void releaseFields(T target)
    {
      target.list_view = null;
    }
  }
}
