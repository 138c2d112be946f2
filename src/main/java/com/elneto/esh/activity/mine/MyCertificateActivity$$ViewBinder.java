/*
 * Connects MyCertificateActivity's layout views to its fields and sends taps on the add and reset
 * buttons to onViewClicked, returning an unbinder that later undoes both. bind looks up each
 * required view in source by id and assigns it to the matching field. It also records the two
 * clickable views on the unbinder so their listeners can be removed. unbind must follow bind, and
 * a second unbind throws.
 */
package com.elneto.esh.activity.mine;

import android.view.View;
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

public class MyCertificateActivity$$ViewBinder<T extends MyCertificateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createCertificateUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is missing from source;
    // castView checks the view's type before the plain cast assigns the field.
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    finder.castView(view, R.id.tv_show, "field 'tv_show'");
    target.tv_show = (TextView) view;
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    finder.castView(view, R.id.ll_show, "field 'll_show'");
    target.ll_show = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    unbinder.createButton = view;
    // Both buttons get the same kind of debouncing listener, which forwards the tapped view, so
    // onViewClicked tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    unbinder.resetButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass can return its own unbinder.
   */
  protected InnerUnbinder<T> createCertificateUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyCertificateActivity> implements Unbinder {
    private T target;

    /**
     * Kept only so that unbinding can detach this view's click listener.
     */
    View createButton;

    View resetButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null after the release is what lets a repeated unbind be detected here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseCertificateViews(target);
      target = null;
    }

    protected void releaseCertificateViews(T target) {
      target.list_view = null;
      target.tv_show = null;
      target.mySimpleSearchView = null;
      target.ll_show = null;
      target.tl = null;

      // Relies on bind having set both buttons before any unbind.
      createButton.setOnClickListener(null);
      resetButton.setOnClickListener(null);
    }
  }
}
