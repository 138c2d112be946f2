/*
 * Connects a ReturnOrderFragment to its layout. bind looks up two required views in the source:
 * the list with id list_view_settlement goes into mXListView, and the LinearLayout with id ll_foot
 * goes into ll_no_per. It returns an unbinder whose unbind sets both fields back to null.
 */
package com.elneto.esh.fragment.fragmenthelp;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;

public class ReturnOrderFragment$$ViewBinder<T extends ReturnOrderFragment> implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T paramT, Object paramObject)
  {
    InnerUnbinder<T> localInnerUnbinder = createUnbinder(paramT);
    View view = (View) finder.findRequiredView(paramObject, R.id.list_view_settlement, "field 'mXListView'");
    finder.castView(view, R.id.list_view_settlement, "field 'mXListView'");
    paramT.mXListView = ((XListView)view);
    // A missing ll_foot view makes findRequiredView fail with the 'll_no_per' description, so both
    // ids must exist in the layout.
    View noPermissionView = (View) finder.findRequiredView(paramObject, R.id.ll_foot, "field 'll_no_per'");
    finder.castView(noPermissionView, R.id.ll_foot, "field 'll_no_per'");
    paramT.ll_no_per = ((LinearLayout)noPermissionView);
    return localInnerUnbinder;
  }
  
  protected InnerUnbinder<T> createUnbinder(T paramT)
  {
    return new InnerUnbinder<>(paramT);
  }
  
  protected static class InnerUnbinder<T extends ReturnOrderFragment>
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
      // target is cleared after the fields are released, so calling unbind a second time throws
      // IllegalStateException.
      releaseFields(currentTarget);
      this.target = null;
    }
    
    protected void releaseFields(T paramT)
    {
      paramT.mXListView = null;
      paramT.ll_no_per = null;
    }
  }
}
