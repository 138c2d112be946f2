/*
 * Binds the views of FragmentMeIndex's layout to the fragment's fields and routes their clicks to
 * its single onViewClicked handler. bind looks up each view by id from the source, checks its
 * type, stores it on the target and, for clickable views, keeps a second reference on an
 * InnerUnbinder and attaches a debouncing click listener. The returned unbinder is the only handle
 * for undoing this. Its unbind clears the target's fields and removes every listener bind
 * attached, and it may be called only once.
 */
package com.elneto.esh.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.github.siyamed.shapeimageview.RoundedImageView;

/**
 * The generic bound lets the same binder serve FragmentMeIndex or any subclass, since it writes
 * only fields and methods declared on FragmentMeIndex.
 */
public class FragmentMeIndex$$ViewBinder<T extends FragmentMeIndex> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found. unbind later needs those references to detach listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception that quotes the description string when the id is
    // absent from the layout, so a layout change surfaces here at bind time rather than as a null
    // field later.
    view = finder.findRequiredView(source, R.id.me_name, "field 'me_name'");
    // castView checks that the found view can be used as the field's declared type. The
    // description names the field in the error if it cannot.
    finder.castView(view, R.id.me_name, "field 'me_name'");
    target.me_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.cor_name, "field 'cor_name'");
    finder.castView(view, R.id.cor_name, "field 'cor_name'");
    target.cor_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.userHeadImg, "field 'userHeadImg'");
    finder.castView(view, R.id.userHeadImg, "field 'userHeadImg'");
    target.userHeadImg = (RoundedImageView) view;
    view = finder.findRequiredView(source, R.id.rl_company_info, "field 'rl_company_info' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_company_info, "field 'rl_company_info'");
    target.rl_company_info = (LinearLayout) view;
    // The same view is kept on the unbinder so unbindFields can clear its listener even after the
    // target field has been nulled.
    unbinder.viewCompanyInfo = view;
    // Every clickable view gets its own debouncing listener that forwards to one handler,
    // onViewClicked. That handler tells the sources apart by view id, so the id passed to
    // findRequiredView must match a case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_order, "field 'll_my_order' and method 'onViewClicked'");
    finder.castView(view, R.id.ll_my_order, "field 'll_my_order'");
    target.ll_my_order = (LinearLayout) view;
    unbinder.viewMyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_accessory, "field 'll_my_accessory' and method 'onViewClicked'");
    finder.castView(view, R.id.ll_my_accessory, "field 'll_my_accessory'");
    target.ll_my_accessory = (LinearLayout) view;
    unbinder.viewMyAccessory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_income, "field 'll_my_income' and method 'onViewClicked'");
    finder.castView(view, R.id.ll_my_income, "field 'll_my_income'");
    target.ll_my_income = (LinearLayout) view;
    unbinder.viewMyIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_evaluate, "field 'll_evaluate' and method 'onViewClicked'");
    finder.castView(view, R.id.ll_evaluate, "field 'll_evaluate'");
    target.ll_evaluate = (LinearLayout) view;
    unbinder.viewEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_updateTip, "field 'iv_updateTip'");
    finder.castView(view, R.id.iv_updateTip, "field 'iv_updateTip'");
    target.iv_updateTip = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img_spaceVersion, "field 'img_spaceVersion'");
    finder.castView(view, R.id.img_spaceVersion, "field 'img_spaceVersion'");
    target.img_spaceVersion = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img_update_log_red, "field 'img_update_log_red'");
    finder.castView(view, R.id.img_update_log_red, "field 'img_update_log_red'");
    target.img_update_log_red = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_spaceVersion, "field 'tv_spaceVersion'");
    finder.castView(view, R.id.tv_spaceVersion, "field 'tv_spaceVersion'");
    target.tv_spaceVersion = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_administrator, "field 'rl_administrator' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_administrator, "field 'rl_administrator'");
    target.rl_administrator = (RelativeLayout) view;
    unbinder.viewAdministrator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view is looked up under vp_guide and stored in the field viewPager.
    view = finder.findRequiredView(source, R.id.vp_guide, "field 'viewPager'");
    finder.castView(view, R.id.vp_guide, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    finder.castView(view, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
    // From here on the views are bound for clicks only. They get no field on the target, so the
    // unbinder's reference is the only one kept.
    view = finder.findRequiredView(source, com.elneto.esh.R.id.certification, "method 'onViewClicked'");
    unbinder.viewCertification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, com.elneto.esh.R.id.customer_service, "method 'onViewClicked'");
    unbinder.viewCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, com.elneto.esh.R.id.rl_feedback, "method 'onViewClicked'");
    unbinder.viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, com.elneto.esh.R.id.about_us, "method 'onViewClicked'");
    unbinder.viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, com.elneto.esh.R.id.serviceCall, "method 'onViewClicked'");
    unbinder.viewServiceCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, com.elneto.esh.R.id.ll_cleanCache, "method 'onViewClicked'");
    unbinder.viewCleanCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, com.elneto.esh.R.id.rl_update_log, "method 'onViewClicked'");
    unbinder.viewUpdateLog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, com.elneto.esh.R.id.rl_update, "method 'onViewClicked'");
    // The view with id rl_update is recorded under the name viewSystemSetting.
    unbinder.viewSystemSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, com.elneto.esh.R.id.work_record, "method 'onViewClicked'");
    unbinder.viewMyTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_certificate, "method 'onViewClicked'");
    unbinder.viewMyCertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The caller must hold on to this unbinder. Without it the listeners, which capture the
    // target, cannot be removed.
    return unbinder;
  }

  /**
   * This is a protected factory so a subclass binder can return an InnerUnbinder subclass that
   * overrides unbindFields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * InnerUnbinder holds the target plus one reference per click-bound view, and it is filled in by
   * bind as it goes.
   */
  protected static class InnerUnbinder<T extends FragmentMeIndex> implements Unbinder {
    /**
     * This is non-null between bind and unbind. unbind sets it to null to mark the bindings as
     * cleared.
     */
    private T target;

    View viewCompanyInfo;

    View viewMyOrder;

    View viewMyAccessory;

    View viewMyIncome;

    View viewEvaluate;

    View viewAdministrator;

    View viewCertification;

    View viewCustomerService;

    View viewFeedback;

    View viewAboutUs;

    View viewServiceCall;

    View viewCleanCache;

    View viewUpdateLog;

    View viewSystemSetting;

    View viewMyTask;

    View viewMyCertificate;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * unbind is final so the once-only check cannot be bypassed. Subclasses customise unbindFields
     * instead.
     */
    @Override
    public final void unbind() {
      // A second call finds target null and throws instead of touching views a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Each field bind set is nulled and each listener bind attached is removed. A view that gains
     * a binding in bind needs a matching line here, or the fragment stays referenced after unbind.
     */
    protected void unbindFields(T target) {
      target.me_name = null;
      target.cor_name = null;
      target.userHeadImg = null;
      viewCompanyInfo.setOnClickListener(null);
      target.rl_company_info = null;
      viewMyOrder.setOnClickListener(null);
      target.ll_my_order = null;
      viewMyAccessory.setOnClickListener(null);
      target.ll_my_accessory = null;
      viewMyIncome.setOnClickListener(null);
      target.ll_my_income = null;
      viewEvaluate.setOnClickListener(null);
      target.ll_evaluate = null;
      target.iv_updateTip = null;
      target.img_spaceVersion = null;
      target.img_update_log_red = null;
      target.tv_spaceVersion = null;
      viewAdministrator.setOnClickListener(null);
      target.rl_administrator = null;
      target.viewPager = null;
      target.tl = null;
      target.ll = null;
      viewCertification.setOnClickListener(null);
      viewCustomerService.setOnClickListener(null);
      viewFeedback.setOnClickListener(null);
      viewAboutUs.setOnClickListener(null);
      viewServiceCall.setOnClickListener(null);
      viewCleanCache.setOnClickListener(null);
      viewUpdateLog.setOnClickListener(null);
      viewSystemSetting.setOnClickListener(null);
      viewMyTask.setOnClickListener(null);
      viewMyCertificate.setOnClickListener(null);
    }
  }
}
