/*
 * Binds the activity's list view and button from its layout into the activity's package-visible
 * fields through Butter Knife. It returns an unbinder that later sets those same two fields back
 * to null. bind must run before the activity uses either field, and unbind may run only once.
 */
package com.elneto.esh.activity.application.customerservice.shoporder;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class CallCenterShopOrderDetailGoodsActivity$$ViewBinder<T extends CallCenterShopOrderDetailGoodsActivity>
  implements ViewBinder<T>
{
  public Unbinder bind(Finder finder, T target, Object source)
  {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is not in the layout, and its message quotes the field
    // name, so a missing view shows up at bind time rather than as a later null.
    View view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
    finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
    target.xlist_view = ((XListView)view);
    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = ((Button)view);
    return unbinder;
  }
  
  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<>(target);
  }
  
  protected static class InnerUnbinder<T extends CallCenterShopOrderDetailGoodsActivity>
    implements Unbinder
  {
    private T target;
    
    protected InnerUnbinder(T target)
    {
      this.target = target;
    }
    
    /**
     * The target is cleared and then dropped, so a second call reaches the exception instead of
     * clearing again.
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
      target.btn = null;
    }
  }
}
