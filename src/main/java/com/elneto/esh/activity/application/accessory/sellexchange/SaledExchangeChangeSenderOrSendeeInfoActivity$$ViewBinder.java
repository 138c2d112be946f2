/*
 * Connects the sender/recipient edit screen to its layout. bind looks up each view by id, stores
 * it in the matching activity field, and routes clicks on the area row, the title-bar right button
 * and the save button to the activity's onViewClicked. It returns an InnerUnbinder that remembers
 * those three click views, so unbind can later detach their listeners and null the fields that
 * bind set.
 */
package com.elneto.esh.activity.application.accessory.sellexchange;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class SaledExchangeChangeSenderOrSendeeInfoActivity$$ViewBinder<T extends SaledExchangeChangeSenderOrSendeeInfoActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that each clickable view can be recorded on
        // it as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails if the id is absent from the source layout, and the description
        // string names the field and method for that error; this one view serves both as the
        // mRlArea field and as a click target.
        view = finder.findRequiredView(source, R.id.rl_activity_sell_exchange_save_edit_select_area, "field 'mRlArea' and method 'onViewClicked'");
        target.mRlArea = finder.castView(view, R.id.rl_activity_sell_exchange_save_edit_select_area, "field 'mRlArea'");
        unbinder.selectAreaView = view;
        // The debouncing listener drops clicks that arrive in quick succession; all three
        // listeners call the same onViewClicked, which tells the views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.et_activity_sell_exchange_save_edit_name, "field 'mEditName'");
        target.mEditName = finder.castView(view, R.id.et_activity_sell_exchange_save_edit_name, "field 'mEditName'");
        view = finder.findRequiredView(source, R.id.et_activity_sell_exchange_save_edit_phone, "field 'mEditPhone'");
        target.mEditPhone = finder.castView(view, R.id.et_activity_sell_exchange_save_edit_phone, "field 'mEditPhone'");
        view = finder.findRequiredView(source, R.id.tv_activity_sell_exchange_save_edit_area, "field 'mTextArea'");
        target.mTextArea = finder.castView(view, R.id.tv_activity_sell_exchange_save_edit_area, "field 'mTextArea'");
        view = finder.findRequiredView(source, R.id.et_activity_sell_exchange_save_edit_location, "field 'mEditLocation'");
        target.mEditLocation = finder.castView(view, R.id.et_activity_sell_exchange_save_edit_location, "field 'mEditLocation'");
        view = finder.findRequiredView(source, R.id.listView, "field 'list_view'");
        target.list_view = finder.castView(view, R.id.listView, "field 'list_view'");
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        target.tl = finder.castView(view, R.id.tl, "field 'tl'");
        // This view and the save button are bound for clicks only, with no activity field, so the
        // unbinder holds the only reference needed to detach their listeners.
        view = finder.findRequiredView(source, R.id.rl_title_bar_right_two, "method 'onViewClicked'");
        unbinder.chooseAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_activity_sell_exchange_type_save, "method 'onViewClicked'");
        unbinder.saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        return unbinder;
    }

    /**
     * Holds the target until unbind runs, plus the three click views whose listeners bind
     * attached.
     */
    protected static class InnerUnbinder<T extends SaledExchangeChangeSenderOrSendeeInfoActivity> implements Unbinder {

        private T target;
        View selectAreaView;
        View chooseAddressView;
        View saveView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a second call fails here instead of
            // clearing fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            target = null;
        }

        /**
         * Undoes bind: removes the three click listeners and nulls every activity field that bind
         * assigned.
         */
        protected void unbindViews(T target) {
            selectAreaView.setOnClickListener(null);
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

    /**
     * Subclasses can override this to supply their own InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }
}
