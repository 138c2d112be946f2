package com.elneto.esh.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.xlistview.XListView;

/**
 * Binds the fragment's view fields and its two click handlers. Every lookup is required, so the
 * layout must contain each of these views.
 */
public class HomeNetPayMoneyNoReviewFragment$$ViewBinder<T extends com.elneto.esh.fragment.home.HomeNetPayMoneyNoReviewFragment>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder paramFinder, final T paramT, Object paramObject)
  {
    InnerUnbinder<T> localInnerUnbinder = createUnbinder(paramT);
    View localView = paramFinder.findRequiredView(paramObject, 2131297091, "field 'list_view'");
    paramFinder.castView(localView, 2131297091, "field 'list_view'");
    paramT.list_view = ((XListView)localView);
    // tv_goSearch is both a field and a click target. The unbinder keeps a reference to it so its
    // listener can be removed later.
    localView = paramFinder.findRequiredView(paramObject, 2131298268, "field 'tv_goSearch' and method 'onViewClicked'");
    paramFinder.castView(localView, 2131298268, "field 'tv_goSearch'");
    paramT.tv_goSearch = ((TextView)localView);
    localInnerUnbinder.searchView = localView;
    // Clicks are passed to onViewClicked, which branches on the clicked view's id.
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramT.onViewClicked(paramAnonymousView);
      }
    });
    localView = paramFinder.findRequiredView(paramObject, 2131298571, "field 'tv_show'");
    paramFinder.castView(localView, 2131298571, "field 'tv_show'");
    paramT.tv_show = ((TextView)localView);
    localView = paramFinder.findRequiredView(paramObject, 2131297407, "field 'mySimpleSearchView'");
    paramFinder.castView(localView, 2131297407, "field 'mySimpleSearchView'");
    paramT.mySimpleSearchView = ((SimpleSearchView)localView);
    localView = paramFinder.findRequiredView(paramObject, 2131297294, "field 'll_show'");
    paramFinder.castView(localView, 2131297294, "field 'll_show'");
    paramT.ll_show = ((LinearLayout)localView);
    localView = paramFinder.findRequiredView(paramObject, 2131297121, "field 'll'");
    paramFinder.castView(localView, 2131297121, "field 'll'");
    paramT.ll = ((LinearLayout)localView);
    // backView has no field on the fragment. The unbinder's reference is the only one kept for
    // clearing its listener.
    View localView1 = paramFinder.findRequiredView(paramObject, 2131296807, "method 'onViewClicked'");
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
    
    @Override
    public final void unbind()
    {
      // target is null after the first unbind, so a second call throws.
      T localHomeNetPayMoneyNoReviewFragment = this.target;
      if (localHomeNetPayMoneyNoReviewFragment == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindFields(localHomeNetPayMoneyNoReviewFragment);
      this.target = null;
    }
    
    /**
     * Afterwards the fragment's view fields are null, so code that runs later, such as a late
     * network callback, must not use them.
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
