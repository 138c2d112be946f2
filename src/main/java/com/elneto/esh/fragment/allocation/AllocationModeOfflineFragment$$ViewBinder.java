/*
 * Binds an AllocationModeOfflineFragment's four view fields to views found by id through a Finder,
 * and attaches a debounced click handler that calls the fragment's onViewClicked. bind returns an
 * InnerUnbinder that holds the target and the clickable view, so unbind can later null the fields
 * and detach that listener. The fields are usable only after bind, and unbind works once: a second
 * call throws IllegalStateException.
 */
package com.elneto.esh.fragment.allocation;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class AllocationModeOfflineFragment$$ViewBinder<T extends AllocationModeOfflineFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field, and the method for the click view, in the error
    // raised when a required view is absent.
    view = (View) finder.findRequiredView(source, R.id.tv_currentTime, "field \'tvLogisticsCompany\'");
    finder.castView(view, R.id.tv_currentTime, "field \'tvLogisticsCompany\'");
    target.tvLogisticsCompany = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.rb_staff1, "field \'rlLogisticsCompany\' and method \'onViewClicked\'");
    finder.castView(view, R.id.rb_staff1, "field \'rlLogisticsCompany\'");
    target.rlLogisticsCompany = (RelativeLayout) view;
    // Kept so releaseViews can remove the click listener, which otherwise keeps a reference to the
    // target.
    unbinder.clickableView = view;
    // A DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_currentdate, "field \'tvLogisticsNum\'");
    finder.castView(view, R.id.tv_currentdate, "field \'tvLogisticsNum\'");
    target.tvLogisticsNum = (EditText) view;
    view = (View) finder.findRequiredView(source, R.id.tv_currentuser, "field \'tvLogisticsPrice\'");
    finder.castView(view, R.id.tv_currentuser, "field \'tvLogisticsPrice\'");
    target.tvLogisticsPrice = (EditText) view;
    return unbinder;
  }

  /**
   * A subclass can override this to return its own InnerUnbinder with extra release steps.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AllocationModeOfflineFragment> implements Unbinder {

    private T target;

    View clickableView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null only after a successful unbind, so this guards against releasing
      // twice.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.tvLogisticsCompany = null;
      // clickableView is set during bind, so releaseViews depends on bind having finished.
      clickableView.setOnClickListener(null);
      target.rlLogisticsCompany = null;
      target.tvLogisticsNum = null;
      target.tvLogisticsPrice = null;
    }
  }
}
