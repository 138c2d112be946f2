/*
 * Binds ChooseProductMultipleAndBomActivity to its layout. bind looks up the tab strip, frame and
 * pager by id and stores them in the activity's fields. It then hooks the cancel, main and confirm
 * buttons so each click goes to the activity's onViewClicked. The returned InnerUnbinder keeps the
 * three button views, because the activity has no fields for them, and later undoes every binding.
 * bind must run before the activity touches those fields, and unbind may run only once.
 */
package com.elneto.esh.activity.workorder;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import com.elneto.esh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ChooseProductMultipleAndBomActivity$$ViewBinder<T extends ChooseProductMultipleAndBomActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ChooseProductMultipleAndBomActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so a layout missing
    // any of these ids stops binding at that point; the result of castView is discarded and the
    // field is set by the cast on the following assignment.
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.fl, "field 'fl'");
    finder.castView(view, R.id.fl, "field 'fl'");
    target.fl = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
    // The three buttons share one handler, and onViewClicked tells them apart by view id. Each
    // button view is kept in the unbinder so its listener can be removed on unbind.
    view = finder.findRequiredView(source, R.id.cancelButton, "method 'onViewClicked'");
    unbinder.cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mainButton, "method 'onViewClicked'");
    unbinder.mainButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.confirmButton, "method 'onViewClicked'");
    unbinder.confirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChooseProductMultipleAndBomActivity> implements Unbinder {
    private T target;

    View cancelButton;

    View mainButton;

    View confirmButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is set to null after clearing, so a second unbind ends here and throws instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Nulls exactly the view fields bind assigned and detaches the three button listeners; a
     * binding added to bind needs a matching line here.
     */
    protected void clearFields(T target) {
      target.tabLayout = null;
      target.fl = null;
      target.mViewPager = null;
      cancelButton.setOnClickListener(null);
      mainButton.setOnClickListener(null);
      confirmButton.setOnClickListener(null);
    }
  }
}
