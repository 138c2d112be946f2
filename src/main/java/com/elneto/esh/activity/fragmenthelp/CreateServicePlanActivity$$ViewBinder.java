/*
 * Wires a CreateServicePlanActivity to its layout through ButterKnife. bind looks up each required
 * view by resource id, casts it into the matching activity field, and attaches a debounced click
 * listener that forwards to the activity's onViewClicked. Each view that gets a listener is also
 * stored in the InnerUnbinder created first, so unbind can later detach those listeners and null
 * the activity's view fields. bind must run before the fields are used, and unbind may run only
 * once per bind.
 */
package com.elneto.esh.activity.fragmenthelp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

/**
 * Generic over T so subclasses of the activity reuse the same bindings; the field names assigned
 * on target must exist on the activity or this class does not compile.
 */
public class CreateServicePlanActivity$$ViewBinder<T extends CreateServicePlanActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it as
    // soon as it is found; createUnbinder lets a subclass supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source, so a layout missing any of these
    // ids stops binding at that step; the description string only appears in that error message.
    view = finder.findRequiredView(source, R.id.tv_messageChaoSongwode, "field 'tv_service_type'");
    // castView casts to the declared type of the field; if the layout has a different widget type
    // under this id, it throws an error that names the field.
    target.tv_service_type = finder.castView(view, R.id.tv_messageChaoSongwode, "field 'tv_service_type'");
    view = finder.findRequiredView(source, R.id.tv_principalPeople, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_principalPeople, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.edit_constractsPosition, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.edit_constractsPosition, "field 'et_code'");
    // This view is both a field and a click target, so it is cast into img_code and also saved as
    // unbinder.b for listener removal.
    view = finder.findRequiredView(source, R.id.floating, "field 'img_code' and method 'onViewClicked'");
    target.img_code = finder.castView(view, R.id.floating, "field 'img_code'");
    unbinder.b = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Every listener routes to the same method; the activity tells the sources apart by
        // view.getId().
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.edit_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.tv_endTime, "field 'tv_plan_type'");
    target.tv_plan_type = finder.castView(view, R.id.tv_endTime, "field 'tv_plan_type'");
    view = finder.findRequiredView(source, R.id.ll_logout, "field 'll_section'");
    target.ll_section = finder.castView(view, R.id.ll_logout, "field 'll_section'");
    view = finder.findRequiredView(source, R.id.edit_price_submit, "field 'et_price_get'");
    target.et_price_get = finder.castView(view, R.id.edit_price_submit, "field 'et_price_get'");
    view = finder.findRequiredView(source, R.id.tv_approvalTipName, "field 'tv_date_get'");
    target.tv_date_get = finder.castView(view, R.id.tv_approvalTipName, "field 'tv_date_get'");
    view = finder.findRequiredView(source, R.id.ll_middle, "field 'll_section_2'");
    target.ll_section_2 = finder.castView(view, R.id.ll_middle, "field 'll_section_2'");
    view = finder.findRequiredView(source, R.id.edit_layout, "field 'et_loop_time'");
    target.et_loop_time = finder.castView(view, R.id.edit_layout, "field 'et_loop_time'");
    view = finder.findRequiredView(source, R.id.edit_shiJi, "field 'et_remind_time'");
    target.et_remind_time = finder.castView(view, R.id.edit_shiJi, "field 'et_remind_time'");
    view = finder.findRequiredView(source, R.id.tv_approval_name, "field 'tv_date_start'");
    target.tv_date_start = finder.castView(view, R.id.tv_approval_name, "field 'tv_date_start'");
    view = finder.findRequiredView(source, R.id.tv_approvalTip, "field 'tv_date_end'");
    target.tv_date_end = finder.castView(view, R.id.tv_approvalTip, "field 'tv_date_end'");
    view = finder.findRequiredView(source, R.id.list_view_settlement, "field 'list_view'");
    target.list_view = finder.castView(view, R.id.list_view_settlement, "field 'list_view'");
    view = finder.findRequiredView(source, R.id.edit_input, "field 'et_explain'");
    target.et_explain = finder.castView(view, R.id.edit_input, "field 'et_explain'");
    view = finder.findRequiredView(source, R.id.edit_searchInput, "field 'et_remark'");
    target.et_remark = finder.castView(view, R.id.edit_searchInput, "field 'et_remark'");
    // From here on the views are needed only as click targets with no activity field, so the
    // unbinder copy is the only reference kept to them.
    view = finder.findRequiredView(source, R.id.ll_mine_create, "method 'onViewClicked'");
    unbinder.c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.img, "method 'onViewClicked'");
    unbinder.d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_video, "method 'onViewClicked'");
    unbinder.e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_hour, "method 'onViewClicked'");
    unbinder.f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_contract, "method 'onViewClicked'");
    unbinder.g = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_correlation_type, "method 'onViewClicked'");
    unbinder.h = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_content_child, "method 'onViewClicked'");
    unbinder.i = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.fl, "method 'onViewClicked'");
    unbinder.j = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.action_text, "method 'onViewClicked'");
    unbinder.k = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The returned Unbinder is the caller's handle for clearing these bindings later.
    return unbinder;
  }

  /**
   * The default keeps a reference to target until unbind clears it.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the clickable views so their listeners can be removed; b to k are
   * package-private so bind can fill them directly.
   */
  protected static class InnerUnbinder<T extends CreateServicePlanActivity> implements Unbinder {
    private T target;

    /**
     * b to k follow the order in which bind finds the clickable views; b is the same view as
     * img_code.
     */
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

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so subclasses change cleanup only through unbindViews, keeping the already-cleared
     * check in one place.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      // target doubles as the bound flag: null means unbind already ran, so a second call throws
      // instead of touching cleared views.
      if (target == null) throw new java.lang.IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Cleared only after unbindViews returns, so an exception inside it leaves the binder still
      // marked as bound.
      this.target = null;
    }

    /**
     * Reverses bind: nulls every field bind set on target and removes the listener from each saved
     * view, so views that outlive the binding no longer call into the activity.
     */
    protected void unbindViews(T target) {
      target.tv_service_type = null;
      target.tv_title = null;
      target.et_code = null;
      // Uses the saved copy b rather than target.img_code, so the order relative to nulling that
      // field does not matter.
      b.setOnClickListener(null);
      target.img_code = null;
      target.et_name = null;
      target.tv_plan_type = null;
      target.ll_section = null;
      target.et_price_get = null;
      target.tv_date_get = null;
      target.ll_section_2 = null;
      target.et_loop_time = null;
      target.et_remind_time = null;
      target.tv_date_start = null;
      target.tv_date_end = null;
      target.list_view = null;
      target.et_explain = null;
      target.et_remark = null;
      // c to k have no activity field; removing their listeners is their only cleanup.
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
