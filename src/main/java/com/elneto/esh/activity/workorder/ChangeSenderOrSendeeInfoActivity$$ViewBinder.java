/*
 * Binds the views of ChangeSenderOrSendeeInfoActivity's layout to its fields and routes clicks on
 * the area row, the location icon and the submit button to its onViewClicked. bind looks each view
 * up by id in the source, casts it and stores it on the target. It then returns an InnerUnbinder
 * that holds the clickable views, so unbind can later null the target's fields and detach their
 * listeners. unbind can run only once per bind.
 */
package com.elneto.esh.activity.workorder;

import com.elneto.esh.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.view.titlelayout.TitleLayout;

public class ChangeSenderOrSendeeInfoActivity$$ViewBinder<T extends ChangeSenderOrSendeeInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so each clickable view can be recorded on it as it is wired.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id used
    // here must exist in the layout.
    view = finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'");
    finder.castView(view, R.id.text_title, "field 'mTextTitle'");
    target.mTextTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_area, "field 'mRlArea' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_area, "field 'mRlArea'");
    target.mRlArea = (RelativeLayout) view;
    // Kept on the unbinder because unbindViews must remove this view's listener.
    unbinder.mAreaView = view;
    // DebouncingOnClickListener forwards to doClick, which passes the clicked view so
    // onViewClicked can switch on its id.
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
    // The location icon and submit button have no target field, so the unbinder holds the only
    // reference used to clear their listeners.
    view = finder.findRequiredView(source, R.id.iv_locationAdress, "method 'onViewClicked'");
    unbinder.mAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    unbinder.mSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ChangeSenderOrSendeeInfoActivity> implements Unbinder {
    private T target;

    View mAddressView;

    View mSaveView;

    View mAreaView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target below makes a second unbind throw instead of nulling the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Nulls every field that bind set and detaches all three click listeners, so the target no
     * longer holds the views.
     */
    protected void unbindViews(T target) {
      target.mTextTitle = null;
      mAreaView.setOnClickListener(null);
      target.mRlArea = null;
      target.mEditName = null;
      target.mEditPhone = null;
      target.mTextArea = null;
      target.mEditLocation = null;
      target.list_view = null;
      target.tl = null;
      mAddressView.setOnClickListener(null);
      mSaveView.setOnClickListener(null);
    }
  }
}
