/*
 * Binds the fragment's views to its fields with ButterKnife and later releases them. bind looks up
 * each required view by id in the given source, casts it and stores it on the target fragment. It
 * gives tv_goSearch and img_first_data debounced click listeners that both call the fragment's
 * onViewClicked. The returned unbinder keeps those two clickable views so unbind can detach their
 * listeners and null the fragment's fields; it can be unbound only once.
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

public class HomeCallCenterShopReturnExchangeNoReviewFragment$$ViewBinder<T extends HomeCallCenterShopReturnExchangeNoReviewFragment>
  implements ViewBinder<T>
{
  public Unbinder bind(Finder paramFinder, T paramT, Object paramObject)
  {
    // The unbinder is created first so the two clickable views can be recorded on it as they are
    // found.
    InnerUnbinder<T> localObject = createUnbinder(paramT);
    View localView = paramFinder.findRequiredView(paramObject, R.id.list_view, "field 'list_view'");
    paramFinder.castView(localView, R.id.list_view, "field 'list_view'");
    paramT.list_view = ((XListView)localView);
    // The description string names both the field and the click method, so a lookup error for this
    // id points at both uses.
    localView = paramFinder.findRequiredView(paramObject, R.id.tv_goSearch, "field 'tv_goSearch' and method 'onViewClicked'");
    paramFinder.castView(localView, R.id.tv_goSearch, "field 'tv_goSearch'");
    paramT.tv_goSearch = ((TextView)localView);
    // Kept on the unbinder so releaseFields can remove this listener later.
    localObject.tvGoSearchView = localView;
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramAnonymousView)
      {
        paramT.onViewClicked(paramAnonymousView);
      }
    });
    localView = paramFinder.findRequiredView(paramObject, R.id.tv_show, "field 'tv_show'");
    paramFinder.castView(localView, R.id.tv_show, "field 'tv_show'");
    paramT.tv_show = ((TextView)localView);
    localView = paramFinder.findRequiredView(paramObject, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    paramFinder.castView(localView, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    paramT.mySimpleSearchView = ((SimpleSearchView)localView);
    localView = paramFinder.findRequiredView(paramObject, R.id.ll_show, "field 'll_show'");
    paramFinder.castView(localView, R.id.ll_show, "field 'll_show'");
    paramT.ll_show = ((LinearLayout)localView);
    localView = paramFinder.findRequiredView(paramObject, R.id.ll, "field 'll'");
    paramFinder.castView(localView, R.id.ll, "field 'll'");
    paramT.ll = ((LinearLayout)localView);
    // This view has no field on the fragment; it is only a click target, so the unbinder is its
    // only holder here.
    localView = paramFinder.findRequiredView(paramObject, R.id.img_first_data, "method 'onViewClicked'");
    localObject.clickView = localView;
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramAnonymousView)
      {
        paramT.onViewClicked(paramAnonymousView);
      }
    });
    return localObject;
  }
  
  /**
   * Protected factory, so a subclass can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T paramT)
  {
    return new InnerUnbinder<>(paramT);
  }
  
  /**
   * Holds the target fragment and the views that carry listeners, so the bindings can be undone
   * once.
   */
  protected static class InnerUnbinder<T extends HomeCallCenterShopReturnExchangeNoReviewFragment>
    implements Unbinder
  {
    View clickView;
    View tvGoSearchView;
    private T target;
    
    protected InnerUnbinder(T paramT)
    {
      this.target = paramT;
    }
    
    public final void unbind()
    {
      // A second unbind call fails here instead of touching fields that were already cleared.
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      releaseFields(this.target);
      // A null target is what marks the bindings as cleared for the check above.
      this.target = null;
    }
    
    protected void releaseFields(T paramT)
    {
      paramT.list_view = null;
      // Listeners are removed so these views stop calling onViewClicked on the released fragment.
      this.tvGoSearchView.setOnClickListener(null);
      paramT.tv_goSearch = null;
      paramT.tv_show = null;
      paramT.mySimpleSearchView = null;
      paramT.ll_show = null;
      paramT.ll = null;
      this.clickView.setOnClickListener(null);
    }
  }
}
