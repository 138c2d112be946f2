/*
 * Binds the activity's list and search-box fields to layout views by resource id and sends clicks
 * on two more views to the activity's onViewClicked. bind creates the unbinder first so it can
 * keep the two clickable views, and unbind later nulls the fields and detaches those listeners. A
 * second unbind after the first throws.
 */
package com.elneto.esh.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;

public class ChooseProductMultipleReturnActivity$$ViewBinder<T extends ChooseProductMultipleReturnActivity>
  implements ViewBinder<T>
{
  protected ChooseProductMultipleReturnActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target)
  {
    return new ChooseProductMultipleReturnActivity$$ViewBinder.InnerUnbinder<>(target);
  }

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ChooseProductMultipleReturnActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails, citing the quoted field description, when the id is missing from the
    // layout; the cast two lines down is what gives the field its real type.
    View view = (View) finder.findRequiredView(source, R.id.list_view_settlement, "field 'mListView'");
    finder.castView(view, R.id.list_view_settlement, "field 'mListView'");
    target.mListView = ((XListView) view);
    view = (View) finder.findRequiredView(source, R.id.ll_repeat, "field 'mSimpleSearchView'");
    finder.castView(view, R.id.ll_repeat, "field 'mSimpleSearchView'");
    target.mSimpleSearchView = ((SimpleSearchView) view);
    view = (View) finder.findRequiredView(source, R.id.tv_operationNameTag, "method 'onViewClicked'");
    // The view is kept so that unbindViews can remove its listener later.
    unbinder.submitButton = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before the previous
    // click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.id_tv_tab_normal, "method 'onViewClicked'");
    unbinder.backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    return unbinder;
  }

  protected static class InnerUnbinder<T extends ChooseProductMultipleReturnActivity> implements Unbinder {
    /**
     * This field is null once unbind has run, and unbind uses that to detect a second call.
     */
    private T target;
    View submitButton;
    View backButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Clearing the target makes any later unbind call hit the IllegalStateException above.
      this.target = null;
    }

    protected void unbindViews(T activity) {
      activity.mListView = null;
      activity.mSimpleSearchView = null;

      this.submitButton.setOnClickListener(null);

      this.backButton.setOnClickListener(null);
    }
  }
}
