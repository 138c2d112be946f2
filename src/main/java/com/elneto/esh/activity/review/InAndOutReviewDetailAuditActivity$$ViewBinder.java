/*
 * Binds the audit activity's view fields and click handlers to the views of a given source, and
 * returns an unbinder that later undoes this. bind finds each required view by id, checks its type
 * through the finder and stores it in the matching field on the target. Four clickable views are
 * kept on the unbinder rather than the target, and each gets a debouncing listener that forwards
 * to the target's onViewClicked. unbind may run once after bind: it nulls every bound field,
 * detaches the four listeners and drops the target, so a second call throws.
 */
package com.elneto.esh.activity.review;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.ExpendListView;

/**
 * T may be the activity or a subclass; its fields are package-private, so they can be assigned
 * directly from this class in the same package.
 */
public class InAndOutReviewDetailAuditActivity$$ViewBinder<T extends InAndOutReviewDetailAuditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so that the clickable views can be recorded on it as they are
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent, and the description string names the field in
    // that error; castView checks the view's type under the same description, then a direct cast
    // assigns the field.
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
    // Both list fields are typed as ExpendListView, so the layout must use that class for these
    // ids or castView fails.
    view = finder.findRequiredView(source, R.id.list_product, "field 'list_product'");
    finder.castView(view, R.id.list_product, "field 'list_product'");
    target.list_product = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.list_accessory, "field 'list_accessory'");
    finder.castView(view, R.id.list_accessory, "field 'list_accessory'");
    target.list_accessory = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.tv_approval_result, "field 'tv_approval_result'");
    finder.castView(view, R.id.tv_approval_result, "field 'tv_approval_result'");
    target.tv_approval_result = (TextView) view;
    // The only EditText; submitAudit later reads its text as the audit message.
    view = finder.findRequiredView(source, R.id.et_approval_content, "field 'et_approval_content'");
    finder.castView(view, R.id.et_approval_content, "field 'et_approval_content'");
    target.et_approval_content = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    finder.castView(view, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) view;
    // From here on, views are not stored on the target; each is kept on the unbinder so
    // clearFields can remove its listener.
    view = finder.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    unbinder.backView = view;
    // Each handler captures the target and calls the same method, which tells the four views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    unbinder.deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_approval, "method 'onViewClicked'");
    unbinder.auditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The returned unbinder keeps a reference to the target until unbind is called.
    return unbinder;
    }

  /**
   * Protected factory hook, so a subclass binder can supply an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
      return new InnerUnbinder<>(target);
  }

    /**
     * Holds the target and the four click views so unbinding can still reach them after bind has
     * returned.
     */
    protected static class InnerUnbinder<T extends InAndOutReviewDetailAuditActivity> implements Unbinder {
        /**
         * Becomes null after unbind; a null value marks the bindings as already cleared.
         */
        private T target;

        /**
         * The four view fields are set only in bind, and clearFields dereferences them, so unbind
         * must not run on an unbinder that bind did not fill.
         */
        View backView;

        View deleteView;

        View auditView;

        View submitView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws instead of clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Fields are cleared while the target is still held; it is dropped only afterwards.
            clearFields(target);
            target = null;
        }

        /**
         * Nulls exactly the fields that bind assigned, so the activity no longer refers to any
         * bound view.
         */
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
            target.tv_title = null;

            // Detaching the listeners releases the anonymous handlers, each of which holds the
            // target.
            backView.setOnClickListener(null);

            deleteView.setOnClickListener(null);

            auditView.setOnClickListener(null);

            submitView.setOnClickListener(null);
        }
    }

}
