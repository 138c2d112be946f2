/*
 * Connects the accessory-picking screen's views to its fields and to its click handling. bind
 * finds three required views by id and assigns them, cast, to the target's fields. It then
 * attaches debouncing click listeners to two more views, and both listeners forward to
 * onViewClicked. The returned unbinder keeps those two views so unbind can null the fields and
 * detach the listeners.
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

public class LogisticsChooseAccessoryActivity$$ViewBinder<T extends LogisticsChooseAccessoryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so that each click view can be stored on it as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
    finder.castView(view, R.id.mListView, "field 'mListView'");
    target.mListView = (ListView) view;

    view = finder.findRequiredView(source, R.id.ll_repeat, "field 'mSimpleSearchView'");
    finder.castView(view, R.id.ll_repeat, "field 'mSimpleSearchView'");
    target.mSimpleSearchView = (SimpleSearchView) view;

    view = finder.findRequiredView(source, R.id.mImgNodata, "field 'mImgNodata'");
    finder.castView(view, R.id.mImgNodata, "field 'mImgNodata'");
    target.mImgNodata = (ImageView) view;

    // Both click views forward to the same onViewClicked, which branches on view id.
    view = finder.findRequiredView(source, R.id.tv_operationNameTag, "method 'onViewClicked'");
    unbinder.confirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.id_province, "method 'onViewClicked'");
    unbinder.backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind. After that, target is null, and a repeated unbind throws
   * IllegalStateException.
   */
  protected static class InnerUnbinder<T extends LogisticsChooseAccessoryActivity> implements Unbinder {
    View confirmButton;
    View backButton;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Only reached from unbind after its null check. The two click views are used without a null
     * check, so bind must have set them.
     */
    protected void clearFields(T target) {
      target.mListView = null;

      target.mSimpleSearchView = null;

      target.mImgNodata = null;

      this.confirmButton.setOnClickListener(null);
      this.backButton.setOnClickListener(null);
    }
  }
}
