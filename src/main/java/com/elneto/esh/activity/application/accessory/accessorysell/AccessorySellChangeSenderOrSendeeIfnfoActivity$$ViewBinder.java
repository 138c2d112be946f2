/*
 * Connects the activity's layout views to its fields and routes clicks on the area row, the
 * location icon and the submit button to the target's onViewClicked. bind looks up each required
 * view in source, casts it, assigns it to the target, and keeps the three clickable views in an
 * InnerUnbinder. That unbinder later detaches those click listeners and nulls the target's view
 * fields, and it can be used only once.
 */
package com.elneto.esh.activity.application.accessory.accessorysell;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

/**
 * Fills the activity's package-private view fields directly, which is why those fields cannot be
 * private.
 */
public class AccessorySellChangeSenderOrSendeeIfnfoActivity$$ViewBinder<T extends AccessorySellChangeSenderOrSendeeIfnfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as its
    // listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rl_area, "field 'mRlArea' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_area, "field 'mRlArea'");
    target.mRlArea = (RelativeLayout) view;
    unbinder.areaView = view;
    // DebouncingOnClickListener passes the click to doClick, which forwards the clicked view so
    // onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_name, "field 'mEditName'");
    finder.castView(view, R.id.edit_name, "field 'mEditName'");
    target.mEditName = (EditText) view;
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'mEditPhone'");
    finder.castView(view, R.id.edit_phone, "field 'mEditPhone'");
    target.mEditPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.text_area, "field 'mTextArea'");
    finder.castView(view, R.id.text_area, "field 'mTextArea'");
    target.mTextArea = (TextView) view;
    view = finder.findRequiredView(source, R.id.edit_constractsAddress, "field 'mEditLocation'");
    finder.castView(view, R.id.edit_constractsAddress, "field 'mEditLocation'");
    target.mEditLocation = (EditText) view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (ListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // This view and the submit button are bound only for clicks and assigned to no target field,
    // so the unbinder is the only place that holds them.
    view = finder.findRequiredView(source, R.id.iv_locationAdress, "method 'onViewClicked'");
    unbinder.chooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook that lets a subclass binder supply its own InnerUnbinder, for example one that
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the clickable views between bind and unbind; target becomes null after
   * the first unbind.
   */
  protected static class InnerUnbinder<T extends AccessorySellChangeSenderOrSendeeIfnfoActivity> implements Unbinder {
    private T target;

    View areaView;

    View chooseAddressView;

    View confirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }

    /**
     * Removes all three click listeners and nulls every view field that bind assigned, so the
     * views no longer call back into the target.
     */
    protected void clearViews(T target) {
      areaView.setOnClickListener(null);
      target.mRlArea = null;
      target.mEditName = null;
      target.mEditPhone = null;
      target.mTextArea = null;
      target.mEditLocation = null;
      target.list_view = null;
      target.tl = null;
      chooseAddressView.setOnClickListener(null);
      confirmView.setOnClickListener(null);
    }
  }
}
