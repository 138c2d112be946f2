/*
 * Attaches the name text and the line image of a file-manage row holder to its fields and returns
 * an unbinder that clears them. bind finds each required view by id in source, type-checks it with
 * castView and assigns it. The returned InnerUnbinder holds the holder until its single allowed
 * unbind nulls both fields.
 */
package com.elneto.esh.adapter.application.office.filemanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class FileManageRecycleAdapter$CustomerProjectViewHodler$$ViewBinder<T extends FileManageRecycleAdapter.CustomerProjectViewHodler>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Ids and field names must match the holder's fields; the quoted string only names the field
    // in the error raised when the view is missing.
    View view = finder.findRequiredView(source, R.id.text_name, "field 'mTextName'");
    finder.castView(view, R.id.text_name, "field 'mTextName'");
    target.mTextName = ((TextView)view);
    view = finder.findRequiredView(source, R.id.img_line, "field 'mImageLine'");
    finder.castView(view, R.id.img_line, "field 'mImageLine'");
    target.mImageLine = ((ImageView)view);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FileManageRecycleAdapter.CustomerProjectViewHodler>
    implements Unbinder
  {
    private T target;

    protected InnerUnbinder(T target)
    {
      this.target = target;
    }

    @Override
    public final void unbind()
    {
      T boundTarget = this.target;
      // Unbinding twice throws, since a successful unbind leaves target null.
      if (boundTarget == null)
        throw new IllegalStateException("Bindings already cleared.");
      releaseViews(boundTarget);
      this.target = null;
    }

    protected void releaseViews(T target)
    {
      target.mTextName = null;
      target.mImageLine = null;
    }
  }
}
