/*
 * Binds the material plan screen's layout views to the activity's fields and sends clicks on nine
 * views to the activity's single onViewClicked handler. bind looks up each required view in the
 * source, casts it, and stores it on the target. Clickable views also get a
 * DebouncingOnClickListener and are recorded on an InnerUnbinder. That unbinder is returned so the
 * listeners can be detached and the fields nulled later. unbind works only once: after it clears
 * its target, a second call throws.
 */
package com.elneto.esh.activity.application.project.materialplan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

/**
 * T is a type parameter so that a subclass of the activity can reuse these bindings.
 */
public class MaterialManageCreateActivity$$ViewBinder<T extends com.elneto.esh.activity.application.project.materialplan.MaterialManageCreateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each click view can be stored on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from the layout, and the description string only
    // labels the field in that error. Every binding below therefore requires its view to exist.
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'tv_project_name'");
    target.tv_project_name = finder.castView(view, R.id.tv_project_name, "field 'tv_project_name'");
    view = finder.findRequiredView(source, R.id.tv_group, "field 'tv_group'");
    target.tv_group = finder.castView(view, R.id.tv_group, "field 'tv_group'");
    view = finder.findRequiredView(source, R.id.gridview_image, "field 'gridview_image'");
    target.gridview_image = finder.castView(view, R.id.gridview_image, "field 'gridview_image'");
    view = finder.findRequiredView(source, R.id.gridview_file, "field 'gridview_file'");
    target.gridview_file = finder.castView(view, R.id.gridview_file, "field 'gridview_file'");
    view = finder.findRequiredView(source, R.id.list_accessory, "field 'listAccessory'");
    target.listAccessory = finder.castView(view, R.id.list_accessory, "field 'listAccessory'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
    target.et_address = finder.castView(view, R.id.et_address, "field 'et_address'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    target.et_remark = finder.castView(view, R.id.et_remark, "field 'et_remark'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.tv_constractArea, "field 'tvConstractArea'");
    target.tvConstractArea = finder.castView(view, R.id.tv_constractArea, "field 'tvConstractArea'");
    view = finder.findRequiredView(source, R.id.tv_from, "field 'tv_from'");
    target.tv_from = finder.castView(view, R.id.tv_from, "field 'tv_from'");
    // btn is both a field and a click target, so the same view is kept on the target and on
    // unbinder.saveButton. The saveButton reference lets the listener be removed after the field
    // is nulled.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    unbinder.saveButton = view;
    // The debouncing listener ignores a click that arrives before an earlier click from any
    // debouncing listener has been handled, which limits double submits and double launches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tlayout, "field 'tlayout'");
    target.tlayout = finder.castView(view, R.id.tlayout, "field 'tlayout'");
    // Views bound only for clicks are not stored on the activity, so the unbinder field is the
    // only reference kept for removing the listener.
    view = finder.findRequiredView(source, R.id.ll_project_name, "method 'onViewClicked'");
    unbinder.projectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_group, "method 'onViewClicked'");
    unbinder.groupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_from, "method 'onViewClicked'");
    unbinder.sourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_address, "method 'onViewClicked'");
    unbinder.addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_chooseArea, "method 'onViewClicked'");
    unbinder.districtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_photo, "method 'onViewClicked'");
    unbinder.photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_upload_file, "method 'onViewClicked'");
    unbinder.attachmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_accessory, "method 'onViewClicked'");
    unbinder.materialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * This method is protected so that a subclass binder can return its own InnerUnbinder subclass
   * with extra views to release.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the click views until unbind, so the activity's bindings can be released
   * without searching the layout again.
   */
  protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.project.materialplan.MaterialManageCreateActivity> implements Unbinder {
    private T target;

    View saveButton;

    View projectView;

    View groupView;

    View sourceView;

    View addressView;

    View districtView;

    View photoView;

    View attachmentView;

    View materialView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The order of steps matters: the null check rejects a second call, unbindViews still needs
     * the target, and clearing the target afterwards marks the bindings as released.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }

    /**
     * Nulls every bound field and removes each click listener. Each listener captures the target,
     * so removing it drops the views' references back to the activity.
     */
    protected void unbindViews(T target) {
      target.tv_project_name = null;
      target.tv_group = null;
      target.gridview_image = null;
      target.gridview_file = null;
      target.listAccessory = null;
      target.et_address = null;
      target.et_name = null;
      target.et_remark = null;
      target.et_phone = null;
      target.tvConstractArea = null;
      target.tv_from = null;
      saveButton.setOnClickListener(null);
      target.btn = null;
      target.tlayout = null;
      projectView.setOnClickListener(null);
      groupView.setOnClickListener(null);
      sourceView.setOnClickListener(null);
      addressView.setOnClickListener(null);
      districtView.setOnClickListener(null);
      photoView.setOnClickListener(null);
      attachmentView.setOnClickListener(null);
      materialView.setOnClickListener(null);
    }
  }
}
