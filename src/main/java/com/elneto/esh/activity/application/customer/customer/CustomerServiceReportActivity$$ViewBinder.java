/*
 * Looks up each required view of a CustomerServiceReportActivity by resource id, casts it and
 * stores it in the matching field of the target. It then returns an unbinder that later sets those
 * same fields back to null. bind creates the unbinder before any lookup so that it holds the
 * target whose fields are being filled. unbind works once: a second call throws
 * IllegalStateException.
 */
package com.elneto.esh.activity.application.customer.customer;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;

/**
 * Binds the eleven views of the report screen. The type bound lets a subclass of the activity
 * reuse this binder.
 */
public class CustomerServiceReportActivity$$ViewBinder<T extends CustomerServiceReportActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the returned unbinder refers to the same target that the lines below fill
    // in.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if no view with this id exists under source, and the quoted text
    // names the field in that failure. The value returned by castView is not kept; the field is
    // assigned through a plain Java cast, which throws ClassCastException if the view has another
    // type.
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radio_group'");
    finder.castView(view, R.id.radio_group, "field 'radio_group'");
    target.radio_group = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.rb1, "field 'rb1'");
    finder.castView(view, R.id.rb1, "field 'rb1'");
    target.rb1 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb2, "field 'rb2'");
    finder.castView(view, R.id.rb2, "field 'rb2'");
    target.rb2 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb3, "field 'rb3'");
    finder.castView(view, R.id.rb3, "field 'rb3'");
    target.rb3 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb4, "field 'rb4'");
    finder.castView(view, R.id.rb4, "field 'rb4'");
    target.rb4 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.tv_rb4, "field 'tv_rb4'");
    finder.castView(view, R.id.tv_rb4, "field 'tv_rb4'");
    target.tv_rb4 = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_view_order, "field 'list_view_order'");
    finder.castView(view, R.id.list_view_order, "field 'list_view_order'");
    target.list_view_order = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.list_view_price, "field 'list_view_price'");
    finder.castView(view, R.id.list_view_price, "field 'list_view_price'");
    target.list_view_price = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.list_view_accessory, "field 'list_view_accessory'");
    finder.castView(view, R.id.list_view_accessory, "field 'list_view_accessory'");
    target.list_view_accessory = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.list_view_service, "field 'list_view_service'");
    finder.castView(view, R.id.list_view_service, "field 'list_view_service'");
    target.list_view_service = (ExpendListView) view;
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind is called; a null target means the bindings are already cleared.
   */
  protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.customer.customer.CustomerServiceReportActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Makes unbind single-use: a repeated call throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls all eleven fields that bind assigned, in the same order. A field added to bind must
     * also be cleared here, or the view stays referenced after unbind.
     */
    protected void unbind(T target) {
      target.tl = null;
      target.radio_group = null;
      target.rb1 = null;
      target.rb2 = null;
      target.rb3 = null;
      target.rb4 = null;
      target.tv_rb4 = null;
      target.list_view_order = null;
      target.list_view_price = null;
      target.list_view_accessory = null;
      target.list_view_service = null;
    }
  }
}
