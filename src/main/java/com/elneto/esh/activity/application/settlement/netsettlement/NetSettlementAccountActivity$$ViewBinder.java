/*
 * Connects the reconciliation screen's views and click handling. bind finds each required view by
 * id, casts it and stores it in the target activity's fields. It gives the submit button and the
 * result row debounced click listeners, and both listeners forward to target.onViewClicked. The
 * returned InnerUnbinder keeps those two clickable views so that unbind can remove their listeners
 * and null the target's fields. unbind may be called only once.
 */
package com.elneto.esh.activity.application.settlement.netsettlement;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class NetSettlementAccountActivity$$ViewBinder<T extends NetSettlementAccountActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded on it as soon
        // as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // ButterKnife's findRequiredView throws rather than returning null when the id is not in
        // the layout, so one missing view stops the whole bind.
        View view = finder.findRequiredView(source, R.id.tv_approval_result, "field 'tv_approval_result'");
        finder.castView(view, R.id.tv_approval_result, "field 'tv_approval_result'");
        target.tv_approval_result = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
        finder.castView(view, R.id.et_content, "field 'et_content'");
        target.et_content = (EditText) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, R.id.btn, "field 'btn'");
        target.btn = (Button) view;
        // Kept on the unbinder because unbindViews must still remove this listener after
        // target.btn has been nulled.
        unbinder.btnView = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before an earlier
        // click on any such listener has been re-enabled by its post to the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rl_result gets no field, only a listener, so the unbinder's reference is the only way to
        // detach that listener later.
        view = finder.findRequiredView(source, R.id.rl_result, "method 'onViewClicked'");
        unbinder.resultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    /**
     * Protected factory, so a subclass binder can return its own InnerUnbinder subclass.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends NetSettlementAccountActivity> implements Unbinder {
        View btnView;
        View resultView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a second call throws instead of clearing
            // again.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(target);
            this.target = null;
        }

        protected void unbindViews(T target) {
            target.tv_approval_result = null;
            target.et_content = null;
            target.tl = null;
            // btnView and resultView are always set during bind, before this unbinder is returned.
            this.btnView.setOnClickListener(null);
            target.btn = null;
            this.resultView.setOnClickListener(null);
        }
    }
}
