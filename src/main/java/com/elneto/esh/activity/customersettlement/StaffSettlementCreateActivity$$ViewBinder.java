/*
 * Attaches the settlement creation screen's views and click handlers to an activity instance, and
 * returns an unbinder that undoes them. bind looks up each required view in the source object
 * through the Finder and assigns the text, edit and list views to the activity's fields. It gives
 * each clickable view a debouncing listener that forwards the click to the activity's single
 * onViewClicked method. The clickable views are also kept in the InnerUnbinder so their listeners
 * can be detached later. unbind may run only once after bind, and it nulls the fields again.
 */
package com.elneto.esh.activity.customersettlement;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.ExpendListView;

public class StaffSettlementCreateActivity$$ViewBinder<T extends StaffSettlementCreateActivity>
  implements ViewBinder<T>
{
  /**
   * paramObject is the root that findRequiredView searches; the description string names the field
   * or method in the error raised when an id is absent, so one missing view fails the whole bind
   * instead of leaving a null field.
   */
  public Unbinder bind(Finder paramFinder, T paramT, Object paramObject)
  {
    // Going through createUnbinder lets a subclass binder return an extended unbinder that clears
    // more bindings.
    InnerUnbinder<T> localInnerUnbinder = createUnbinder(paramT);
    View localView = (View)paramFinder.findRequiredView(paramObject, R.id.edit_statement_type, "field 'et_title'");
    paramFinder.castView(localView, R.id.edit_statement_type, "field 'et_title'");
    paramT.et_title = ((EditText)localView);
    localView = (View)paramFinder.findRequiredView(paramObject, R.id.tv_approval_name, "field 'tv_date_start' and method 'onViewClicked'");
    paramFinder.castView(localView, R.id.tv_approval_name, "field 'tv_date_start'");
    paramT.tv_date_start = ((TextView)localView);
    // The view is also kept in the unbinder because unbindViews must still reach it to clear its
    // listener after the activity field has been nulled.
    localInnerUnbinder.dateStartView = localView;
    // A DebouncingOnClickListener ignores further clicks on any debounced view until the main loop
    // has run once, so a quick double tap triggers the handler a single time.
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramAnonymousView)
      {
        // Every listener calls the same onViewClicked with the clicked view, and that method tells
        // the actions apart by view id.
        paramT.onViewClicked(paramAnonymousView);
      }
    });
    localView = (View)paramFinder.findRequiredView(paramObject, R.id.tv_approvalTip, "field 'tv_date_end' and method 'onViewClicked'");
    paramFinder.castView(localView, R.id.tv_approvalTip, "field 'tv_date_end'");
    paramT.tv_date_end = ((TextView)localView);
    localInnerUnbinder.dateEndView = localView;
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramAnonymousView)
      {
        paramT.onViewClicked(paramAnonymousView);
      }
    });
    localView = (View)paramFinder.findRequiredView(paramObject, R.id.tv_itemName, "field 'tv_rule'");
    paramFinder.castView(localView, R.id.tv_itemName, "field 'tv_rule'");
    paramT.tv_rule = ((TextView)localView);
    localView = (View)paramFinder.findRequiredView(paramObject, R.id.list_view_settlement, "field 'list_view'");
    paramFinder.castView(localView, R.id.list_view_settlement, "field 'list_view'");
    paramT.list_view = ((ExpendListView)localView);
    localView = (View)paramFinder.findRequiredView(paramObject, R.id.edit_searchInput, "field 'et_remark'");
    paramFinder.castView(localView, R.id.edit_searchInput, "field 'et_remark'");
    paramT.et_remark = ((EditText)localView);
    // The views from here on have no activity field, so the unbinder holds the only reference
    // needed to clear their listeners.
    localInnerUnbinder.backView = ((View)paramFinder.findRequiredView(paramObject, R.id.icon_group, "method 'onViewClicked'"));
    localInnerUnbinder.backView.setOnClickListener(new DebouncingOnClickListener()
    {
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
    localInnerUnbinder.ruleView = ((View)paramFinder.findRequiredView(paramObject, R.id.rg_rank, "method 'onViewClicked'"));
    localInnerUnbinder.ruleView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramAnonymousView)
      {
        paramT.onViewClicked(paramAnonymousView);
      }
    });
    localInnerUnbinder.addStaffView = ((View)paramFinder.findRequiredView(paramObject, R.id.frame_layout_album_select, "method 'onViewClicked'"));
    localInnerUnbinder.addStaffView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramAnonymousView)
      {
        paramT.onViewClicked(paramAnonymousView);
      }
    });
    localInnerUnbinder.submitView = ((View)paramFinder.findRequiredView(paramObject, R.id.action_text, "method 'onViewClicked'"));
    localInnerUnbinder.submitView.setOnClickListener(new DebouncingOnClickListener()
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
   * Holds the bound activity and the seven views that received click listeners.
   */
  protected static class InnerUnbinder<T extends StaffSettlementCreateActivity>
    implements Unbinder
  {
    View addStaffView;
    View backView;
    View dateEndView;
    View dateStartView;
    View homeView;
    /**
     * A null target marks the bindings as already cleared.
     */
    private T target;
    View ruleView;
    View submitView;

    protected InnerUnbinder(T paramT)
    {
      this.target = paramT;
    }

    /**
     * Declared final so the double-unbind check always runs; a second call throws
     * IllegalStateException instead of touching the views again.
     */
    public final void unbind()
    {
      T localStaffSettlementCreateActivity = this.target;
      if (localStaffSettlementCreateActivity == null)
        throw new IllegalStateException("Bindings already cleared.");
      unbindViews(localStaffSettlementCreateActivity);
      // Cleared only after unbindViews has finished, so the check above catches any later call.
      this.target = null;
    }

    /**
     * Nulls the six activity fields set by bind and removes the listeners from all seven clickable
     * views, which drops the listener references back to the activity.
     */
    protected void unbindViews(T paramT)
    {
      paramT.et_title = null;
      this.dateStartView.setOnClickListener(null);
      paramT.tv_date_start = null;
      this.dateEndView.setOnClickListener(null);
      paramT.tv_date_end = null;
      paramT.tv_rule = null;
      paramT.list_view = null;
      paramT.et_remark = null;
      this.backView.setOnClickListener(null);
      this.homeView.setOnClickListener(null);
      this.ruleView.setOnClickListener(null);
      this.addStaffView.setOnClickListener(null);
      this.submitView.setOnClickListener(null);
    }
  }
}
