/*
 * Binds the activity's list view and title bar from its layout through Butter Knife. It returns an
 * unbinder that sets both fields back to null. bind must finish before the activity's initView
 * uses list_view or tl, and unbind works only once.
 */
package com.elneto.esh.activity.application.customerservice.shopreturnexchange;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class CallCenterReturnExchangePayDetailActivity$$ViewBinder<T extends CallCenterReturnExchangePayDetailActivity>
  implements ViewBinder<T>
{
  public Unbinder bind(Finder finder, T target, Object source)
  {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The lookup fails at bind time if the layout has no view with this id; the quoted field name
    // appears in the error.
    View view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = ((XListView)view);
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = ((TitleLayout)view);
    return unbinder;
  }
  
  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<>(target);
  }
  
  protected static class InnerUnbinder<T extends CallCenterReturnExchangePayDetailActivity>
    implements Unbinder
  {
    private T target;
    
    protected InnerUnbinder(T target)
    {
      this.target = target;
    }
    
    /**
     * After the first call the target is null, so any later call throws.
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
      target.list_view = null;
      target.tl = null;
    }
  }
}
