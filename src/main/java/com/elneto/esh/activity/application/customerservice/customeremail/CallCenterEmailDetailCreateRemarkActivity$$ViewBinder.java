/*
 * Binds the remark screen's views to its fields. bind looks up the remark editor, the title bar
 * and the submit button in the source by resource id and casts each one into the activity's field.
 * Button clicks go to onViewClicked through a debouncing listener. The returned unbinder keeps the
 * button so that unbind can remove its listener and null all three fields, and unbind may run only
 * once per bind.
 */
package com.elneto.esh.activity.application.customerservice.customeremail;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class CallCenterEmailDetailCreateRemarkActivity$$ViewBinder<T extends CallCenterEmailDetailCreateRemarkActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at once if the id is absent from the layout, and the description
    // string names the field in that error.
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    finder.castView(view, R.id.et_remark, "field 'et_remark'");
    target.et_remark = (ScrollEditText) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    // Kept so clearViews can still reach the button after target.btn has been nulled.
    unbinder.btnView = view;
    // The anonymous listener captures target, so it holds the activity until clearViews detaches
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CallCenterEmailDetailCreateRemarkActivity> implements Unbinder {
    private T target;

    View btnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag, so a second unbind throws here instead of touching views
      // twice.
      if(this.target == null) throw new IllegalStateException("Bindings already cleared.");
      this.clearViews(target);
      this.target = null;
    }

    protected void clearViews(T target) {
      target.et_remark = null;
      target.tl = null;
      btnView.setOnClickListener(null);
      target.btn = null;
    }
  }
}
