package com.elneto.esh.activity.application.accessory.accessoryinwarehouse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class AccessoryInStorageDetailActivity$$ViewBinder<T extends AccessoryInStorageDetailActivity>
  implements ViewBinder<T>
{
  /**
   * Fields are looked up and cast in this order; a view of another type under an id throws
   * ClassCastException at the cast. The returned unbinder is the only way to clear them again.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    AccessoryInStorageDetailActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    Object view = finder.findRequiredView(source, 2131296839, "field 'img_state'");
    finder.castView((View)view, 2131296839, "field 'img_state'");
    target.img_state = ((ImageView)view);
    view = finder.findRequiredView(source, 2131298706, "field 'tv_warehose'");
    finder.castView((View)view, 2131298706, "field 'tv_warehose'");
    target.tv_warehose = ((TextView)view);
    view = finder.findRequiredView(source, 2131298673, "field 'tv_type'");
    finder.castView((View)view, 2131298673, "field 'tv_type'");
    target.tv_type = ((TextView)view);
    view = finder.findRequiredView(source, 2131298637, "field 'tv_take_user'");
    finder.castView((View)view, 2131298637, "field 'tv_take_user'");
    target.tv_take_user = ((TextView)view);
    view = finder.findRequiredView(source, 2131298100, "field 'tv_category_name'");
    finder.castView((View)view, 2131298100, "field 'tv_category_name'");
    target.tv_category_name = ((TextView)view);
    view = finder.findRequiredView(source, 2131298330, "field 'tv_make_user'");
    finder.castView((View)view, 2131298330, "field 'tv_make_user'");
    target.tv_make_user = ((TextView)view);
    view = finder.findRequiredView(source, 2131298185, "field 'tv_date'");
    finder.castView((View)view, 2131298185, "field 'tv_date'");
    target.tv_date = ((TextView)view);
    view = finder.findRequiredView(source, 2131298112, "field 'tv_code'");
    finder.castView((View)view, 2131298112, "field 'tv_code'");
    target.tv_code = ((TextView)view);
    view = finder.findRequiredView(source, 2131298027, "field 'tv_accessory_type'");
    finder.castView((View)view, 2131298027, "field 'tv_accessory_type'");
    target.tv_accessory_type = ((TextView)view);
    view = finder.findRequiredView(source, 2131298493, "field 'tv_remark'");
    finder.castView((View)view, 2131298493, "field 'tv_remark'");
    target.tv_remark = ((TextView)view);
    view = finder.findRequiredView(source, 2131297077, "field 'list_product'");
    finder.castView((View)view, 2131297077, "field 'list_product'");
    target.list_product = ((ExpendListView)view);
    view = finder.findRequiredView(source, 2131297045, "field 'list_accessory'");
    finder.castView((View)view, 2131297045, "field 'list_accessory'");
    target.list_accessory = ((ExpendListView)view);
    view = finder.findRequiredView(source, 2131297137, "field 'll_approver'");
    finder.castView((View)view, 2131297137, "field 'll_approver'");
    target.ll_approver = ((LinearLayout)view);
    view = finder.findRequiredView(source, 2131298063, "field 'tv_approval_name'");
    finder.castView((View)view, 2131298063, "field 'tv_approval_name'");
    target.tv_approval_name = ((TextView)view);
    view = finder.findRequiredView(source, 2131298062, "field 'tv_approval_date'");
    finder.castView((View)view, 2131298062, "field 'tv_approval_date'");
    target.tv_approval_date = ((TextView)view);
    view = finder.findRequiredView(source, 2131298064, "field 'tv_approval_result'");
    finder.castView((View)view, 2131298064, "field 'tv_approval_result'");
    target.tv_approval_result = ((TextView)view);
    view = finder.findRequiredView(source, 2131298061, "field 'tv_approval_content'");
    finder.castView((View)view, 2131298061, "field 'tv_approval_content'");
    target.tv_approval_content = ((TextView)view);
    view = finder.findRequiredView(source, 2131297980, "field 'tl'");
    finder.castView((View)view, 2131297980, "field 'tl'");
    target.tl = ((TitleLayout)view);
    return unbinder;
  }
  
  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder(target);
  }
  
  /**
   * Holds the activity until unbind so its view fields can be cleared.
   */
  protected static class InnerUnbinder<T extends AccessoryInStorageDetailActivity>
    implements Unbinder
  {
    private T target;
    
    protected InnerUnbinder(T target)
    {
      this.target = target;
    }
    
    /**
     * Works once; a second call finds target null and throws IllegalStateException.
     */
    @Override
    public final void unbind()
    {
      T target = this.target;
      if (target != null)
      {
        releaseViews(target);
        this.target = null;
        return;
      }
      throw new IllegalStateException("Bindings already cleared.");
    }
    
    /**
     * Must null every field assigned in bind so the activity keeps no views after unbinding.
     */
    protected void releaseViews(T target)
    {
      target.img_state = null;
      target.tv_warehose = null;
      target.tv_type = null;
      target.tv_take_user = null;
      target.tv_category_name = null;
      target.tv_make_user = null;
      target.tv_date = null;
      target.tv_code = null;
      target.tv_accessory_type = null;
      target.tv_remark = null;
      target.list_product = null;
      target.list_accessory = null;
      target.ll_approver = null;
      target.tv_approval_name = null;
      target.tv_approval_date = null;
      target.tv_approval_result = null;
      target.tv_approval_content = null;
      target.tl = null;
    }
  }
}
