/*
 * Connects a SaledExchangeLookReceviceGoodsActivity to its layout through ButterKnife: bind looks
 * up thirteen views by resource id in source, casts each to the type of the matching field and
 * stores it on the target, then returns an InnerUnbinder that holds the target. Calling unbind on
 * that unbinder sets the same thirteen fields back to null and drops the target. The activity's
 * view fields are therefore usable only between bind and unbind, and unbind may be called only
 * once.
 */
package com.elneto.esh.activity.application.accessory.sellexchange;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class SaledExchangeLookReceviceGoodsActivity$$ViewBinder<T extends SaledExchangeLookReceviceGoodsActivity>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    // The unbinder is made first and returned at the end for this same target; it comes from
    // createUnbinder so a subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup uses findRequiredView, which fails with the quoted field description when the id
    // is not found in source. The view is then cast straight to the field's declared type, so a
    // layout that uses a different widget class for that id gives a ClassCastException.
    View view = finder.findRequiredView(source,
            R.id.tv_send_name, "field 'tvSendName'");
    finder.castView(view,
            R.id.tv_send_name, "field 'tvSendName'");
    target.tvSendName = ((TextView)view);
    view = finder.findRequiredView(source,
            R.id.tv_send_phone, "field 'tvSendPhone'");
    finder.castView(view,
            R.id.tv_send_phone, "field 'tvSendPhone'");
    target.tvSendPhone = ((TextView)view);
    view = finder.findRequiredView(source,
            R.id.tv_send_location, "field 'tvSendLocation'");
    finder.castView(view,
            R.id.tv_send_location, "field 'tvSendLocation'");
    target.tvSendLocation = ((TextView)view);
    view = finder.findRequiredView(source,
            R.id.tv_sendee_name, "field 'tvSendeeName'");
    finder.castView(view,
            R.id.tv_sendee_name, "field 'tvSendeeName'");
    target.tvSendeeName = ((TextView)view);
    view = finder.findRequiredView(source,
            R.id.tv_sendee_phone, "field 'tvSendeePhone'");
    finder.castView(view,
            R.id.tv_sendee_phone, "field 'tvSendeePhone'");
    target.tvSendeePhone = ((TextView)view);
    view = finder.findRequiredView(source,
            R.id.tv_sendee_location, "field 'tvSendeeLocation'");
    finder.castView(view,
            R.id.tv_sendee_location, "field 'tvSendeeLocation'");
    target.tvSendeeLocation = ((TextView)view);
    view = finder.findRequiredView(source,
            R.id.lv_accessory, "field 'lvAccessory'");
    finder.castView(view,
            R.id.lv_accessory, "field 'lvAccessory'");
    // Both list fields are typed ExpendListView, so lv_accessory and lv_product must be that class
    // in the layout.
    target.lvAccessory = ((ExpendListView)view);
    view = finder.findRequiredView(source,
            R.id.lv_product, "field 'lvProduct'");
    finder.castView(view,
            R.id.lv_product, "field 'lvProduct'");
    target.lvProduct = ((ExpendListView)view);
    view = finder.findRequiredView(source,
            R.id.tv_state, "field 'tvState'");
    finder.castView(view,
            R.id.tv_state, "field 'tvState'");
    target.tvState = ((TextView)view);
    view = finder.findRequiredView(source,
            R.id.edit, "field 'edit'");
    finder.castView(view,
            R.id.edit, "field 'edit'");
    // The remark view must be a ScrollEditText; the activity later makes it non-focusable so the
    // remark is only displayed.
    target.edit = ((ScrollEditText)view);
    view = finder.findRequiredView(source,
            R.id.rl_product, "field 'rl_product'");
    finder.castView(view,
            R.id.rl_product, "field 'rl_product'");
    target.rl_product = ((RelativeLayout)view);
    view = finder.findRequiredView(source,
            R.id.rl_accessory, "field 'rl_accessory'");
    finder.castView(view,
            R.id.rl_accessory, "field 'rl_accessory'");
    target.rl_accessory = ((RelativeLayout)view);
    view = finder.findRequiredView(source,
            R.id.tl, "field 'tl'");
    finder.castView(view,
            R.id.tl, "field 'tl'");
    target.tl = ((TitleLayout)view);
    // At this point all thirteen fields are set, so the activity can use any of them.
    return unbinder;
  }

  /**
   * Returns the unbinder handed back by bind; by default it wraps target in a new InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound activity so its view fields can be cleared later; a null target marks the
   * bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends SaledExchangeLookReceviceGoodsActivity>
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
      // A second unbind finds target null and throws instead of clearing the fields twice.
      if (this.target == null)
        throw new IllegalStateException("Bindings already cleared.");
      clearFields(this.target);
      // Dropping the reference lets the activity be released even if this unbinder is still held.
      this.target = null;
    }

    /**
     * Must list every field that bind assigns, so a field added to bind needs a matching null
     * here.
     */
    protected void clearFields(T target)
    {
      target.tvSendName = null;
      target.tvSendPhone = null;
      target.tvSendLocation = null;
      target.tvSendeeName = null;
      target.tvSendeePhone = null;
      target.tvSendeeLocation = null;
      target.lvAccessory = null;
      target.lvProduct = null;
      target.tvState = null;
      target.edit = null;
      target.rl_product = null;
      target.rl_accessory = null;
      target.tl = null;
    }
  }
}
