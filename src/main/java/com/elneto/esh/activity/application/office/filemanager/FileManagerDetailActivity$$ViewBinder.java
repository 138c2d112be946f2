/*
 * Looks up each view the file detail screen needs by id, casts it and stores it in the activity's
 * fields, and sends clicks on the button to the activity's onViewClicked through a debouncing
 * listener. The returned unbinder keeps the button so that unbind can detach its listener before
 * clearing the same fields. unbind works once; a second call throws.
 */
package com.elneto.esh.activity.application.office.filemanager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class FileManagerDetailActivity$$ViewBinder<T extends FileManagerDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any view is found, so a subclass overriding createUnbinder
    // gets the target before binding starts.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the inflated layout, so every view bound
    // here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    finder.castView(view, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_extension_name, "field 'tv_extension_name'");
    finder.castView(view, R.id.tv_extension_name, "field 'tv_extension_name'");
    target.tv_extension_name = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_size, "field 'tv_size'");
    finder.castView(view, R.id.tv_size, "field 'tv_size'");
    target.tv_size = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    finder.castView(view, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_person, "field 'tv_person'");
    finder.castView(view, R.id.tv_person, "field 'tv_person'");
    target.tv_person = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (android.widget.Button) view;
    // The button is kept on the unbinder because unbindViews nulls target.btn and still needs the
    // view to remove its click listener.
    unbinder.buttonView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open two chooser
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (com.elneto.esh.view.titlelayout.TitleLayout) view;
    return unbinder;
  }

  /**
   * Hook for subclasses that need an unbinder with more state; the default holds only the target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FileManagerDetailActivity> implements Unbinder {
    private T target;

    View buttonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of clearing fields
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.tv_name = null;
      target.tv_extension_name = null;
      target.tv_size = null;
      target.tv_date = null;
      target.tv_person = null;
      // The listener is cleared through the stored view, so it still works after target.btn has
      // been set to null.
      buttonView.setOnClickListener(null);
      target.btn = null;
      target.tl = null;
    }
  }
}
