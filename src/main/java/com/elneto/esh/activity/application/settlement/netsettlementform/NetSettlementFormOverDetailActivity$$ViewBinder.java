/*
 * Wires the activity's annotated view fields and its click handler to views found in a given
 * source, and returns an unbinder that later releases them. bind looks up five required views,
 * casts each one and assigns it to the target's field. It then attaches debounced click listeners
 * to the search and reset buttons, and both route to onViewClicked. The returned InnerUnbinder
 * keeps the two button views so that unbind can clear their listeners as well as null the fields,
 * and it can be used only once.
 */
package com.elneto.esh.activity.application.settlement.netsettlementform;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class NetSettlementFormOverDetailActivity$$ViewBinder<T extends NetSettlementFormOverDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each button view can be stored on it as soon as it is
        // found, ready for unbindViews.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string names the field, so the library's error message can say which
        // binding failed if the view cannot be found or cast.
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView) view;// 2131297091
        view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
        finder.castView(view, R.id.tv_show, "field 'tv_show'");
        target.tv_show = (TextView) view;// 2131298571
        view = finder.findRequiredView(source, R.id.view_search, "field 'view_search'");
        finder.castView(view, R.id.view_search, "field 'view_search'");
        target.view_search = (SimpleSearchView) view;// 2131298780
        view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
        finder.castView(view, R.id.ll_show, "field 'll_show'");
        target.ll_show = (LinearLayout) view;// 2131297294
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;// 2131297980
        view = finder.findRequiredView(source, R.id.search_button, "method 'onViewClicked'");// 2131298519
        unbinder.searchButton = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // on search reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.reset_button, "method 'onViewClicked'");// 2131296807
        unbinder.resetButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        return unbinder;
    }

    /**
     * Kept overridable so that a subclass binder can supply its own unbinder for a subclassed
     * target.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends NetSettlementFormOverDetailActivity> implements Unbinder {
        private T target;
        View searchButton;
        View resetButton;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbinder that has already run, so a second unbind throws
            // instead of touching the views again.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(this.target);
                // Dropping the reference releases the activity and arms the check above.
                this.target = null;
            }
        }

        protected void unbindViews(T target) {
            target.list_view = null;
            target.tv_show = null;
            target.view_search = null;
            target.ll_show = null;
            target.tl = null;
            // The buttons are not fields of the target, so their listeners are cleared through the
            // references kept at bind time.
            this.searchButton.setOnClickListener(null);
            this.resetButton.setOnClickListener(null);
        }
    }
}
