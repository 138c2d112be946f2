/*
 * Binds the certificate-model picker's list, search box and search button to
 * ChooseCertificateModelActivity's package-private fields. bind fails on any missing id and
 * returns an InnerUnbinder, which nulls the three fields on unbind. No click listeners are
 * attached here, so unbinding has no listener to remove.
 */
package com.elneto.esh.activity.application.organization.certificate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.xlistview.XListView;

public class ChooseCertificateModelActivity$$ViewBinder<T extends com.elneto.esh.activity.application.organization.certificate.ChooseCertificateModelActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder only needs the target, since this binder stores no views of its own.
    ChooseCertificateModelActivity$$ViewBinder.InnerUnbinder<T> viewBinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
    finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
    target.xlist_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch'");
    finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
    target.tv_goSearch = (TextView) view;
    return viewBinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.organization.certificate.ChooseCertificateModelActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one already cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Only the view references are dropped; listeners the activity set on these views stay on the
     * views.
     */
    protected void clearFields(T target) {
      target.xlist_view = null;
      target.mySimpleSearchView = null;
      target.tv_goSearch = null;
    }
  }
}
