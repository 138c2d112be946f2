/*
 * Binds the three views of a ServiceNetAdapter row holder by resource id and returns an Unbinder
 * that later clears them. bind fills mTvItemName, mRadioItem and mLineDitribute from the given
 * source. The InnerUnbinder holds the target until unbind sets those same three fields back to
 * null, and unbind may run only once.
 */
package com.elneto.esh.adapter.workorder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class ServiceNetAdapter$ServiceNetViewHolder$$ViewBinder<T extends ServiceNetAdapter.ServiceNetViewHolder>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    InnerUnbinder unbinder = createUnbinder(target);
    // findRequiredView fails rather than returning null when the layout has no view with this id,
    // and the quoted field text names the field in that failure.
    View view = finder.findRequiredView(source, R.id.tvItemName, "field 'mTvItemName'");
    finder.castView(view, R.id.tvItemName, "field 'mTvItemName'");
    target.mTvItemName = ((TextView)view);
    view = finder.findRequiredView(source, R.id.radioItem, "field 'mRadioItem'");
    finder.castView(view, R.id.radioItem, "field 'mRadioItem'");
    target.mRadioItem = ((RadioButton)view);
    // No cast is needed because mLineDitribute is declared as a plain View.
    target.mLineDitribute = (finder.findRequiredView(source, R.id.lineDitribute, "field 'mLineDitribute'"));
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ServiceNetAdapter.ServiceNetViewHolder>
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
      // A null target means unbind already ran, so a second call throws instead of quietly doing
      // nothing.
      if (this.target == null)
        throw new IllegalStateException("Bindings already cleared.");
      clearFields(this.target);
      this.target = null;
    }

    protected void clearFields(T target)
    {
      target.mTvItemName = null;
      target.mRadioItem = null;
      target.mLineDitribute = null;
    }
  }
}
