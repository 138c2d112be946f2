/*
 * Binds the views of OrganizationSpaceSendActivity and routes clicks on tv_code and btn to the
 * target's onViewClicked through ButterKnife's debouncing listener. The InnerUnbinder keeps those
 * two views so that clearFields can detach their listeners as well as null all five fields.
 */
package com.elneto.esh.activity.application.organization.servicespace;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class OrganizationSpaceSendActivity$$ViewBinder<T extends OrganizationSpaceSendActivity>
    implements ViewBinder<T> {
  /**
   * target is final because the anonymous click listeners below capture it.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_code, "field 'tv_code'");
    target.tv_code = (TextView) view;
    // Kept on the unbinder so clearFields can detach the listener even after the target's field
    // has been nulled.
    unbinder.view2131298112 = view;
    // The debouncing listener suppresses rapid repeat clicks before calling onViewClicked, and it
    // holds the target for as long as it stays attached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    finder.castView(view, R.id.et_code, "field 'et_code'");
    target.et_code = (EditText) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    unbinder.view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrganizationSpaceSendActivity> implements Unbinder {
    private T target;

    /**
     * Holds the tv_code view that received the click listener in bind.
     */
    View view2131298112;

    /**
     * Holds the btn view that received the click listener in bind.
     */
    View view2131296386;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A repeated unbind throws rather than clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.tv_phone = null;
      // The listener is removed before the field is nulled, so the view no longer reaches the
      // activity through it.
      view2131298112.setOnClickListener(null);
      target.tv_code = null;
      target.et_code = null;
      target.tl = null;
      view2131296386.setOnClickListener(null);
      target.btn = null;
    }
  }
}
