/*
 * Binds twelve views of one chat row in ButterKnife style. bind looks up each required view by
 * resource ID in the source, casts it, and stores it in the matching field of the holder. The
 * unbinder it returns can later set those same fields back to null, once. An unbinder is created
 * before any lookup, so it always refers to the same target that bind fills.
 */
package com.elneto.esh.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.taglayout.TagLayout;
import com.github.siyamed.shapeimageview.RoundedImageView;

public class YiWennAdapter$CustomerProjectViewHodler$$ViewBinder<T extends YiWennAdapter$CustomerProjectViewHodler>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails, naming the field in its message, when the ID is absent from the
        // source. Binding stops at the first missing view.
        View view = finder.findRequiredView(source, R.id.rl_right, "field 'rl_right'");
        // The result of castView is not kept. The explicit cast on the following line is what
        // actually gets assigned.
        finder.castView(view, R.id.rl_right, "field 'rl_right'");
        target.rl_right = ((RelativeLayout) view);
        view = finder.findRequiredView(source, R.id.img_left, "field 'img_left'");
        finder.castView(view, R.id.img_left, "field 'img_left'");
        target.img_left = ((RoundedImageView) view);
        view = finder.findRequiredView(source, R.id.tv_right_content, "field 'tv_right_content'");
        finder.castView(view, R.id.tv_right_content, "field 'tv_right_content'");
        target.tv_right_content = ((TextView) view);
        view = finder.findRequiredView(source, R.id.ll_copy, "field 'll_copy'");
        finder.castView(view, R.id.ll_copy, "field 'll_copy'");
        target.ll_copy = ((LinearLayout) view);
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
        finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
        target.ll_bottom = ((LinearLayout) view);
        view = finder.findRequiredView(source, R.id.ll_left, "field 'll_left'");
        finder.castView(view, R.id.ll_left, "field 'll_left'");
        target.ll_left = ((LinearLayout) view);
        view = finder.findRequiredView(source, R.id.tv_left_content, "field 'tv_left_content'");
        finder.castView(view, R.id.tv_left_content, "field 'tv_left_content'");
        target.tv_left_content = ((TextView) view);
        view = finder.findRequiredView(source, R.id.ll_from, "field 'll_from'");
        finder.castView(view, R.id.ll_from, "field 'll_from'");
        // ll_from is cast to the custom TagLayout, so the layout must use that view type for this
        // ID.
        target.ll_from = ((TagLayout) view);
        view = finder.findRequiredView(source, R.id.tv_from, "field 'tv_from'");
        finder.castView(view, R.id.tv_from, "field 'tv_from'");
        target.tv_from = ((TextView) view);
        view = finder.findRequiredView(source, R.id.img_good, "field 'img_good'");
        finder.castView(view, R.id.img_good, "field 'img_good'");
        target.img_good = ((ImageView) view);
        view = finder.findRequiredView(source, R.id.img_bad, "field 'img_bad'");
        finder.castView(view, R.id.img_bad, "field 'img_bad'");
        target.img_bad = ((ImageView) view);
        view = finder.findRequiredView(source, R.id.img_copy, "field 'img_copy'");
        finder.castView(view, R.id.img_copy, "field 'img_copy'");
        target.img_copy = ((ImageView) view);
        return unbinder;
    }

    /**
     * An overridable hook that returns the unbinder bind hands back.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends YiWennAdapter$CustomerProjectViewHodler>
            implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because target was set to null by the first.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(this.target);
            // Dropping the target after its fields are cleared is what makes unbind single-use.
            this.target = null;
        }

        /**
         * Nulls exactly the twelve fields that bind assigned, so the row's views are no longer
         * held by the holder.
         */
        protected void clearFields(T target) {
            target.rl_right = null;
            target.img_left = null;
            target.tv_right_content = null;
            target.ll_copy = null;
            target.ll_bottom = null;
            target.ll_left = null;
            target.tv_left_content = null;
            target.ll_from = null;
            target.tv_from = null;
            target.img_good = null;
            target.img_bad = null;
            target.img_copy = null;
        }
    }
}
