/*
 * Connects CompanyAuthenticationActivity's views to its fields and click handling through
 * ButterKnife's Finder, and returns an Unbinder that undoes it. bind looks up each required view
 * by id, casts it, and stores it on the target. It attaches debounced click listeners that all
 * forward to onViewClicked. The two views that receive listeners are kept on the InnerUnbinder so
 * that unbind can detach them later. bind must run before the activity reads any bound field, and
 * each binding can be unbound only once.
 */
package com.elneto.esh.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class CompanyAuthenticationActivity$$ViewBinder<T extends CompanyAuthenticationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Because the view is required, a missing id is an error rather than a null field. The
    // description string names the field in that error, and castView checks the type in the same
    // way.
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    finder.castView(view, R.id.img, "field 'img'");
    target.img = (ImageView) view;
    // The description names both the field and the method because this one view is stored as btn
    // and also gets the click listener.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    // Kept on the unbinder so unbindFields can remove the listener independently of target.btn,
    // which it nulls.
    unbinder.submitView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // released, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    finder.castView(view, R.id.et_name, "field 'et_name'");
    target.et_name = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_web, "field 'et_web'");
    finder.castView(view, R.id.et_web, "field 'et_web'");
    target.et_web = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_industry, "field 'et_industry'");
    finder.castView(view, R.id.et_industry, "field 'et_industry'");
    target.et_industry = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_business, "field 'et_business'");
    finder.castView(view, R.id.et_business, "field 'et_business'");
    target.et_business = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_year, "field 'et_year'");
    finder.castView(view, R.id.et_year, "field 'et_year'");
    target.et_year = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_num, "field 'et_num'");
    finder.castView(view, R.id.et_num, "field 'et_num'");
    target.et_num = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_area, "field 'et_area'");
    finder.castView(view, R.id.et_area, "field 'et_area'");
    target.et_area = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_area_regist, "field 'et_area_regist'");
    finder.castView(view, R.id.et_area_regist, "field 'et_area_regist'");
    target.et_area_regist = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_header, "field 'et_header'");
    finder.castView(view, R.id.et_header, "field 'et_header'");
    target.et_header = (EditText) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // This view is only a click target and no field receives it, so the unbinder holds the only
    // reference used for removing its listener.
    view = finder.findRequiredView(source, R.id.rl_img, "method 'onViewClicked'");
    unbinder.pickImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * bind calls this once per binding. Overriding it lets a subclass return an InnerUnbinder
   * subtype that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, together with the two views whose listeners must be removed.
   * The target reference doubles as the already-unbound flag.
   */
  protected static class InnerUnbinder<T extends CompanyAuthenticationActivity> implements Unbinder {
    View submitView;

    View pickImageView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so callers must unbind exactly once
      // per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      // Dropping the reference lets the activity be collected and arms the check above.
      target = null;
    }

    /**
     * Nulls the fields in bind order and removes both click listeners, so no listener keeps
     * calling into a finished activity.
     */
    protected void unbindFields(T target) {
      target.img = null;
      submitView.setOnClickListener(null);
      target.btn = null;
      target.et_name = null;
      target.et_web = null;
      target.et_industry = null;
      target.et_business = null;
      target.et_year = null;
      target.et_num = null;
      target.et_area = null;
      target.et_area_regist = null;
      target.et_header = null;
      target.tl = null;
      pickImageView.setOnClickListener(null);
    }
  }
}
