/*
 * Wires twelve widget fields of MyTrainingDetailActivity to views looked up by id in a Butter
 * Knife binding, and returns an unbinder that later nulls those same twelve fields. bind runs each
 * lookup in turn against the given source and assigns straight into the activity's fields, so
 * those fields cannot be private. InnerUnbinder holds the target only until unbind clears it.
 */
package com.elneto.esh.activity.application.training.training;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class MyTrainingDetailActivity$$ViewBinder<T extends MyTrainingDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup and holds the target; a subclass can override
        // createUnbinder to return an unbinder that clears extra fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
        // The castView result is discarded: the call checks the view against the expected type,
        // using the field name in its error message, and the plain cast below then does the
        // assignment.
        finder.castView(view, R.id.indicator, "field 'indicator'");
        target.indicator = (FixedIndicatorView) view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        finder.castView(view, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
        finder.castView(view, R.id.tv_date, "field 'tv_date'");
        target.tv_date = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
        finder.castView(view, R.id.tv_state, "field 'tv_state'");
        target.tv_state = (TextView) view;
        view = finder.findRequiredView(source, R.id.btn_tag, "field 'btn_tag'");
        finder.castView(view, R.id.btn_tag, "field 'btn_tag'");
        target.btn_tag = (Button) view;
        // view2 is kept as a plain View, so there is no castView check for it.
        view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
        target.view2 = view;
        view = finder.findRequiredView(source, R.id.btn_create, "field 'btn_create'");
        finder.castView(view, R.id.btn_create, "field 'btn_create'");
        target.btn_create = (Button) view;
        view = finder.findRequiredView(source, R.id.ll_action, "field 'll_action'");
        finder.castView(view, R.id.ll_action, "field 'll_action'");
        target.ll_action = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.img, "field 'img'");
        finder.castView(view, R.id.img, "field 'img'");
        target.img = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
        finder.castView(view, R.id.tv_type, "field 'tv_type'");
        target.tv_type = (TextView) view;
        view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
        finder.castView(view, R.id.progressbar, "field 'progressbar'");
        target.progressbar = (ProgressBar) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MyTrainingDetailActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) { this.target = target; }

        @Override
        public final void unbind() {
            // A second call to unbind fails here rather than silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            // Dropping the reference lets the activity be collected, and it arms the check above
            // for any later call.
            target = null;
        }

        /**
         * This must null exactly the fields that bind sets; a field added to bind but not here
         * would stay referenced after unbind.
         */
        protected void clearFields(T target) {
            target.indicator = null;
            target.tv_name = null;
            target.tv_date = null;
            target.tv_state = null;
            target.btn_tag = null;
            target.view2 = null;
            target.btn_create = null;
            target.ll_action = null;
            target.img = null;
            target.tv_type = null;
            target.progressbar = null;
            target.tl = null;
        }
    }
}
