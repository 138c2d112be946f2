/*
 * Connects InventoryOrgSearchActivity to its layout. bind looks up four required views by id and
 * stores them in the activity's package-visible fields, then attaches a debounced click handler on
 * the scanner icon that forwards to onViewClicked. The returned InnerUnbinder holds the activity
 * and the scanner view. unbind must follow bind and may run only once, since it nulls those fields
 * and detaches the listener.
 */
package com.elneto.esh.activity.application.accessory.companyinventory;

import com.elneto.esh.R;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class InventoryOrgSearchActivity$$ViewBinder<T extends com.elneto.esh.activity.application.accessory.companyinventory.InventoryOrgSearchActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created first so the scanner view can be recorded on it before bind returns.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // If the id is missing from the layout, the lookup fails using this description, so a
        // broken layout surfaces at bind time rather than on first use; castView then checks the
        // view's type before the plain cast.
        view = finder.findRequiredView(source, R.id.list_search, "field 'list_search'");
        finder.castView(view, R.id.list_search, "field 'list_search'");
        target.list_search = (XListView) view;
        view = finder.findRequiredView(source, R.id.ll_searchOrder, "field 'll_searchOrder'");
        finder.castView(view, R.id.ll_searchOrder, "field 'll_searchOrder'");
        target.ll_searchOrder = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
        finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
        target.mySimpleSearchView = (SimpleSearchView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        view = finder.findRequiredView(source, R.id.iv_scanner, "method 'onViewClicked'");
        // Kept so clearBindings can remove the click listener later, dropping the listener's
        // reference to the activity.
        unbinder.onClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    /**
     * Protected hook so a subclass binder can return its own InnerUnbinder that clears further
     * bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.accessory.companyinventory.InventoryOrgSearchActivity> implements Unbinder {
        private T target;
        View onClickView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbinder that was already used, so a second unbind fails at
            // once instead of touching a finished activity.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearBindings(target);
            target = null;
        }

        protected void clearBindings(T target) {
            target.list_search = null;
            target.ll_searchOrder = null;
            target.mySimpleSearchView = null;
            target.tl = null;

            // Depends on bind having stored onClickView, so this runs only on unbinders returned
            // from bind.
            onClickView.setOnClickListener(null);
        }
    }
}
