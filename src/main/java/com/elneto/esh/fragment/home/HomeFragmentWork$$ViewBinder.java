/*
 * Looks up eight views of HomeFragmentWork by resource id inside the given source and stores each
 * one in the matching field of the target. It returns an unbinder that later sets those same
 * fields back to null. For each view, findRequiredView resolves it, castView checks its type
 * against the id and the field description, and then a direct cast stores it. The unbinder holds
 * the target only until unbind runs; a second call throws.
 */
package com.elneto.esh.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.common.MyGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragmentWork$$ViewBinder<T extends HomeFragmentWork>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    // The unbinder is created before any lookup, so the object returned refers to the same target
    // whose fields are filled below.
    HomeFragmentWork$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    // The description string names the field, so a failed lookup or cast can report which binding
    // it was.
    Object view = finder.findRequiredView(source, R.id.grid_content_work, "field 'grid_content_work'");
    finder.castView((View)view, R.id.grid_content_work, "field 'grid_content_work'");
    target.grid_content_work = ((ExpendListView)view);
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tv_add'");
    finder.castView((View)view, R.id.tv_add, "field 'tv_add'");
    target.tv_add = ((TextView)view);
    view = finder.findRequiredView(source, R.id.img_todo_no_data, "field 'img_todo_no_data'");
    finder.castView((View)view, R.id.img_todo_no_data, "field 'img_todo_no_data'");
    target.img_todo_no_data = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.progressBar_order, "field 'progressBar_order'");
    finder.castView((View)view, R.id.progressBar_order, "field 'progressBar_order'");
    target.progressBar_order = ((ProgressBar)view);
    view = finder.findRequiredView(source, R.id.ll_app_setting, "field 'll_app_setting'");
    finder.castView((View)view, R.id.ll_app_setting, "field 'll_app_setting'");
    target.ll_app_setting = ((LinearLayout)view);
    view = finder.findRequiredView(source, R.id.grid_view, "field 'grid_view'");
    finder.castView((View)view, R.id.grid_view, "field 'grid_view'");
    target.grid_view = ((MyGridView)view);
    view = finder.findRequiredView(source, R.id.ll_do, "field 'll_do'");
    finder.castView((View)view, R.id.ll_do, "field 'll_do'");
    target.ll_do = ((LinearLayout)view);
    // The view id here is refresh, but the field is mRefresh; the description follows the field
    // name.
    view = finder.findRequiredView(source, R.id.refresh, "field 'mRefresh'");
    finder.castView((View)view, R.id.refresh, "field 'mRefresh'");
    target.mRefresh = ((SmartRefreshLayout)view);
    return unbinder;
  }
  
  /**
   * Overridable factory, so a subclass binder can return its own unbinder for the same target.
   */
  protected HomeFragmentWork$$ViewBinder.InnerUnbinder<T> createUnbinder(T target)
  {
    return new HomeFragmentWork$$ViewBinder.InnerUnbinder<T>(target);
  }
  
  protected static class InnerUnbinder<T extends HomeFragmentWork>
    implements Unbinder
  {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private T target;
    
    protected InnerUnbinder(T target)
    {
      this.target = target;
    }
    
    @Override
    public final void unbind()
    {
      T boundTarget = this.target;
      // A null target means unbind already ran once; the exception stops the fields from being
      // cleared twice.
      if (boundTarget == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindFields(boundTarget);
      this.target = null;
    }
    
    /**
     * Clears exactly the eight fields that bind assigns; a view added to bind needs a matching
     * line here.
     */
    protected void unbindFields(T target)
    {
      target.grid_content_work = null;
      target.tv_add = null;
      target.img_todo_no_data = null;
      target.progressBar_order = null;
      target.ll_app_setting = null;
      target.grid_view = null;
      target.ll_do = null;
      target.mRefresh = null;
    }
  }
}
