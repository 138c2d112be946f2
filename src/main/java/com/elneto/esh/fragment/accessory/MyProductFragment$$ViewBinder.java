/*
 * Binds the three views of a MyProductFragment after its layout is inflated and clears them again
 * on unbind. bind looks each view up by id with findRequiredView, checks its type with castView,
 * and stores it in the fragment's package-private field. The returned InnerUnbinder holds the
 * target until unbind nulls those fields and then its own reference, so a second unbind throws
 * IllegalStateException.
 */
package com.elneto.esh.fragment.accessory;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;

public class MyProductFragment$$ViewBinder<T extends MyProductFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_beiJian, "field 'list_beiJian'");
    finder.castView(view, R.id.list_beiJian, "field 'list_beiJian'");
    target.list_beiJian = (XListView) view;
    view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch'");
    finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
    target.tv_goSearch = (TextView) view;
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) view;
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that also clears their own fields through
   * unbindViews.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyProductFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call fails here instead of touching
      // the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.list_beiJian = null;
      target.tv_goSearch = null;
      target.mySimpleSearchView = null;
    }
  }
}
