/*
 * Binds the views of AllocationChangeSenderOrSendeeInfoActivity's layout to its fields, and sends
 * clicks on the area row, the choose-address view and the save button to the activity's
 * onViewClicked. bind finds each required view by id, casts it and assigns it to the target. It
 * also keeps the three clickable views in an InnerUnbinder so their listeners can be removed
 * later. Calling unbind on the returned object nulls the target's view fields and detaches those
 * listeners; a second call throws, because the first one clears the stored target.
 */
package com.elneto.esh.activity.application.accessory.netallocation;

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

public class AllocationChangeSenderOrSendeeInfoActivity$$ViewBinder<T extends com.elneto.esh.activity.application.accessory.netallocation.AllocationChangeSenderOrSendeeInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, naming the given field and method text, when the id is absent from
    // source, so every id looked up here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.rl_area, "field 'mRlArea' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_area, "field 'mRlArea'");
    target.mRlArea = (RelativeLayout) view;
    unbinder.areaView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap on the area row
    // opens the area picker once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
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
    view = finder.findRequiredView(source, R.id.edit_location, "field 'mEditLocation'");
    finder.castView(view, R.id.edit_location, "field 'mEditLocation'");
    target.mEditLocation = (EditText) view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (ListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // choose_address and btn_save have no field on the activity; they are looked up only to attach
    // a click handler and are kept in the unbinder so that handler can be detached again.
    view = finder.findRequiredView(source, R.id.choose_address, "method 'onViewClicked'");
    unbinder.chooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    unbinder.saveView = view;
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
   * Holds the target plus the three views that received listeners in bind; those view references
   * are what unbind needs, because the activity itself has no field for two of them.
   */
  protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.accessory.netallocation.AllocationChangeSenderOrSendeeInfoActivity> implements Unbinder {
    private T target;

    View areaView;

    View chooseAddressView;

    View saveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The null check makes unbinding single-use: after the first call this.target is null, so a
      // repeated call throws instead of touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Reverses bind: every view field assigned there is set back to null on the target, and the
     * three click listeners are removed from the views saved during binding.
     */
    protected void unbind(T target) {
      areaView.setOnClickListener(null);
      target.mRlArea = null;
      target.mEditName = null;
      target.mEditPhone = null;
      target.mTextArea = null;
      target.mEditLocation = null;
      target.list_view = null;
      target.tl = null;
      chooseAddressView.setOnClickListener(null);
      saveView.setOnClickListener(null);
    }
  }
}
