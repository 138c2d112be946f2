/*
 * Binds the review screen's layout views to the activity's fields by resource id, and sends clicks
 * on four views (the button and three rows) to the activity's onViewClicked. bind must run against
 * an inflated layout. It returns an unbinder that remembers each clickable view so it can later
 * detach its listener and clear the fields. That unbinder can be used only once.
 */
package com.elneto.esh.activity.application.project.qualitysafe;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class ProjectQualitySafeReviewActivity$$ViewBinder<T extends ProjectQualitySafeReviewActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded on it as soon
        // as it is bound. releaseViews needs those references to remove the listeners.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // ButterKnife's findRequiredView throws when the id is missing from the layout. The
        // description string only names the binding in that error message.
        view = finder.findRequiredView(source, R.id.et_des, "field 'et_des'");
        finder.castView(view, R.id.et_des, "field 'et_des'");
        target.et_des = (ScrollEditText) view;
        view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
        finder.castView(view, R.id.et_remark, "field 'et_remark'");
        target.et_remark = (ScrollEditText) view;
        view = finder.findRequiredView(source, R.id.gridview_image, "field 'gridview_image'");
        finder.castView(view, R.id.gridview_image, "field 'gridview_image'");
        target.gridview_image = (MyGridView) view;
        view = finder.findRequiredView(source, R.id.gridview_file, "field 'gridview_file'");
        finder.castView(view, R.id.gridview_file, "field 'gridview_file'");
        target.gridview_file = (MyGridView) view;
        // btn is both a field and a click target. That is why it is also stored as btnView on the
        // unbinder.
        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, R.id.btn, "field 'btn'");
        target.btn = (Button) view;
        unbinder.btnView = view;
        // The clicked view is passed through so that onViewClicked can switch on its id.
        // DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
        finder.castView(view, R.id.tv_state, "field 'tv_state'");
        target.tv_state = (TextView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        view = finder.findRequiredView(source, R.id.gridview_image_before, "field 'gridview_image_before'");
        finder.castView(view, R.id.gridview_image_before, "field 'gridview_image_before'");
        target.gridview_image_before = (MyGridView) view;
        view = finder.findRequiredView(source, R.id.gridview_image_after, "field 'gridview_image_after'");
        finder.castView(view, R.id.gridview_image_after, "field 'gridview_image_after'");
        target.gridview_image_after = (MyGridView) view;
        // ll_add_image, ll_add_files and ll_state are click targets only, with no activity field.
        // The unbinder is the only place they are kept.
        view = finder.findRequiredView(source, R.id.ll_add_image, "method 'onViewClicked'");
        unbinder.addImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_add_files, "method 'onViewClicked'");
        unbinder.addFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_state, "method 'onViewClicked'");
        unbinder.stateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return unbinder;
    }

    /**
     * Protected hook that lets a subclass supply its own InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound activity and the four views whose click listeners must be removed on unbind.
     */
    protected static class InnerUnbinder<T extends ProjectQualitySafeReviewActivity> implements Unbinder {
        private T target;
        View btnView ;
        View addImageView ;
        View addFileView ;
        View stateView ;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a second call throws instead of
            // releasing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            target = null;
        }

        /**
         * Clears every field set in bind and removes each of the four click listeners, so the
         * views no longer call back into the activity.
         */
        protected void releaseViews(T target) {
            target.et_des = null;
            target.et_remark = null;
            target.gridview_image = null;
            target.gridview_file = null;
            btnView.setOnClickListener(null);
            target.btn = null;
            target.tv_state = null;
            target.tl = null;
            target.gridview_image_before = null;
            target.gridview_image_after = null;
            addImageView.setOnClickListener(null);
            addFileView.setOnClickListener(null);
            stateView.setOnClickListener(null);
        }
    }
}
