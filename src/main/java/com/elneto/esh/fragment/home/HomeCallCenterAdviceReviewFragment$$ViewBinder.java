/*
 * Connects a HomeCallCenterAdviceReviewFragment to its inflated layout. bind finds seven required
 * views by id in source, assigns six of them to the fragment's fields, and sends clicks on
 * tv_goSearch and img_first_data to onViewClicked through debouncing listeners. The InnerUnbinder
 * it returns holds those two clickable views so that unbind can detach their listeners and then
 * null every bound field. Calling unbind a second time throws.
 */
package com.elneto.esh.fragment.home;

import com.elneto.esh.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.xlistview.XListView;

public class HomeCallCenterAdviceReviewFragment$$ViewBinder<T extends HomeCallCenterAdviceReviewFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created before any lookup so that each clickable view can be stored on it as soon as
        // that view is bound.
        InnerUnbinder<T> unbinder = this.createUnbinder(target);
        View listView = finder.findRequiredView(source, R.id.list_view, "field \'list_view\'");
        // castView verifies the view's type and names the field in its error if it does not match.
        // Its result is discarded, and the plain cast below does the assignment.
        finder.castView(listView, R.id.list_view, "field \'list_view\'");
        target.list_view = (XListView) listView;
        View goSearch = finder.findRequiredView(source, R.id.tv_goSearch, "field \'tv_goSearch\' and method \'onViewClicked\'");
        finder.castView(goSearch, R.id.tv_goSearch, "field \'tv_goSearch\'");
        target.tv_goSearch = (TextView) goSearch;
        // Remembered here so that clearFields can remove the listener set just below.
        unbinder.goSearchView = goSearch;
        // DebouncingOnClickListener filters out rapid repeat clicks before they reach
        // onViewClicked.
        goSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View showText = finder.findRequiredView(source, R.id.tv_show, "field \'tv_show\'");
        finder.castView(showText, R.id.tv_show, "field \'tv_show\'");
        target.tv_show = (TextView) showText;
        View searchView = finder.findRequiredView(source, R.id.mySimpleSearchView, "field \'mySimpleSearchView\'");
        finder.castView(searchView, R.id.mySimpleSearchView, "field \'mySimpleSearchView\'");
        target.mySimpleSearchView = (SimpleSearchView) searchView;
        View showLayout = finder.findRequiredView(source, R.id.ll_show, "field \'ll_show\'");
        finder.castView(showLayout, R.id.ll_show, "field \'ll_show\'");
        target.ll_show = (LinearLayout) showLayout;
        View layout = finder.findRequiredView(source, R.id.ll, "field \'ll\'");
        finder.castView(layout, R.id.ll, "field \'ll\'");
        target.ll = (LinearLayout) layout;
        // Looked up only to attach a click handler; no fragment field receives this view.
        View back = finder.findRequiredView(source, R.id.img_first_data, "method \'onViewClicked\'");
        unbinder.backView = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends HomeCallCenterAdviceReviewFragment> implements Unbinder {
        private T target;
        View goSearchView;
        View backView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind has already run, so a repeat call throws
            // IllegalStateException rather than clearing the fields again.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }

        protected void clearFields(T target) {
            target.list_view = null;
            this.goSearchView.setOnClickListener(null);
            target.tv_goSearch = null;
            target.tv_show = null;
            target.mySimpleSearchView = null;
            target.ll_show = null;
            target.ll = null;
            this.backView.setOnClickListener(null);
        }
    }
}
