/*
 * Connects CallCenterBookingOrderFragment to its layout. bind looks up two required views by id,
 * the list view and ll_no_per, checks the type of each, and stores them in the fragment's
 * mXListView and ll_no_per fields. The unbinder it returns later sets both fields back to null,
 * and it can only be used once.
 */
package com.elneto.esh.fragment.application.customerservice.servicebooking;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.xlistview.XListView;

public class CallCenterBookingOrderFragment$$ViewBinder<T extends CallCenterBookingOrderFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mXListView'");
    finder.castView(view, R.id.list_view, "field 'mXListView'");
    target.mXListView = (XListView) view;
    // Found in the same source as the list. Each quoted field name appears in the error raised if
    // that view is missing.
    view = finder.findRequiredView(source, R.id.ll_no_per, "field 'll_no_per'");
    finder.castView(view, R.id.ll_no_per, "field 'll_no_per'");
    target.ll_no_per = (LinearLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CallCenterBookingOrderFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind sets target to null, so any later call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Releases both bound views, so the fragment holds no reference to them after unbinding.
     */
    protected void releaseViews(T target) {
      target.mXListView = null;
      target.ll_no_per = null;
    }
  }
}
