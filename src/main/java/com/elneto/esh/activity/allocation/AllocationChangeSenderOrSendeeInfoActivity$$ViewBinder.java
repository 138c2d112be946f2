/*
 * Wires the activity's views and click handlers for Butter Knife. bind looks up each required view
 * by id in the source through the Finder, casts it and stores it in the target's fields. It also
 * attaches a debouncing listener to five views that forwards clicks to the target's onViewClicked.
 * The returned InnerUnbinder keeps those five clickable views so unbind can later clear their
 * listeners and null the target's fields.
 */
package com.elneto.esh.activity.allocation;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class AllocationChangeSenderOrSendeeInfoActivity$$ViewBinder<T extends AllocationChangeSenderOrSendeeInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from the layout, using the description string in
    // its error message.
    view = finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'");
    finder.castView(view, R.id.text_title, "field 'mTextTitle'");
    target.mTextTitle = (TextView) view;
    // rl_area is both a field and a click target, so the same view goes into mRlArea and into
    // areaClickView.
    view = finder.findRequiredView(source, R.id.rl_area, "field 'mRlArea' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_area, "field 'mRlArea'");
    target.mRlArea = (RelativeLayout) view;
    unbinder.areaClickView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view
        );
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
    // iv_finish, iv_main, iv_location and text_submit have no field on the target; the unbinder is
    // the only holder of these views, so their listeners can be removed.
    view = finder.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    unbinder.finishClickView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view
        );
      }
    });
    view = finder.findRequiredView(source, R.id.iv_main, "method 'onViewClicked'");
    unbinder.mainClickView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view
        );
      }
    });
    view = finder.findRequiredView(source, R.id.iv_location, "method 'onViewClicked'");
    unbinder.addressClickView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view
        );
      }
    });
    view = finder.findRequiredView(source, R.id.text_submit, "method 'onViewClicked'");
    unbinder.submitClickView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view
        );
      }
    });
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AllocationChangeSenderOrSendeeInfoActivity> implements Unbinder {
    private T target;

    View areaClickView;

    View finishClickView;

    View mainClickView;

    View addressClickView;

    View submitClickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of touching views
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Views are released while target is still set, because releaseViews writes into the
      // target's fields.
      releaseViews(target);
      this.target = null;
    }

    /**
     * Nulls all seven view fields on the target and detaches the listeners from the five stored
     * clickable views, so neither side keeps the other's views alive after unbinding.
     */
    protected void releaseViews(T target) {
      target.mTextTitle = null;
      areaClickView.setOnClickListener(null);
      target.mRlArea = null;
      target.mEditName = null;
      target.mEditPhone = null;
      target.mTextArea = null;
      target.mEditLocation = null;
      target.list_view = null;
      finishClickView.setOnClickListener(null);
      mainClickView.setOnClickListener(null);
      addressClickView.setOnClickListener(null);
      submitClickView.setOnClickListener(null);
    }
  }
}
