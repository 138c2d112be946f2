/*
 * Binds the address picker activity to its layout. bind finds the close icon, the tab bar and the
 * fragment container by id, type-checks each one and stores it in the activity's fields. It also
 * gives the close icon a debounced click listener that calls onViewClicked. The InnerUnbinder
 * remembers the close view so unbind can drop its listener before nulling the three fields, and
 * unbind may run once per bind.
 */
package com.elneto.esh.activity.workorder;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class SelectCicyInfoDialogActivity$$ViewBinder<T extends SelectCicyInfoDialogActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The close icon is both a field and a click source, so a single lookup serves both bindings,
    // and the description names both.
    view = finder.findRequiredView(source, R.id.iv_close_dialog, "field 'mIvCloseDialog' and method 'onViewClicked'");
    finder.castView(view, R.id.iv_close_dialog, "field 'mIvCloseDialog'");
    target.mIvCloseDialog = (ImageView) view;
    unbinder.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
            target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tl_select_district, "field 'mTlSelectDistrict'");
    finder.castView(view, R.id.tl_select_district, "field 'mTlSelectDistrict'");
    target.mTlSelectDistrict = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'mFragmentContainer'");
    finder.castView(view, R.id.fragment_container, "field 'mFragmentContainer'");
    target.mFragmentContainer = (FrameLayout) view;
    return unbinder;
  }

  /** Creates the unbinder for target target.  Override to implement your own inner unbinder. */
  protected InnerUnbinder<T> createUnbinder(final T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectCicyInfoDialogActivity> implements Unbinder {
    private T target;

    View closeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void unbind() {
      T target = this.target;
      // After the first unbind the target is null, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

            unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      // Uses the stored reference, because the field for the same view is nulled on the next line.
      closeView.setOnClickListener(null);
      target.mIvCloseDialog = null;
      target.mTlSelectDistrict = null;
      target.mFragmentContainer = null;
    }
  }
}
