/*
 * Connects the person detail screen's views to the activity. bind looks up each required view by
 * id and stores it in the matching field. Only the button gets a debounced click listener, which
 * calls onViewClicked; the call icon and the text views are only stored. The returned unbinder
 * keeps the button view so that unbind can remove its listener, and it clears every view field. It
 * can be used only once.
 */
package com.elneto.esh.activity.application.organization.personmanager;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class OrganizationPersonDetailActivity$$ViewBinder<T extends OrganizationPersonDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that the button can be recorded on it when its listener is
    // attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_net, "field 'tv_net'");
    finder.castView(view, R.id.tv_net, "field 'tv_net'");
    target.tv_net = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    finder.castView(view, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tv_sex'");
    finder.castView(view, R.id.tv_sex, "field 'tv_sex'");
    target.tv_sex = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tv_position'");
    finder.castView(view, R.id.tv_position, "field 'tv_position'");
    target.tv_position = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_mail, "field 'tv_mail'");
    finder.castView(view, R.id.tv_mail, "field 'tv_mail'");
    target.tv_mail = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_role, "field 'tv_role'");
    finder.castView(view, R.id.tv_role, "field 'tv_role'");
    target.tv_role = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_flag, "field 'tv_flag'");
    finder.castView(view, R.id.tv_flag, "field 'tv_flag'");
    target.tv_flag = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    finder.castView(view, R.id.tv_num, "field 'tv_num'");
    target.tv_num = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_callTel, "field 'iv_callTel'");
    finder.castView(view, R.id.iv_callTel, "field 'iv_callTel'");
    // iv_callTel is only stored here and gets no click listener from this binder.
    target.iv_callTel = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_year, "field 'tv_year'");
    finder.castView(view, R.id.tv_year, "field 'tv_year'");
    target.tv_year = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tv_level'");
    finder.castView(view, R.id.tv_level, "field 'tv_level'");
    target.tv_level = (TextView) view;
    // The text names the field and the method for the error that is reported when the view is not
    // in the layout.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    // The button view is held here so that unbindViews can remove its listener even though
    // target.btn is set to null.
    unbinder.btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrganizationPersonDetailActivity> implements Unbinder {
    private T target;

    View btnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Each field set in bind is set back to null here, and the button's listener is removed before
     * its field is cleared.
     */
    protected void unbindViews(T target) {
      target.tv_net = null;
      target.tv_name = null;
      target.tv_sex = null;
      target.tv_position = null;
      target.tv_phone = null;
      target.tv_mail = null;
      target.tv_role = null;
      target.tv_flag = null;
      target.tv_num = null;
      target.iv_callTel = null;
      target.tv_year = null;
      target.tv_level = null;
      btnView.setOnClickListener(null);
      target.btn = null;
      target.tl = null;
    }
  }
}
