package com.elneto.esh.activity.fragmenthelp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds the layout's views into the activity's fields and routes every listed click to
 * onViewClicked, which switches on the view id.
 */
public class CreateServicePlanActivity$$ViewBinder<T extends CreateServicePlanActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the layout lacks the id, so every bound id must exist in the
    // activity's layout.
    view = finder.findRequiredView(source, 2131298336, "field 'tv_service_type'");
    target.tv_service_type = finder.castView(view, 2131298336, "field 'tv_service_type'");
    view = finder.findRequiredView(source, 2131298444, "field 'tv_title'");
    target.tv_title = finder.castView(view, 2131298444, "field 'tv_title'");
    view = finder.findRequiredView(source, 2131296548, "field 'et_code'");
    target.et_code = finder.castView(view, 2131296548, "field 'et_code'");
    // img_code is both a field and a click source. Its view is kept in b so unbind can detach the
    // listener.
    view = finder.findRequiredView(source, 2131296688, "field 'img_code' and method 'onViewClicked'");
    target.img_code = finder.castView(view, 2131296688, "field 'img_code'");
    unbinder.b = view;
    // The debouncing listener lets one click through and ignores more until the main thread
    // re-enables clicks. A quick double tap therefore runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, 2131296555, "field 'et_name'");
    target.et_name = finder.castView(view, 2131296555, "field 'et_name'");
    view = finder.findRequiredView(source, 2131298235, "field 'tv_plan_type'");
    target.tv_plan_type = finder.castView(view, 2131298235, "field 'tv_plan_type'");
    view = finder.findRequiredView(source, 2131297218, "field 'll_section'");
    target.ll_section = finder.castView(view, 2131297218, "field 'll_section'");
    view = finder.findRequiredView(source, 2131296562, "field 'et_price_get'");
    target.et_price_get = finder.castView(view, 2131296562, "field 'et_price_get'");
    view = finder.findRequiredView(source, 2131298059, "field 'tv_date_get'");
    target.tv_date_get = finder.castView(view, 2131298059, "field 'tv_date_get'");
    view = finder.findRequiredView(source, 2131297219, "field 'll_section_2'");
    target.ll_section_2 = finder.castView(view, 2131297219, "field 'll_section_2'");
    view = finder.findRequiredView(source, 2131296553, "field 'et_loop_time'");
    target.et_loop_time = finder.castView(view, 2131296553, "field 'et_loop_time'");
    view = finder.findRequiredView(source, 2131296566, "field 'et_remind_time'");
    target.et_remind_time = finder.castView(view, 2131296566, "field 'et_remind_time'");
    view = finder.findRequiredView(source, 2131298063, "field 'tv_date_start'");
    target.tv_date_start = finder.castView(view, 2131298063, "field 'tv_date_start'");
    view = finder.findRequiredView(source, 2131298058, "field 'tv_date_end'");
    target.tv_date_end = finder.castView(view, 2131298058, "field 'tv_date_end'");
    view = finder.findRequiredView(source, 2131297110, "field 'list_view'");
    target.list_view = finder.castView(view, 2131297110, "field 'list_view'");
    view = finder.findRequiredView(source, 2131296551, "field 'et_explain'");
    target.et_explain = finder.castView(view, 2131296551, "field 'et_explain'");
    view = finder.findRequiredView(source, 2131296565, "field 'et_remark'");
    target.et_remark = finder.castView(view, 2131296565, "field 'et_remark'");
    // From here on, views are click sources only, with no field. c through k hold them solely so
    // unbind can remove their listeners.
    view = finder.findRequiredView(source, 2131297220, "method 'onViewClicked'");
    unbinder.c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, 2131296769, "method 'onViewClicked'");
    unbinder.d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, 2131296682, "method 'onViewClicked'");
    unbinder.e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, 2131297204, "method 'onViewClicked'");
    unbinder.f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, 2131297159, "method 'onViewClicked'");
    unbinder.g = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, 2131297161, "method 'onViewClicked'");
    unbinder.h = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, 2131297158, "method 'onViewClicked'");
    unbinder.i = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, 2131296678, "method 'onViewClicked'");
    unbinder.j = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, 2131296355, "method 'onViewClicked'");
    unbinder.k = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity and every view that got a click listener, until unbind.
   */
  protected static class InnerUnbinder<T extends CreateServicePlanActivity> implements Unbinder {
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

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because the target is cleared after the first.
      if (target == null) throw new java.lang.IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    /**
     * The fields are nulled and the listeners removed so the views no longer call into or keep
     * hold of the activity.
     */
    protected void unbindViews(T target) {
      target.tv_service_type = null;
      target.tv_title = null;
      target.et_code = null;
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
