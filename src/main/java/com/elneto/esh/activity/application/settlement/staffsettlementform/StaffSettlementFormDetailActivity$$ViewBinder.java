/*
 * Binds the detail activity's list, empty-state image and title bar from its layout onto the
 * activity's fields through ButterKnife's Finder. It returns an unbinder that later sets those
 * same three fields back to null. bind must run before the activity uses the fields, and each
 * unbinder clears the bindings only once.
 */
package com.elneto.esh.activity.application.settlement.staffsettlementform;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class StaffSettlementFormDetailActivity$$ViewBinder<T extends StaffSettlementFormDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so that it holds the target before any field is assigned.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from the source; the quoted field name only
        // labels that failure.
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView) view;
        view = finder.findRequiredView(source, R.id.iv_empty, "field 'iv_empty'");
        finder.castView(view, R.id.iv_empty, "field 'iv_empty'");
        target.iv_empty = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can return an unbinder that also clears its own extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends StaffSettlementFormDetailActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target){
            this.target = target;
        }

        /**
         * @throws IllegalStateException
         */
        @Override
        public final void unbind(){
            // A null target marks an unbinder that has already run, so a second unbind throws
            // instead of silently doing nothing.
            if(this . target == null){
                throw (new IllegalStateException("Bindings already cleared."));
            }else{
                unbindViews(target);
                // The target is dropped only after its views are nulled, which lets the unbinder
                // stop referencing the activity.
                this.target = null;
            }
        }

        protected void unbindViews(T target){
            target.list_view = null;
            target.iv_empty = null;
            target.tl = null;
        }
    }
}
