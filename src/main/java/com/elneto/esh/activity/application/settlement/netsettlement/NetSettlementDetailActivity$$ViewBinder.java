/*
 * Binds the settlement detail screen's list, empty image and title bar to the activity's fields;
 * no click handlers are attached here. bind looks up each view by id, casts it and stores it. The
 * returned unbinder clears those three fields once and throws if unbind is called again.
 */
package com.elneto.esh.activity.application.settlement.netsettlement;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class NetSettlementDetailActivity$$ViewBinder<T extends NetSettlementDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = this.createUnbinder(target);
        View view = finder.findRequiredView(source, R.id.list_view, "field \'list_view\'");
        finder.castView(view, R.id.list_view, "field \'list_view\'");
        target.list_view = (XListView)view;
        View view1 = finder.findRequiredView(source, R.id.iv_empty, "field \'iv_empty\'");
        finder.castView(view1, R.id.iv_empty, "field \'iv_empty\'");
        target.iv_empty = (ImageView)view1;
        View view2 = finder.findRequiredView(source, R.id.tl, "field \'tl\'");
        finder.castView(view2, R.id.tl, "field \'tl\'");
        target.tl = (TitleLayout)view2;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends NetSettlementDetailActivity> implements Unbinder {
        private T activity;

        protected InnerUnbinder(T activity) {
            this.activity = activity;
        }

        @Override
        public final void unbind() {
            // A null activity means unbind already ran, so a repeat call throws instead of
            // clearing twice.
            if(this.activity == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.activity);
                this.activity = null;
            }
        }

        /**
         * Only fields are reset; no listeners were set in bind, so nothing else needs releasing.
         */
        protected void clearFields(T target) {
            target.list_view = null;
            target.iv_empty = null;
            target.tl = null;
        }
    }
}
