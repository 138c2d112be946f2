package com.elneto.esh.fragment.application.accessory.netallocation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.form.ScrollEditText;

/**
 * Binds each view field of the fragment from its id, passing a description naming the field to
 * each lookup. The fields are cleared again on unbind.
 */
public class AllocationLookSendFragment$$ViewBinder<T extends com.elneto.esh.fragment.application.accessory.netallocation.AllocationLookSendFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, 2131298542, "field 'tv_sender_no_data'");
        finder.castView(view, 2131298542, "field 'tv_sender_no_data'");
        // The cast uses the field's declared type. A view of another class at that id throws
        // ClassCastException here.
        target.tv_sender_no_data = (TextView) view;
        view = finder.findRequiredView(source, 2131298540, "field 'tv_sendee_no_data'");
        finder.castView(view, 2131298540, "field 'tv_sendee_no_data'");
        target.tv_sendee_no_data = (TextView) view;
        view = finder.findRequiredView(source, 2131297217, "field 'll_logistics'");
        finder.castView(view, 2131297217, "field 'll_logistics'");
        target.ll_logistics = (LinearLayout) view;
        view = finder.findRequiredView(source, 2131296534, "field 'mEditText'");
        finder.castView(view, 2131296534, "field 'mEditText'");
        target.mEditText = (ScrollEditText) view;
        view = finder.findRequiredView(source, 2131297344, "field 'mLvAccessory'");
        finder.castView(view, 2131297344, "field 'mLvAccessory'");
        target.mLvAccessory = (ExpendListView) view;
        view = finder.findRequiredView(source, 2131297352, "field 'mLvProduct'");
        finder.castView(view, 2131297352, "field 'mLvProduct'");
        target.mLvProduct = (ExpendListView) view;
        view = finder.findRequiredView(source, 2131298535, "field 'mTextSendName'");
        finder.castView(view, 2131298535, "field 'mTextSendName'");
        target.mTextSendName = (TextView) view;
        view = finder.findRequiredView(source, 2131298536, "field 'mTextSendPhone'");
        finder.castView(view, 2131298536, "field 'mTextSendPhone'");
        target.mTextSendPhone = (TextView) view;
        view = finder.findRequiredView(source, 2131298534, "field 'mTextSendLocation'");
        finder.castView(view, 2131298534, "field 'mTextSendLocation'");
        target.mTextSendLocation = (TextView) view;
        view = finder.findRequiredView(source, 2131298539, "field 'mTextSendeeName'");
        finder.castView(view, 2131298539, "field 'mTextSendeeName'");
        target.mTextSendeeName = (TextView) view;
        view = finder.findRequiredView(source, 2131298541, "field 'mTextSendeePhone'");
        finder.castView(view, 2131298541, "field 'mTextSendeePhone'");
        target.mTextSendeePhone = (TextView) view;
        view = finder.findRequiredView(source, 2131298538, "field 'mTextSendeeLocation'");
        finder.castView(view, 2131298538, "field 'mTextSendeeLocation'");
        target.mTextSendeeLocation = (TextView) view;
        view = finder.findRequiredView(source, 2131298537, "field 'tv_send_type'");
        finder.castView(view, 2131298537, "field 'tv_send_type'");
        target.tv_send_type = (TextView) view;
        view = finder.findRequiredView(source, 2131297735, "field 'rl_send_accessory'");
        finder.castView(view, 2131297735, "field 'rl_send_accessory'");
        target.rl_send_accessory = (RelativeLayout) view;
        view = finder.findRequiredView(source, 2131297736, "field 'rl_send_product'");
        finder.castView(view, 2131297736, "field 'rl_send_product'");
        target.rl_send_product = (RelativeLayout) view;
        return unbinder;
    }

    /**
     * This hook lets a subclass binder supply its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends com.elneto.esh.fragment.application.accessory.netallocation.AllocationLookSendFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding a second time throws, because the target is dropped after the first
            // unbind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            target = null;
        }

        /**
         * This only nulls the fragment's fields and leaves the views untouched. It must clear
         * exactly the fields assigned in bind, or a stale view reference remains.
         */
        protected void unbindViews(T target) {
            target.tv_sender_no_data = null;

            target.tv_sendee_no_data = null;

            target.ll_logistics = null;

            target.mEditText = null;

            target.mLvAccessory = null;

            target.mLvProduct = null;

            target.mTextSendName = null;

            target.mTextSendPhone = null;

            target.mTextSendLocation = null;

            target.mTextSendeeName = null;

            target.mTextSendeePhone = null;

            target.mTextSendeeLocation = null;

            target.tv_send_type = null;

            target.rl_send_accessory = null;

            target.rl_send_product = null;
        }
    }
}
