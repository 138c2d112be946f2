/*
 * Binds the activity's single list view from its layout into the activity's xlist_view field
 * through Butter Knife. It returns an unbinder that sets that field back to null. The field is
 * usable only between bind and unbind, and unbind throws if it is called a second time.
 */
package com.elneto.esh.activity.application.customerservice.shoporder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class CallCenterShopOrderProcessActivity$$ViewBinder<T extends CallCenterShopOrderProcessActivity>
  implements ViewBinder<T>
{
  public Unbinder bind(Finder finder, T target, Object source)
  {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A layout without this id fails here, with the quoted field name in the message.
    View view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
    finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
    target.xlist_view = ((XListView)view);
    return unbinder;
  }
  
  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<>(target);
  }
  
  protected static class InnerUnbinder<T extends CallCenterShopOrderProcessActivity>
    implements Unbinder
  {
    private T target;
    
    protected InnerUnbinder(T target)
    {
      this.target = target;
    }
    
    /**
     * Dropping the target after clearing is what makes a repeated call throw.
     */
    public final void unbind()
    {
      T target = this.target;
      if (target != null)
      {
        clearFields(target);
        this.target = null;
        return;
      }
      throw new IllegalStateException("Bindings already cleared.");
    }
    
    protected void clearFields(T target)
    {
      target.xlist_view = null;
    }
  }
}
