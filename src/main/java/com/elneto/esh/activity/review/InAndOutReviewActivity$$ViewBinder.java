/*
 * Binds the review list screen's views to the activity's fields and sends four view clicks to its
 * onViewClicked method. bind looks up each view by id as required, casts it and assigns it to the
 * activity's field. It records the four click-wired views on an unbinder and returns that
 * unbinder. Calling unbind on it once detaches those listeners and nulls the fields; a second call
 * throws.
 */
package com.elneto.esh.activity.review;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;

/**
 * Generic over T so the binder accepts the activity or any subclass of it.
 */
public class InAndOutReviewActivity$$ViewBinder<T extends InAndOutReviewActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each view that gets a click listener can be stored on
        // it as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails the bind instead of returning null when the id is absent from the
        // layout; the description string names the field and method in that error.
        View view = (View) finder.findRequiredView(source, R.id.list_view_settlement, "field 'list_view'");
        finder.castView(view, R.id.list_view_settlement, "field 'list_view'");
        target.list_view = (XListView) view;
        view = (View) finder.findRequiredView(source, R.id.tv_constractGender, "field 'tv_goSearch' and method 'onViewClicked'");
        finder.castView(view, R.id.tv_constractGender, "field 'tv_goSearch'");
        target.tv_goSearch = (TextView) view;
        // Kept on the unbinder so its listener can still be cleared after the activity's field has
        // been nulled.
        unbinder.searchView = view;
        // ButterKnife's debouncing listener ignores a click that arrives right after another one,
        // so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.fl_chaoSongwode, "field 'img_add'");
        finder.castView(view, R.id.fl_chaoSongwode, "field 'img_add'");
        target.img_add = (ImageView) view;
        view = (View) finder.findRequiredView(source, R.id.flip, "field 'img_choose' and method 'onViewClicked'");
        finder.castView(view, R.id.flip, "field 'img_choose'");
        target.img_choose = (ImageView) view;
        unbinder.chooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_name_3, "field 'tv_show'");
        finder.castView(view, R.id.tv_name_3, "field 'tv_show'");
        target.tv_show = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.ll_spec, "field 'mySimpleSearchView'");
        finder.castView(view, R.id.ll_spec, "field 'mySimpleSearchView'");
        target.mySimpleSearchView = (SimpleSearchView) view;
        view = (View) finder.findRequiredView(source, R.id.ll_my_income, "field 'll_show'");
        finder.castView(view, R.id.ll_my_income, "field 'll_show'");
        target.ll_show = (LinearLayout) view;
        // The back and reset views have no field on the activity; only the unbinder holds them,
        // for their click listeners.
        unbinder.backView = (View) finder.findRequiredView(source, R.id.icon_group, "method 'onViewClicked'");
        unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        unbinder.resetView = (View) finder.findRequiredView(source, R.id.forever, "method 'onViewClicked'");
        unbinder.resetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    /**
     * An overridable factory, so a subclass binder can supply its own unbinder subclass.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends InAndOutReviewActivity> implements Unbinder {
        View backView;
        View chooseView;
        View resetView;
        View searchView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The target reference doubles as a one-shot flag: it is nulled after the first unbind, so
         * a second call hits the exception.
         */
        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(this.target);
            this.target = null;
        }

        /**
         * Listeners are removed through the views stored on the unbinder, not through the
         * activity's fields, so the order in which the fields are nulled does not matter.
         */
        protected void unbindViews(T target) {
            target.list_view = null;
            this.searchView.setOnClickListener(null);
            target.tv_goSearch = null;
            target.img_add = null;
            this.chooseView.setOnClickListener(null);
            target.img_choose = null;
            target.tv_show = null;
            target.mySimpleSearchView = null;
            target.ll_show = null;
            this.backView.setOnClickListener(null);
            this.resetView.setOnClickListener(null);
        }
    }
}
