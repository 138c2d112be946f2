/*
 * Connects the import confirmation screen's views to the activity. bind looks up each required
 * view by id and stores it in the activity's fields. It also gives the submit button and the add
 * view debounced click listeners that both call onViewClicked. The returned unbinder keeps those
 * two clicked views so that unbind can remove their listeners and clear the activity's view
 * fields. It can be used only once.
 */
package com.elneto.esh.activity.application.organization.personmanager;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class OrganizationImportSureActivity$$ViewBinder<T extends OrganizationImportSureActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (ListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // The text names the field and the method for the error that is reported when the view is not
    // in the layout.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    // The view is held here so that unbindViews can remove its listener even though target.btn is
    // set to null.
    unbinder.btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // add_view has no field on the activity, so the unbinder is the only place that keeps a
    // reference to it.
    view = finder.findRequiredView(source, R.id.add_view, "method 'onViewClicked'");
    unbinder.addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrganizationImportSureActivity> implements Unbinder {
    private T target;

    View btnView;

    View addView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.list_view = null;
      target.tl = null;
      // The listener is removed before the field is cleared, using the view that the unbinder
      // saved.
      btnView.setOnClickListener(null);
      target.btn = null;
      addView.setOnClickListener(null);
    }
  }
}
