/*
 * Wires the detail screen's layout views into the activity's fields by resource ID, attaches a
 * debounced click handler to the button that forwards to onViewClicked, and returns an unbinder
 * that later nulls those same fields. bind needs the layout to already be present in source,
 * because every lookup is required. The unbinder keeps the target and the clicked view so that
 * unbind can undo exactly what bind set, and it may be called only once.
 */
package com.elneto.esh.activity.application.accessory.inandoutaudit;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;

/**
 * Generic over T so that subclasses of the activity reuse the same bindings. Every field written
 * here is package-private in the activity, which lets this class in the same package assign it
 * directly.
 */
public class InAndOutReviewDetailActivity$$ViewBinder<T extends InAndOutReviewDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that the button view can be stored in it
    // partway through binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every field follows the same three steps: a required lookup in source, a castView call with
    // the same ID, then a plain cast into the field. The quoted descriptions only name the field
    // for the error message when a lookup fails.
    view = finder.findRequiredView(source, R.id.img_state, "field 'img_state'");
    finder.castView(view, R.id.img_state, "field 'img_state'");
    target.img_state = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_warehose, "field 'tv_warehose'");
    finder.castView(view, R.id.tv_warehose, "field 'tv_warehose'");
    target.tv_warehose = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_warehose_text, "field 'tv_warehose_text'");
    finder.castView(view, R.id.tv_warehose_text, "field 'tv_warehose_text'");
    target.tv_warehose_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_type_text, "field 'tv_type_text'");
    finder.castView(view, R.id.tv_type_text, "field 'tv_type_text'");
    target.tv_type_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_take_user_text, "field 'tv_take_user_text'");
    finder.castView(view, R.id.tv_take_user_text, "field 'tv_take_user_text'");
    target.tv_take_user_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    finder.castView(view, R.id.tv_type, "field 'tv_type'");
    target.tv_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_take_user, "field 'tv_take_user'");
    finder.castView(view, R.id.tv_take_user, "field 'tv_take_user'");
    target.tv_take_user = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_make_user, "field 'tv_make_user'");
    finder.castView(view, R.id.tv_make_user, "field 'tv_make_user'");
    target.tv_make_user = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    finder.castView(view, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
    finder.castView(view, R.id.tv_code, "field 'tv_code'");
    target.tv_code = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_accessory_type, "field 'tv_accessory_type'");
    finder.castView(view, R.id.tv_accessory_type, "field 'tv_accessory_type'");
    target.tv_accessory_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
    finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
    target.tv_remark = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_product, "field 'list_product'");
    finder.castView(view, R.id.list_product, "field 'list_product'");
    target.list_product = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.list_accessory, "field 'list_accessory'");
    finder.castView(view, R.id.list_accessory, "field 'list_accessory'");
    target.list_accessory = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.ll_approver, "field 'll_approver'");
    finder.castView(view, R.id.ll_approver, "field 'll_approver'");
    target.ll_approver = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_approval_name, "field 'tv_approval_name'");
    finder.castView(view, R.id.tv_approval_name, "field 'tv_approval_name'");
    target.tv_approval_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_approval_date, "field 'tv_approval_date'");
    finder.castView(view, R.id.tv_approval_date, "field 'tv_approval_date'");
    target.tv_approval_date = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_approval_result, "field 'tv_approval_result'");
    finder.castView(view, R.id.tv_approval_result, "field 'tv_approval_result'");
    target.tv_approval_result = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_approval_content, "field 'tv_approval_content'");
    finder.castView(view, R.id.tv_approval_content, "field 'tv_approval_content'");
    target.tv_approval_content = (TextView) view;
    // The description names both the field and the method, because a missing view here breaks both
    // bindings at once.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    // Kept in the unbinder because clearFields must remove the listener even though it nulls
    // target.btn.
    unbinder.clickView = view;
    // ButterKnife's debouncing listener drops further clicks until its re-enable post runs, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        // target is the captured bind parameter, so this handler keeps a reference to the activity
        // until unbind removes the listener.
        target.onViewClicked(clickView);
      }
    });
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * Hook that lets a subclass binder return an unbinder which clears additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the activity only between bind and unbind; a null target means the bindings were already
   * cleared.
   */
  protected static class InnerUnbinder<T extends InAndOutReviewDetailActivity> implements Unbinder {
    private T target;

    View clickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Fields are cleared before the target reference is dropped, because clearFields needs the
      // target.
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.img_state = null;
      target.tv_warehose = null;
      target.tv_warehose_text = null;
      target.tv_type_text = null;
      target.tv_take_user_text = null;
      target.tv_type = null;
      target.tv_take_user = null;
      target.tv_make_user = null;
      target.tv_date = null;
      target.tv_code = null;
      target.tv_accessory_type = null;
      target.tv_remark = null;
      target.list_product = null;
      target.list_accessory = null;
      target.ll_approver = null;
      target.tv_approval_name = null;
      target.tv_approval_date = null;
      target.tv_approval_result = null;
      target.tv_approval_content = null;

      // Removing the listener releases the anonymous handler, which still references the activity.
      clickView.setOnClickListener(null);
      target.btn = null;
      target.tl = null;
    }



  }
}
