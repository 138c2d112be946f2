/*
 * Wires DeleteAccountActivity to its layout through ButterKnife. bind looks up each required view
 * by id, casts it and stores it in the activity's fields. Clicks on tv_code and confirm go through
 * a DebouncingOnClickListener to onViewClicked. The returned InnerUnbinder keeps the activity and
 * the two clickable views so that unbind can later remove the listeners and null the fields.
 */
package com.elneto.esh.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class DeleteAccountActivity$$ViewBinder<T extends DeleteAccountActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'"), R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = (TextView)view;
    // tv_code is both a field and a click source, so its view is also kept in the unbinder, where
    // unbind can clear its listener later.
    view = finder.castView(finder.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onViewClicked'"), R.id.tv_code, "field 'tv_code'");
    target.tv_code = (TextView)view;
    unbinder.codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.castView(finder.findRequiredView(source, R.id.et_code, "field 'et_code'"), R.id.et_code, "field 'et_code'");
    target.et_code = (EditText)view;
    view = finder.castView(finder.findRequiredView(source, R.id.tl, "field 'tl'"), R.id.tl, "field 'tl'");
    target.tl = (TitleLayout)view;
    // confirm is only a click target and not a field, so it is found without a cast and kept only
    // in the unbinder.
    view = finder.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DeleteAccountActivity> implements Unbinder {
    private T target;

    View codeView;

    View confirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws rather than touching fields that are
      // already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      target.tv_phone = null;
      codeView.setOnClickListener(null);
      target.tv_code = null;
      target.et_code = null;
      target.tl = null;
      confirmView.setOnClickListener(null);
    }
  }
}
