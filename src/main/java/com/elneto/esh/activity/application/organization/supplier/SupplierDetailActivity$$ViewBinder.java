/*
 * Wires the supplier detail screen's views into its fields using Butter Knife. bind looks up seven
 * views by resource id in the given source, casts each one and stores it on the activity, then
 * returns an unbinder that later sets those same fields back to null. The unbinder holds the
 * activity reference only until unbind runs, so a second unbind fails.
 */
package com.elneto.esh.activity.application.organization.supplier;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class SupplierDetailActivity$$ViewBinder<T extends com.elneto.esh.activity.application.organization.supplier.SupplierDetailActivity>
  implements ViewBinder<T>
{
  public Unbinder bind(Finder finder, T target, Object source)
  {
    InnerUnbinder unbinder = createUnbinder(target);
    // findRequiredView throws when the id is absent from the source; the quoted field name only
    // feeds that error message.
    View view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    finder.castView(view, R.id.indicator, "field 'indicator'");
    target.indicator = ((FixedIndicatorView)view);
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    finder.castView(view, R.id.tv_name, "field 'tv_name'");
    target.tv_name = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    finder.castView(view, R.id.tv_state, "field 'tv_state'");
    target.tv_state = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    finder.castView(view, R.id.tv_num, "field 'tv_num'");
    target.tv_num = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_brand, "field 'tv_brand'");
    finder.castView(view, R.id.tv_brand, "field 'tv_brand'");
    target.tv_brand = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = ((TitleLayout)view);
    return unbinder;
  }
  
  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<>(target);
  }
  
  protected static class InnerUnbinder<T extends SupplierDetailActivity>
    implements Unbinder
  {
    /**
     * Held until unbind, then cleared to mark the bindings as released.
     */
    private T target;
    
    protected InnerUnbinder(T target)
    {
      this.target = target;
    }
    
    /**
     * Clears the fields once; the null check on target makes a second call throw instead of
     * silently doing nothing.
     */
    public final void unbind()
    {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearViews(target);
      this.target = null;
    }
    
    /**
     * Nulls exactly the seven fields assigned in bind, so a newly bound view needs a matching line
     * here.
     */
    protected void clearViews(T target)
    {
      target.indicator = null;
      target.tv_name = null;
      target.tv_phone = null;
      target.tv_state = null;
      target.tv_num = null;
      target.tv_brand = null;
      target.tl = null;
    }
  }
}
