/*
 * Binds the four views of the project activation screen onto its activity fields and clears them
 * again on unbind. Each id goes through the same steps: find the view, check its type, and assign
 * it to the field.
 */
package com.elneto.esh.activity.application.project.project;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class ProjectDetailLookStartActivity$$ViewBinder<T extends ProjectDetailLookStartActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;

    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'tv_project_name'");
    finder.castView(view, R.id.tv_project_name, "field 'tv_project_name'");
    target.tv_project_name = (TextView) view;

    view = finder.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start'");
    finder.castView(view, R.id.tv_date_start, "field 'tv_date_start'");
    target.tv_date_start = (TextView) view;

    // et_content is bound as a TextView, so the cast check passes for a TextView or any subclass
    // of it in the layout.
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    finder.castView(view, R.id.et_content, "field 'et_content'");
    target.et_content = (TextView) view;

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProjectDetailLookStartActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice fails fast instead of touching a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Lists exactly the fields that bind assigns, so no view reference stays on the activity after
     * unbind.
     */
    protected void clearFields(T target) {
      target.tl = null;
      target.tv_project_name = null;
      target.tv_date_start = null;
      target.et_content = null;
    }
  }
}
