/*
 * Binds the fourteen views of NetAllocationInfoDetailActivity's layout to its package-private
 * fields by resource id, and returns an unbinder that later nulls those same fields. Each lookup
 * uses ButterKnife's findRequiredView, which throws when the id is absent from the source, and
 * castView, which checks that the view has the field's type. bind must run once per target before
 * the activity touches any of those fields.
 */
package com.elneto.esh.activity.application.accessory.netallocation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class NetAllocationInfoDetailActivity$$ViewBinder<T extends NetAllocationInfoDetailActivity>
    implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    // The unbinder is made before any lookup so it holds the target from the start; it is returned
    // only once every field is assigned.
    NetAllocationInfoDetailActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    Object view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    finder.castView((View)view, R.id.tv_num, "field 'tv_num'");
    target.tv_num = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_net, "field 'tv_net'");
    finder.castView((View)view, R.id.tv_net, "field 'tv_net'");
    target.tv_net = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    finder.castView((View)view, R.id.tv_type, "field 'tv_type'");
    target.tv_type = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
    finder.castView((View)view, R.id.tv_code, "field 'tv_code'");
    target.tv_code = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    finder.castView((View)view, R.id.tv_name, "field 'tv_name'");
    target.tv_name = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_brand, "field 'tv_brand'");
    finder.castView((View)view, R.id.tv_brand, "field 'tv_brand'");
    target.tv_brand = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_spec, "field 'tv_spec'");
    finder.castView((View)view, R.id.tv_spec, "field 'tv_spec'");
    target.tv_spec = ((TextView)view);
    view = finder.findRequiredView(source, R.id.ll_spec, "field 'll_spec'");
    finder.castView((View)view, R.id.ll_spec, "field 'll_spec'");
    target.ll_spec = ((LinearLayout)view);
    view = finder.findRequiredView(source, R.id.tv_model, "field 'tv_model'");
    finder.castView((View)view, R.id.tv_model, "field 'tv_model'");
    target.tv_model = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tv_weight'");
    finder.castView((View)view, R.id.tv_weight, "field 'tv_weight'");
    target.tv_weight = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    finder.castView((View)view, R.id.tv_count, "field 'tv_count'");
    target.tv_count = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    finder.castView((View)view, R.id.tv_date, "field 'tv_date'");
    target.tv_date = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    finder.castView((View)view, R.id.tv_state, "field 'tv_state'");
    target.tv_state = ((TextView)view);
    // The last lookup overwrites source with the found view, so any binding added after this line
    // would search the title layout rather than the root; new lookups belong above it.
    source = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView((View)source, R.id.tl, "field 'tl'");
    target.tl = ((TitleLayout)source);
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own InnerUnbinder, such as one that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the target until unbind, then drops it so the activity is no longer reachable through
   * the unbinder.
   */
  protected static class InnerUnbinder<T extends NetAllocationInfoDetailActivity>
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
      T target = this.target;
      if (target == null)
        throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Must name every field assigned in bind; a field left out keeps its view after unbinding.
     */
    protected void clearFields(T target)
    {
      target.tv_num = null;
      target.tv_net = null;
      target.tv_type = null;
      target.tv_code = null;
      target.tv_name = null;
      target.tv_brand = null;
      target.tv_spec = null;
      target.ll_spec = null;
      target.tv_model = null;
      target.tv_weight = null;
      target.tv_count = null;
      target.tv_date = null;
      target.tv_state = null;
      target.tl = null;
    }
  }
}
