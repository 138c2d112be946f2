/*
 * Connects a StaffDetailCertificateFragment to its layout by finding the required view with id
 * list_view in the given source, casting it to XListView and storing it in the fragment's
 * list_view field. bind creates the unbinder before the lookup and returns it. The unbinder's
 * unbind nulls list_view and then drops its target, so it works only once.
 */
package com.elneto.esh.fragment.application.organization.staff;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class StaffDetailCertificateFragment$$ViewBinder<T extends StaffDetailCertificateFragment>
  implements ViewBinder<T>
{
  public Unbinder bind(Finder paramFinder, T paramT, Object paramObject)
  {
    StaffDetailCertificateFragment$$ViewBinder.InnerUnbinder localInnerUnbinder = createUnbinder(paramT);
    View localView = paramFinder.findRequiredView(paramObject, R.id.list_view, "field 'list_view'");
    paramFinder.castView(localView, R.id.list_view, "field 'list_view'");
    paramT.list_view = ((XListView)localView);
    return localInnerUnbinder;
  }
  
  protected StaffDetailCertificateFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T paramT)
  {
    return new InnerUnbinder(paramT);
  }
  
  protected static class InnerUnbinder<T extends StaffDetailCertificateFragment>
    implements Unbinder
  {
    private T target;
    
    protected InnerUnbinder(T paramT)
    {
      this.target = paramT;
    }
    
    public final void unbind()
    {
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearFields(this.target);
      // Dropping the target makes a second unbind call fail with IllegalStateException instead of
      // clearing the fields again.
      this.target = null;
    }
    
    protected void clearFields(T paramT)
    {
      paramT.list_view = null;
    }
  }
}
