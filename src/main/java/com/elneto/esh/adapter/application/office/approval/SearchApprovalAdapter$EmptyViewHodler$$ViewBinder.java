/*
 * Connects the search icon and tip text of the placeholder row to an EmptyViewHodler and clears
 * them again. bind looks up both views by id, assigns them and returns an unbinder that nulls them
 * once.
 */
package com.elneto.esh.adapter.application.office.approval;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class SearchApprovalAdapter$EmptyViewHodler$$ViewBinder<T extends SearchApprovalAdapter.EmptyViewHodler> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
        finder.castView(view, R.id.iv_search, "field 'ivSearch'");
        target.ivSearch = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_search_tip, "field 'tvSearchTip'");
        finder.castView(view, R.id.tv_search_tip, "field 'tvSearchTip'");
        target.tvSearchTip = (TextView) view;
        return unbinder;
    }

    /**
     * Overridable so a subclass can return an unbinder that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends SearchApprovalAdapter.EmptyViewHodler> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(this.target);
            this.target = null;
        }

        protected void clearFields(T target) {
            target.ivSearch = null;
            target.tvSearchTip = null;
        }
    }
}
