/*
 * Binds the views of ServicePlanDetailActivity: each required view is looked up by resource id in
 * the source, cast and stored in a target field. Three of those views get debouncing click
 * listeners that forward to the activity's onViewClicked. The returned InnerUnbinder keeps those
 * three views so that unbinding can detach their listeners and null the target's fields. Unbinding
 * works once, and a second call throws.
 */
package com.elneto.esh.activity.fragmenthelp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class ServicePlanDetailActivity$$ViewBinder<T extends ServicePlanDetailActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each view that gets a listener can be
    // recorded on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    // The description string labels this field in the error that Butter Knife raises when the view
    // is not found in the source.
    View indicatorView = (View)finder.findRequiredView(source, R.id.grid_view, "field 'indicator'");
    // The result of castView is discarded; the explicit cast on the next line is what assigns the
    // field.
    finder.castView(indicatorView, R.id.grid_view, "field 'indicator'");
    target.indicator = ((FixedIndicatorView)indicatorView);


    View moreView =(View)finder.findRequiredView(source, R.id.iv_closeDialog, "field 'iv_more' and method 'onViewClicked'");
    finder.castView(moreView, R.id.iv_closeDialog, "field 'iv_more'");
    target.iv_more = ((ImageView)moreView);
    // Kept so that doUnbind can detach the click listener from this exact view.
    unbinder.moreView = moreView;
    // Butter Knife's debouncing listener collapses rapid repeated taps into a single doClick call,
    // so onViewClicked is not run several times for one burst of taps.
    moreView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });


    View nameView = (View)finder.findRequiredView(source, R.id.tv_date, "field 'tv_name'");
    finder.castView(nameView, R.id.tv_date, "field 'tv_name'");
    target.tv_name = ((TextView)nameView);


    View infoView = (View)finder.findRequiredView(source, R.id.tv_contact_phone, "field 'tv_info'");
    finder.castView(infoView, R.id.tv_contact_phone, "field 'tv_info'");
    target.tv_info = ((TextView)infoView);


    View addressView = (View)finder.findRequiredView(source, R.id.tabText, "field 'tv_address'");
    finder.castView(addressView, R.id.tabText, "field 'tv_address'");
    target.tv_address = ((TextView)addressView);


    View stateView = (View)finder.findRequiredView(source, R.id.tv_num_back, "field 'tv_state'");
    finder.castView(stateView, R.id.tv_num_back, "field 'tv_state'");
    target.tv_state = ((TextView)stateView);


    // This view is bound only for its click, so no castView call or target field is involved, only
    // the unbinder reference.
    View backView =(View)finder.findRequiredView(source, R.id.icon_group, "method 'onViewClicked'");
    unbinder.backView = backView;
    backView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }

    });



    View homeView =(View)finder.findRequiredView(source, R.id.img, "method 'onViewClicked'");
    unbinder.homeView = homeView;
    homeView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });

    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply its own unbinder type while reusing bind.
   */
  protected ServicePlanDetailActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target)
  {
    return new ServicePlanDetailActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target plus the three views whose listeners must be removed on unbind.
   */
  protected static class InnerUnbinder<T extends ServicePlanDetailActivity>
    implements Unbinder
  {
    /**
     * Set to null after the first unbind, which marks the bindings as cleared.
     */
    private T target;

    View moreView;
    View backView;
    View homeView;

    protected InnerUnbinder(T target)
    {
      this.target = target;

    }

    @Override
    public final void unbind()
    {
      T boundTarget = target;
      // A second unbind finds target already null and fails here instead of touching the views
      // again.
      if (boundTarget == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      doUnbind(boundTarget);
      // Cleared only after doUnbind succeeds, so the instance no longer holds the activity.
      target = null;

    }

    /**
     * Nulls every field that bind assigned and removes the three click listeners bind attached.
     */
    protected void doUnbind(T boundTarget)
    {
      boundTarget.indicator = null;
      moreView.setOnClickListener(null);
      boundTarget.iv_more = null;
      boundTarget.tv_name = null;
      boundTarget.tv_info = null;
      boundTarget.tv_address = null;
      boundTarget.tv_state = null;
      backView.setOnClickListener(null);

      homeView.setOnClickListener(null);

    }
  }
}
