/*
 * Binds the activity's layout views to its fields and click handler through ButterKnife's Finder,
 * and later undoes that binding. bind looks up each required view by id, checks its type and
 * stores it on the target. It also attaches debounced click listeners to the submit button and the
 * result row, and both call onViewClicked. The views that carry listeners are kept on the returned
 * InnerUnbinder. Calling unbind on that unbinder nulls every bound field and removes both
 * listeners, and a second call throws, so bind must come first and each unbinder works once.
 */
package com.elneto.esh.activity.application.accessory.inandoutaudit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class InAndOutReviewDetailAuditActivity$$ViewBinder<T extends InAndOutReviewDetailAuditActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that views carrying listeners can be recorded
    // on it as they are bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, quoting the description string, if the id is absent from source, so
    // every id listed here must exist in the layout. castView then checks the view against the
    // field's declared type before it is assigned.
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
    view = finder.findRequiredView(source, R.id.tv_approval_result, "field 'tv_approval_result'");
    finder.castView(view, R.id.tv_approval_result, "field 'tv_approval_result'");
    target.tv_approval_result = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_approval_content, "field 'et_approval_content'");
    finder.castView(view, R.id.et_approval_content, "field 'et_approval_content'");
    target.et_approval_content = (EditText) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // The description names both a field and a method because this one view is stored on the
    // target and also gets the click handler.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    // Kept so clearFields can remove this listener after the field itself has been nulled.
    unbinder.btnView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // debounced, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_result has no field on the activity; only its listener is bound, so methodView is the
    // sole reference to this view.
    view = finder.findRequiredView(source, R.id.ll_result, "method 'onViewClicked'");
    unbinder.methodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass can return an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target from bind until unbind, together with the two views whose listeners must be
   * removed.
   */
  protected static class InnerUnbinder<T extends InAndOutReviewDetailAuditActivity> implements Unbinder {
    private T target;

    View btnView;

    View methodView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so each unbinder may be unbound once only.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearFields(target);

      // Dropping the reference marks the unbinder as spent and stops it from keeping the activity
      // alive.
      this.target = null;
    }

    protected void clearFields(T target) {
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
      target.tv_approval_result = null;
      target.et_approval_content = null;
      target.tl = null;

      btnView.setOnClickListener(null);
      target.btn = null;

      // Removing this listener drops the anonymous listener, which holds the target, from the
      // ll_result view.
      methodView.setOnClickListener(null);
    }
  }
}
