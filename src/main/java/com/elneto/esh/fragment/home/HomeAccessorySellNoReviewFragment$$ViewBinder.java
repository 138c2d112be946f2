/*
 * Connects a HomeAccessorySellNoReviewFragment to its inflated views. bind looks up each required
 * view by id in source, casts it and stores it in the matching package-visible field. It also
 * routes clicks on tv_goSearch and img_first_data to the fragment's onViewClicked through
 * debouncing listeners. The returned InnerUnbinder keeps those two clickable views so unbind can
 * detach their listeners and null every bound field, once only.
 */
package com.elneto.esh.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.xlistview.XListView;

public class HomeAccessorySellNoReviewFragment$$ViewBinder<T extends HomeAccessorySellNoReviewFragment>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws with the description text when the id is absent from source, so a
    // layout lacking any of these ids cannot be bound.
    View view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = ((XListView)view);
    // This view is both a stored field and a click target, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
    target.tv_goSearch = ((TextView)view);
    // Kept so clearFields can later remove the listener set on this view.
    unbinder.goSearchView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to onViewClicked,
    // which dispatches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    finder.castView(view, R.id.tv_show, "field 'tv_show'");
    target.tv_show = ((TextView)view);
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = ((SimpleSearchView)view);
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    finder.castView(view, R.id.ll_show, "field 'll_show'");
    target.ll_show = ((LinearLayout)view);
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    finder.castView(view, R.id.ll, "field 'll'");
    target.ll = ((LinearLayout)view);
    // img_first_data is bound only for its click and never stored on the fragment, so the unbinder
    // holds the only reference to it.
    View backView = finder.findRequiredView(source, R.id.img_first_data, "method 'onViewClicked'");
    unbinder.backView = backView;
    backView.setOnClickListener(new DebouncingOnClickListener()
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
   * Overridable hook so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<>(target);
  }
  
  protected static class InnerUnbinder<T extends HomeAccessorySellNoReviewFragment>
    implements Unbinder
  {
    View backView;
    View goSearchView;
    private T target;
    
    protected InnerUnbinder(T target)
    {
      this.target = target;
    }
    
    @Override
    public final void unbind()
    {
      // A null target marks an already-cleared unbinder, so a second unbind throws instead of
      // touching the views again.
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearFields(target);
      this.target = null;
    }
    
    protected void clearFields(T target)
    {
      target.list_view = null;
      // Clearing the listeners drops the anonymous listeners, each of which captures the fragment,
      // from the views.
      this.goSearchView.setOnClickListener(null);
      target.tv_goSearch = null;
      target.tv_show = null;
      target.mySimpleSearchView = null;
      target.ll_show = null;
      target.ll = null;
      this.backView.setOnClickListener(null);
    }
  }
}
