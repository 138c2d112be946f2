/*
 * Attaches the five views of the cost-audit detail screen to the activity's package-visible
 * fields, and nulls them again on unbind. bind looks up each id through the ButterKnife Finder,
 * casts the view to its field's type, and returns an InnerUnbinder that holds the target. unbind
 * works only once: it clears the fields and drops the target, so a second call throws.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.CustomExpandableListView;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class LookDealCostAuditDetailActivity$$ViewBinder<T extends LookDealCostAuditDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup, so it already holds the target when it is
        // returned after all the fields are assigned.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from source, and the description string
        // names the field in that error.
        view = finder.findRequiredView(source, R.id.elist_view, "field 'elist_view'");
        // castView's return value is discarded here; the field receives a plain cast on the next
        // line.
        finder.castView(view, R.id.elist_view, "field 'elist_view'");
        target.elist_view = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.expandable_listview, "field 'expandable_listview'");
        finder.castView(view, R.id.expandable_listview, "field 'expandable_listview'");
        target.expandable_listview = (CustomExpandableListView) view;
        view = finder.findRequiredView(source, R.id.text_content, "field 'text_content'");
        finder.castView(view, R.id.text_content, "field 'text_content'");
        target.text_content = (TextView) view;
        view = finder.findRequiredView(source, R.id.text_result, "field 'text_result'");
        finder.castView(view, R.id.text_result, "field 'text_result'");
        target.text_result = (TextView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps the bound target until unbind. Subclasses can override clearFields to null more
     * fields.
     */
    protected static class InnerUnbinder<T extends LookDealCostAuditDetailActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Reading the field into a local once lets the null check and the clearing act on the
            // same reference.
            T localtarget = target;
            if (localtarget == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                clearFields(localtarget);
                target = null;
            }
        }

        /**
         * Nulls exactly the fields that bind assigned, so the views are no longer reachable
         * through the activity after unbind.
         */
        protected void clearFields(T target) {
            target.elist_view = null;
            target.expandable_listview = null;
            target.text_content = null;
            target.text_result = null;
            target.tl = null;
        }
    }
}
