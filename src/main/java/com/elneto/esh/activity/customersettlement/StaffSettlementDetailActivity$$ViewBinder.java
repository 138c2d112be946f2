/*
 * Attaches the settlement detail screen's list and header views to an activity instance, and
 * returns an unbinder that undoes the binding. bind fills eight activity fields from views found
 * in the source object through the Finder. It then gives the back and home views debouncing
 * listeners that forward to the activity's onViewClicked. Those two views are kept in the
 * InnerUnbinder, whose unbind may run only once and clears both the fields and the listeners.
 */
package com.elneto.esh.activity.customersettlement;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;

public class StaffSettlementDetailActivity$$ViewBinder<T extends StaffSettlementDetailActivity>
  implements ViewBinder<T>
{
  /**
   * A view missing from paramObject makes findRequiredView fail, so the bind either sets all eight
   * fields or stops with an error.
   */
  public Unbinder bind(Finder paramFinder, T paramT, Object paramObject)
  {
    InnerUnbinder<T> localInnerUnbinder = createUnbinder(paramT);
    View localView = (View)paramFinder.findRequiredView(paramObject, R.id.list_view_settlement, "field 'list_view'");
    paramFinder.castView(localView, R.id.list_view_settlement, "field 'list_view'");
    paramT.list_view = ((XListView)localView);
    localView = (View)paramFinder.findRequiredView(paramObject, R.id.tv_principalPeople, "field 'tv_title'");
    paramFinder.castView(localView, R.id.tv_principalPeople, "field 'tv_title'");
    // Bound here so that initView can set the screen title on it.
    paramT.tv_title = ((TextView)localView);
    localView = (View)paramFinder.findRequiredView(paramObject, R.id.tv_date, "field 'tv_name'");
    paramFinder.castView(localView, R.id.tv_date, "field 'tv_name'");
    paramT.tv_name = ((TextView)localView);
    localView = (View)paramFinder.findRequiredView(paramObject, R.id.tv_email, "field 'tv_person'");
    paramFinder.castView(localView, R.id.tv_email, "field 'tv_person'");
    paramT.tv_person = ((TextView)localView);
    localView = (View)paramFinder.findRequiredView(paramObject, R.id.tv_approvalStatusName, "field 'tv_date_cycle'");
    paramFinder.castView(localView, R.id.tv_approvalStatusName, "field 'tv_date_cycle'");
    paramT.tv_date_cycle = ((TextView)localView);
    localView = (View)paramFinder.findRequiredView(paramObject, R.id.tv_itemName, "field 'tv_rule'");
    paramFinder.castView(localView, R.id.tv_itemName, "field 'tv_rule'");
    paramT.tv_rule = ((TextView)localView);
    localView = (View)paramFinder.findRequiredView(paramObject, R.id.tv_approalStatus, "field 'tv_date'");
    paramFinder.castView(localView, R.id.tv_approalStatus, "field 'tv_date'");
    paramT.tv_date = ((TextView)localView);
    localView = (View)paramFinder.findRequiredView(paramObject, R.id.tv_hour_name, "field 'tv_remark'");
    paramFinder.castView(localView, R.id.tv_hour_name, "field 'tv_remark'");
    paramT.tv_remark = ((TextView)localView);
    // The back and home views need no activity field; only the unbinder keeps them, so it can
    // clear their listeners later.
    localInnerUnbinder.backView = ((View)paramFinder.findRequiredView(paramObject, R.id.icon_group, "method 'onViewClicked'"));
    localInnerUnbinder.backView.setOnClickListener(new DebouncingOnClickListener()
    {
      // Both listeners call onViewClicked, which acts on the clicked view's id.
      public void doClick(View paramAnonymousView)
      {
        paramT.onViewClicked(paramAnonymousView);
      }
    });
    localInnerUnbinder.homeView = ((View)paramFinder.findRequiredView(paramObject, R.id.img, "method 'onViewClicked'"));
    localInnerUnbinder.homeView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramAnonymousView)
      {
        paramT.onViewClicked(paramAnonymousView);
      }
    });
    return localInnerUnbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T paramT)
  {
    return new InnerUnbinder(paramT);
  }

  /**
   * Holds the bound activity and the two views that received click listeners.
   */
  protected static class InnerUnbinder<T extends StaffSettlementDetailActivity>
    implements Unbinder
  {
    View backView;
    View homeView;
    /**
     * Becomes null after unbind, which marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T paramT)
    {
      this.target = paramT;
    }

    /**
     * Final, so the null check always runs: a second call throws IllegalStateException rather than
     * nulling the fields again.
     */
    public final void unbind()
    {
      T localStaffSettlementDetailActivity = this.target;
      if (localStaffSettlementDetailActivity == null)
        throw new IllegalStateException("Bindings already cleared.");
      unbindViews(localStaffSettlementDetailActivity);
      this.target = null;
    }

    /**
     * Nulls the eight fields set by bind and removes the two click listeners, which releases the
     * listeners' reference to the activity.
     */
    protected void unbindViews(T paramT)
    {
      paramT.list_view = null;
      paramT.tv_title = null;
      paramT.tv_name = null;
      paramT.tv_person = null;
      paramT.tv_date_cycle = null;
      paramT.tv_rule = null;
      paramT.tv_date = null;
      paramT.tv_remark = null;
      this.backView.setOnClickListener(null);
      this.homeView.setOnClickListener(null);
    }
  }
}
