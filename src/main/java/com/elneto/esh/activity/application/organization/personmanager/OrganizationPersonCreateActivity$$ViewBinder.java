/*
 * Connects the person-editing screen's layout views to the activity's fields and routes their
 * clicks to its single click handler, using ButterKnife's `ViewBinder` contract. `bind` looks up
 * each required view in the source and casts it to the field's type. Every clickable view gets a
 * debouncing listener that forwards to `onViewClicked`, and each of those views is recorded on the
 * returned unbinder. `unbind` later nulls the activity's view fields and detaches those listeners.
 * Bind and unbind must pair exactly: after one unbind, a second call throws.
 */
package com.elneto.esh.activity.application.organization.personmanager;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.titlelayout.TitleLayout;

/**
 * The type parameter lets this binder serve `OrganizationPersonCreateActivity` and any subclass of
 * it, while still writing that activity's package-private view fields directly.
 */
public class OrganizationPersonCreateActivity$$ViewBinder<T extends OrganizationPersonCreateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any view is looked up, so each clickable view can be stored
    // on it as soon as its listener is attached.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // `findRequiredView` fails if the id is not in the inflated layout, and the quoted description
    // names the field in that failure message. Every binding here is required, so a layout without
    // one of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    // `castView` checks that the found view has the declared widget type. The description is
    // passed again so that a type mismatch is reported against the right field.
    target.et_name = (TextView) finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.tv_flag, "field 'tv_flag'");
    target.tv_flag = (TextView) finder.castView(view, R.id.tv_flag, "field 'tv_flag'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = (TextView) finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_email, "field 'et_email'");
    target.et_email = (TextView) finder.castView(view, R.id.et_email, "field 'et_email'");
    view = finder.findRequiredView(source, R.id.tv_net, "field 'tv_net'");
    target.tv_net = (TextView) finder.castView(view, R.id.tv_net, "field 'tv_net'");
    view = finder.findRequiredView(source, R.id.tv_role, "field 'tv_role'");
    target.tv_role = (TextView) finder.castView(view, R.id.tv_role, "field 'tv_role'");
    view = finder.findRequiredView(source, R.id.et_num, "field 'et_num'");
    target.et_num = (TextView) finder.castView(view, R.id.et_num, "field 'et_num'");
    view = finder.findRequiredView(source, R.id.et_year, "field 'et_year'");
    target.et_year = (TextView) finder.castView(view, R.id.et_year, "field 'et_year'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'et_title'");
    target.et_title = (TextView) finder.castView(view, R.id.et_title, "field 'et_title'");
    view = finder.findRequiredView(source, R.id.et_level, "field 'et_level'");
    target.et_level = (TextView) finder.castView(view, R.id.et_level, "field 'et_level'");
    view = finder.findRequiredView(source, R.id.radiogroup_gender, "field 'radiogroup_gender'");
    target.radiogroup_gender = (RadioGroup) finder.castView(view, R.id.radiogroup_gender, "field 'radiogroup_gender'");
    view = finder.findRequiredView(source, R.id.radio_man, "field 'radio_man'");
    target.radio_man = (RadioButton) finder.castView(view, R.id.radio_man, "field 'radio_man'");
    view = finder.findRequiredView(source, R.id.radio_woman, "field 'radio_woman'");
    target.radio_woman = (RadioButton) finder.castView(view, R.id.radio_woman, "field 'radio_woman'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) finder.castView(view, R.id.tl, "field 'tl'");
    // This id is both assigned to a field and wired to the click handler, which is why its
    // description mentions the field and the method.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = (Button) finder.castView(view, R.id.btn, "field 'btn'");
    // The view is kept on the unbinder, rather than read back from the activity's field, so its
    // listener can still be detached after `releaseViews` has nulled the field.
    unbinder.b = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so one tap
    // cannot, for example, fire the submit request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All the clickable views share one handler, and the activity tells them apart by the
        // clicked view's id.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.gridview_image, "field 'gridview_image'");
    target.gridview_image = (MyGridView) finder.castView(view, R.id.gridview_image, "field 'gridview_image'");
    view = finder.findRequiredView(source, R.id.gridview_file, "field 'gridview_file'");
    target.gridview_file = (MyGridView) finder.castView(view, R.id.gridview_file, "field 'gridview_file'");
    view = finder.findRequiredView(source, R.id.tv_service_fault_typea, "field 'tv_service_fault_typea'");
    target.tv_service_fault_typea = (TextView) finder.castView(view, R.id.tv_service_fault_typea, "field 'tv_service_fault_typea'");
    view = finder.findRequiredView(source, R.id.tv_service_work_type, "field 'tv_service_work_type'");
    target.tv_service_work_type = (TextView) finder.castView(view, R.id.tv_service_work_type, "field 'tv_service_work_type'");
    view = finder.findRequiredView(source, R.id.tv_service_product_type, "field 'tv_service_product_type'");
    target.tv_service_product_type = (TextView) finder.castView(view, R.id.tv_service_product_type, "field 'tv_service_product_type'");
    view = finder.findRequiredView(source, R.id.tv_service_area, "field 'tv_service_area'");
    target.tv_service_area = (TextView) finder.castView(view, R.id.tv_service_area, "field 'tv_service_area'");
    // No field is assigned for this row; only its click listener is bound, and the view is kept
    // just so the listener can be removed on unbind.
    view = finder.findRequiredView(source, R.id.rl_net, "method 'onViewClicked'");
    unbinder.c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_service_area, "method 'onViewClicked'");
    unbinder.d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_service_work_type, "method 'onViewClicked'");
    unbinder.e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_service_fault_type, "method 'onViewClicked'");
    unbinder.f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_service_product_type, "method 'onViewClicked'");
    unbinder.g = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_photo, "method 'onViewClicked'");
    unbinder.h = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_upload_file, "method 'onViewClicked'");
    unbinder.i = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_role, "method 'onViewClicked'");
    unbinder.j = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_flag, "method 'onViewClicked'");
    unbinder.k = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can supply its own unbinder. `bind` always obtains
   * its unbinder through here.
   */
  protected OrganizationPersonCreateActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new OrganizationPersonCreateActivity$$ViewBinder.InnerUnbinder(target);
  }

  /**
   * Holds the bound activity together with every view that received a click listener, so that
   * `unbind` can undo both the field assignments and the listeners.
   */
  protected static class InnerUnbinder<T extends OrganizationPersonCreateActivity> implements Unbinder {
    /**
     * This reference is set to null by the first `unbind`, and that null is the marker for
     * bindings that have already been released.
     */
    private T target;

    View b;

    View c;

    View d;

    View e;

    View f;

    View g;

    View h;

    View i;

    View j;

    View k;

    /**
     * Only the target is set here; the view references are filled in by `bind` as each listener is
     * attached.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second `unbind` call, which would otherwise run `releaseViews` with a
      // null target.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      // The target is cleared only after `releaseViews` has used it, which makes any later call
      // hit the guard above.
      releaseViews(target);this.target = null;
    }

    /**
     * Nulls each of the activity's bound view fields and removes the click listeners from every
     * recorded view. This drops the references the listeners hold back to the activity.
     */
    protected void releaseViews(T target) {
      target.et_name = null;
      target.tv_flag = null;
      target.et_phone = null;
      target.et_email = null;
      target.tv_net = null;
      target.tv_role = null;
      target.et_num = null;
      target.et_year = null;
      target.et_title = null;
      target.et_level = null;
      target.radiogroup_gender = null;
      target.radio_man = null;
      target.radio_woman = null;
      target.tl = null;
      // Listeners are cleared through the stored views, because the matching activity fields are
      // being set to null in this same method.
      b.setOnClickListener(null);
      target.btn = null;
      target.gridview_image = null;
      target.gridview_file = null;
      target.tv_service_fault_typea = null;
      target.tv_service_work_type = null;
      target.tv_service_product_type = null;
      target.tv_service_area = null;
      c.setOnClickListener(null);
      d.setOnClickListener(null);
      e.setOnClickListener(null);
      f.setOnClickListener(null);
      g.setOnClickListener(null);
      h.setOnClickListener(null);
      i.setOnClickListener(null);
      j.setOnClickListener(null);
      k.setOnClickListener(null);
    }
  }
}
