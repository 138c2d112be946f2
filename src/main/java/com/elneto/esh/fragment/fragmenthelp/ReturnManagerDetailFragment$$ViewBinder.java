/*
 * Connects a ReturnManagerDetailFragment to its layout. bind finds the required list view with id
 * list_view_settlement in the source, checks its type and stores it in the fragment's list_view
 * field. It then returns an unbinder that later clears that field.
 */
package com.elneto.esh.fragment.fragmenthelp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;

public class ReturnManagerDetailFragment$$ViewBinder<T extends ReturnManagerDetailFragment> implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T paramT, Object paramObject)
  {
    InnerUnbinder<T> localInnerUnbinder = createUnbinder(paramT);
    // findRequiredView fails with this description text when the id is absent, so the layout must
    // contain this view.
    View view = (View) finder.findRequiredView(paramObject, R.id.list_view_settlement, "field 'list_view'");
    finder.castView(view, R.id.list_view_settlement, "field 'list_view'");
    paramT.list_view = ((XListView)view);
    return localInnerUnbinder;
  }
  
  protected InnerUnbinder<T> createUnbinder(T paramT)
  {
    return new InnerUnbinder<>(paramT);
  }
  
  protected static class InnerUnbinder<T extends ReturnManagerDetailFragment>
    implements Unbinder
  {
    private T target;
    
    protected InnerUnbinder(T paramT)
    {
      this.target = paramT;
    }
    
    @Override
    public final void unbind()
    {
      T currentTarget = this.target;
      if (currentTarget == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      // The field is released before target is dropped, so a second unbind hits the null check and
      // throws instead of passing silently.
      releaseFields(currentTarget);
      this.target = null;
    }
    
    protected void releaseFields(T paramT)
    {
      paramT.list_view = null;
    }
  }
}
