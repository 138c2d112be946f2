/*
 * Binds a HomeNetPayMoneyNoReviewFragment's views for ButterKnife. bind finds each required view
 * through the Finder and assigns it to the matching package-visible field. tv_goSearch and
 * img_first_data get debounced click listeners that call onViewClicked. The returned InnerUnbinder
 * keeps those two views so that unbind can null every field and remove both listeners; a second
 * unbind throws.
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

public class HomeNetPayMoneyNoReviewFragment$$ViewBinder<T extends com.elneto.esh.fragment.home.HomeNetPayMoneyNoReviewFragment>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder paramFinder, final T paramT, Object paramObject)
  {
    // Created before any lookup so each clickable view can be stored on it as soon as it is found.
    InnerUnbinder<T> localInnerUnbinder = createUnbinder(paramT);
    View localView = paramFinder.findRequiredView(paramObject, R.id.list_view, "field 'list_view'");
    paramFinder.castView(localView, R.id.list_view, "field 'list_view'");
    paramT.list_view = ((XListView)localView);
    // The description mentions a field and a method because this view is both assigned and given a
    // click listener.
    localView = paramFinder.findRequiredView(paramObject, R.id.tv_goSearch, "field 'tv_goSearch' and method 'onViewClicked'");
    paramFinder.castView(localView, R.id.tv_goSearch, "field 'tv_goSearch'");
    paramT.tv_goSearch = ((TextView)localView);
    localInnerUnbinder.searchView = localView;
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        // Both listeners call the same onViewClicked, which switches on the clicked view's id.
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
    // Only a listener is bound for img_first_data, with no fragment field, so backView holds the
    // sole reference used to detach it.
    View localView1 = paramFinder.findRequiredView(paramObject, R.id.img_first_data, "method 'onViewClicked'");
    localInnerUnbinder.backView = localView1;
    localView1.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramT.onViewClicked(paramAnonymousView);
      }
    });
    return localInnerUnbinder;
  }
  
  /**
   * A subclass binder can override this to supply its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T paramT)
  {
    return new InnerUnbinder<>(paramT);
  }
  
  protected static class InnerUnbinder<T extends com.elneto.esh.fragment.home.HomeNetPayMoneyNoReviewFragment>
    implements Unbinder
  {
    View backView;
    View searchView;
    private T target;
    
    protected InnerUnbinder(T paramT)
    {
      this.target = paramT;
    }
    
    /**
     * target is nulled after unbindFields, so any later call fails the null check.
     */
    @Override
    public final void unbind()
    {
      T localHomeNetPayMoneyNoReviewFragment = this.target;
      if (localHomeNetPayMoneyNoReviewFragment == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindFields(localHomeNetPayMoneyNoReviewFragment);
      this.target = null;
    }
    
    /**
     * Undoes bind: the fields bind assigned are set to null, and click listeners are cleared from
     * searchView and backView.
     */
    protected void unbindFields(T paramT)
    {
      paramT.list_view = null;
      this.searchView.setOnClickListener(null);
      paramT.tv_goSearch = null;
      paramT.tv_show = null;
      paramT.mySimpleSearchView = null;
      paramT.ll_show = null;
      paramT.ll = null;
      this.backView.setOnClickListener(null);
    }
  }
}
