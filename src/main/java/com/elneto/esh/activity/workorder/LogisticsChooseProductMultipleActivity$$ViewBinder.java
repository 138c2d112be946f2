/*
 * Wires the multiple-product chooser activity to its layout. bind looks up the list, the
 * empty-state image and the search view by id, checks each view's type and stores it in the
 * activity's fields. It then attaches debounced click listeners to the back and confirm views, and
 * both route to the activity's onViewClicked. The returned InnerUnbinder keeps those two clickable
 * views so unbind can clear their listeners and null the fields; it belongs after bind and may be
 * called once.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;

public class LogisticsChooseProductMultipleActivity$$ViewBinder<T extends LogisticsChooseProductMultipleActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the target in the error raised when a required view is not
    // found in source.
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    finder.castView(view, R.id.list_view, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.img_nodata, "field 'mImgNodata'");
    finder.castView(view, R.id.img_nodata, "field 'mImgNodata'");
    target.mImgNodata = (ImageView) view;
    view = finder.findRequiredView(source, R.id.sv_search, "field 'mSimpleSearchView'");
    finder.castView(view, R.id.sv_search, "field 'mSimpleSearchView'");
    target.mSimpleSearchView = (SimpleSearchView) view;
    // Only a click listener is bound for this id, not a field, so the unbinder keeps its own
    // reference to clear the listener later.
    view = finder.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    unbinder.backView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on one already dispatched, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
            target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
            target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  /** Creates the unbinder for target target.  Override to implement your own inner unbinder. */
  protected InnerUnbinder<T> createUnbinder(final T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LogisticsChooseProductMultipleActivity> implements Unbinder {
    private T target;

    View backView;

    View confirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled after the first unbind, so a repeated call fails here instead of touching
      // views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

            unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      target.mListView = null;
      target.mImgNodata = null;
      target.mSimpleSearchView = null;

      // The listeners are cleared through the stored views because the activity has no fields for
      // the back and confirm views.
      backView.setOnClickListener(null);

      confirmView.setOnClickListener(null);
    }
  }
}
