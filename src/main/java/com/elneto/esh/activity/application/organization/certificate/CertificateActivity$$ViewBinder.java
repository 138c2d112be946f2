/*
 * Connects the certificate screen's views to its fields: each view id is looked up in the source
 * through the Finder, cast, and assigned to the matching field on the target. Debounced click
 * listeners on the create image and on the img_first_data view both forward to the target's
 * onViewClicked. The returned InnerUnbinder keeps the target and those two clickable views so that
 * unbind can null the fields and detach the listeners. unbind works only once; a second call
 * throws.
 */
package com.elneto.esh.activity.application.organization.certificate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class CertificateActivity$$ViewBinder<T extends CertificateActivity>
  implements ViewBinder<T>
{
  public Unbinder bind(Finder finder, final T target, Object source)
  {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each description string names the field or method that needs the view, so a failed lookup or
    // cast can report which binding broke.
    View view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = ((XListView)view);
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    finder.castView(view, R.id.tv_show, "field 'tv_show'");
    target.tv_show = ((TextView)view);
    view = finder.findRequiredView(source, R.id.img_create, "field 'img_create' and method 'onViewClicked'");
    finder.castView(view, R.id.img_create, "field 'img_create'");
    target.img_create = ((ImageView)view);
    // The view is also kept on the unbinder, so releaseFields can remove its listener without
    // reading the activity field it is about to clear.
    unbinder.imgCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = ((SimpleSearchView)view);
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    finder.castView(view, R.id.ll_show, "field 'll_show'");
    target.ll_show = ((LinearLayout)view);
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = ((TitleLayout)view);
    // This view has no field on the activity and is only bound for clicks, so clearView on the
    // unbinder is the only reference kept to it.
    view = finder.findRequiredView(source, R.id.img_first_data, "method 'onViewClicked'");
    unbinder.clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }
  
  /**
   * Kept protected so a subclass binder can supply its own InnerUnbinder with extra release steps.
   */
  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<>(target);
  }
  
  protected static class InnerUnbinder<T extends CertificateActivity>
    implements Unbinder
  {
    View clearView;
    View imgCreateView;
    private T target;
    
    protected InnerUnbinder(T target)
    {
      this.target = target;
    }
    
    public final void unbind()
    {
      // A null target marks bindings already released, which is what makes a repeated unbind throw
      // instead of clearing twice.
      if (this.target != null)
      {
        releaseFields(this.target);
        this.target = null;
        return;
      }
      throw new IllegalStateException("Bindings already cleared.");
    }
    
    /**
     * This assumes bind completed, because both clickable views must be non-null before their
     * listeners can be removed here.
     */
    protected void releaseFields(T activity)
    {
      activity.list_view = null;
      activity.tv_show = null;
      this.imgCreateView.setOnClickListener(null);
      activity.img_create = null;
      activity.mySimpleSearchView = null;
      activity.ll_show = null;
      activity.tl = null;
      this.clearView.setOnClickListener(null);
    }
  }
}
