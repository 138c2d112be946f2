/*
 * Connects AllocationListActivity to its layout. bind looks up five views by id, casts each one
 * and stores it in the matching activity field. It then routes taps on the img_first_data view to
 * the activity's onViewClicked through a debouncing listener. The returned InnerUnbinder keeps the
 * activity and that clicked view, so unbind can later null the fields and remove the listener.
 * Unbinding works only once.
 */
package com.elneto.esh.activity.application.accessory.netallocation;

import com.elneto.esh.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class AllocationListActivity$$ViewBinder<T extends AllocationListActivity>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from source, so a layout missing any of these
    // views stops binding before the activity uses it. castView checks the view's type before the
    // plain cast that follows.
    Object view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    finder.castView((View)view, R.id.ll_show, "field 'll_show'");
    target.ll_show = ((LinearLayout)view);
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    finder.castView((View)view, R.id.tv_show, "field 'tv_show'");
    target.tv_show = ((TextView)view);
    view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
    finder.castView((View)view, R.id.xlist_view, "field 'xlist_view'");
    target.xlist_view = ((XListView)view);
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView((View)view, R.id.tl, "field 'tl'");
    target.tl = ((TitleLayout)view);
    view = finder.findRequiredView(source, R.id.img_create, "field 'img_create'");
    finder.castView((View)view, R.id.img_create, "field 'img_create'");
    target.img_create = ((ImageView)view);
    // img_first_data has no field on the activity. It is kept only on the unbinder so that
    // unbindFields can take its listener off again.
    Object clickView = finder.findRequiredView(source, R.id.img_first_data, "method 'onViewClicked'");
    view = clickView;
    unbinder.clickTarget = ((View)view);
    ((View)clickView).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        // The debouncing listener lets one click through and drops clicks that arrive before that
        // one has been handled, so a quick double tap calls onViewClicked once.
        target.onViewClicked(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AllocationListActivity>
    implements Unbinder
  {
    View clickTarget;
    private T activity;

    protected InnerUnbinder(T activity)
    {
      this.activity = activity;
    }

    @Override
    public final void unbind()
    {
      T target = this.activity;
      // The activity is nulled after the first unbind, so a second call throws here instead of
      // touching fields that are already cleared.
      if (target == null)
        throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      this.activity = null;
    }

    protected void unbindFields(T activity)
    {
      activity.ll_show = null;
      activity.tv_show = null;
      activity.xlist_view = null;
      activity.tl = null;
      activity.img_create = null;
      this.clickTarget.setOnClickListener(null);
    }
  }
}
