/*
 * Binds the email-detail screen's views to its fields and clears them again on unbind. bind looks
 * up each required view in source by resource id and casts it into the matching field of target.
 * For the four clickable buttons it also installs a debouncing listener that forwards every click
 * to target.onViewClicked. Each of those clickable views is recorded on the InnerUnbinder, which
 * unbind later uses to remove the listeners before nulling the fields. unbind works once only: a
 * second call finds target already null and throws.
 */
package com.elneto.esh.activity.application.customerservice.customeremail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class CallCenterEmailDetailActivity$$ViewBinder<T extends CallCenterEmailDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored on it as soon
    // as it is found; createUnbinder is the overridable hook that supplies it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error; castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_person_send, "field 'tv_person_send'");
    target.tv_person_send = finder.castView(view, R.id.tv_person_send, "field 'tv_person_send'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tv_email'");
    target.tv_email = finder.castView(view, R.id.tv_email, "field 'tv_email'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_person_receive, "field 'tv_person_receive'");
    target.tv_person_receive = finder.castView(view, R.id.tv_person_receive, "field 'tv_person_receive'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
    target.tv_remark = finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
    view = finder.findRequiredView(source, R.id.grid_view, "field 'grid_view'");
    target.grid_view = finder.castView(view, R.id.grid_view, "field 'grid_view'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'web_view'");
    target.web_view = finder.castView(view, R.id.web_view, "field 'web_view'");
    view = finder.findRequiredView(source, R.id.img_arrow, "field 'img_arrow'");
    target.img_arrow = finder.castView(view, R.id.img_arrow, "field 'img_arrow'");
    view = finder.findRequiredView(source, R.id.ll_more, "field 'll_more'");
    target.ll_more = finder.castView(view, R.id.ll_more, "field 'll_more'");
    view = finder.findRequiredView(source, R.id.btn_tag, "field 'btn_tag' and method 'onViewClicked'");
    target.btn_tag = finder.castView(view, R.id.btn_tag, "field 'btn_tag'");
    // Stored on the unbinder so unbindViews can still reach this view to remove its listener,
    // whatever later happens to the target's field.
    unbinder.tagButtonView = view;
    // Butter Knife's debouncing listener suppresses rapid repeated clicks, so a double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_link, "field 'btn_link' and method 'onViewClicked'");
    target.btn_link = finder.castView(view, R.id.btn_link, "field 'btn_link'");
    unbinder.linkButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // view1 and view2 are declared as plain View on the target, so no castView step is needed.
    target.view2 = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    view = finder.findRequiredView(source, R.id.btn_create, "field 'btn_create' and method 'onViewClicked'");
    target.btn_create = finder.castView(view, R.id.btn_create, "field 'btn_create'");
    unbinder.createButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_action, "field 'll_action'");
    target.ll_action = finder.castView(view, R.id.ll_action, "field 'll_action'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    // btn_person_info has a click handler but no field on the target, so the view is kept only on
    // the unbinder for later listener removal.
    view = finder.findRequiredView(source, R.id.btn_person_info, "method 'onViewClicked'");
    unbinder.detailButtonView = view;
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

  /**
   * Holds the bound target until unbind, plus the four views that got click listeners; a null
   * target marks bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.customerservice.customeremail.CallCenterEmailDetailActivity> implements Unbinder {
    private T target;

    View tagButtonView;

    View linkButtonView;

    View createButtonView;

    View detailButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A repeated unbind call stops here instead of touching the views a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Nulling target only after the views are cleared makes any later unbind call fail at the
      // check above.
      this.target = null;
    }

    /**
     * Clears fields in the same order bind set them, removing each click listener just before its
     * field is nulled; detailButtonView has no field, so only its listener is removed.
     */
    protected void unbindViews(T target) {
      target.tv_name = null;
      target.tv_person_send = null;
      target.tv_email = null;
      target.tv_date = null;
      target.tv_person_receive = null;
      target.tv_remark = null;
      target.grid_view = null;
      target.web_view = null;
      target.img_arrow = null;
      target.ll_more = null;
      tagButtonView.setOnClickListener(null);
      target.btn_tag = null;
      linkButtonView.setOnClickListener(null);
      target.btn_link = null;
      target.view2 = null;
      target.view1 = null;
      createButtonView.setOnClickListener(null);
      target.btn_create = null;
      target.ll_action = null;
      target.tl = null;
      detailButtonView.setOnClickListener(null);
    }
  }
}
