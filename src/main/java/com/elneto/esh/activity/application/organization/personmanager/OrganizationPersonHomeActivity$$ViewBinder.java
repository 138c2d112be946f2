/*
 * Binds the activity's annotated view fields and its two button click handlers from a view source,
 * and later undoes that binding. bind() looks up each required view by id, checks its type, and
 * stores it in the target's field. It then wires addButton and resetButton to the target's
 * onViewClicked through debouncing listeners. The returned InnerUnbinder keeps both button views
 * so that unbind() can detach their listeners and null the five fields; it may run only once per
 * bind.
 */
package com.elneto.esh.activity.application.organization.personmanager;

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

public class OrganizationPersonHomeActivity$$ViewBinder<T extends OrganizationPersonHomeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so the button views found below can be stored on it for later
    // listener removal.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, and the quoted description names the field in
    // that error; castView checks the type with the same description before the plain cast.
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
    // The buttons are kept on the unbinder because the activity has no fields for them; both route
    // to the same onViewClicked, which switches on the clicked view's id.
    unbinder.addButton = finder.findRequiredView(source, R.id.addButton, "method 'onViewClicked'");
    unbinder.addButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    unbinder.resetButton = finder.findRequiredView(source, R.id.resetButton, "method 'onViewClicked'");
    unbinder.resetButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can supply its own unbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrganizationPersonHomeActivity> implements Unbinder {
    private T target;

    View addButton;

    View resetButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.list_view = null;
      target.tv_show = null;
      target.mySimpleSearchView = null;
      target.ll_show = null;
      target.tl = null;

      // Removing the listeners drops the anonymous listener objects that hold a reference to the
      // target.
      addButton.setOnClickListener(null);
      resetButton.setOnClickListener(null);
    }
  }
}
