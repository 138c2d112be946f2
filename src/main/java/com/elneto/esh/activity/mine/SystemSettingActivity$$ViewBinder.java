/*
 * Fills SystemSettingActivity's four view fields from its layout and sends clicks on the
 * rl_permisson view to onViewClicked, using ButterKnife's Finder. bind returns an InnerUnbinder
 * that keeps the target and the clickable view. Calling unbind clears the fields and detaches the
 * listener, and a second call throws.
 */
package com.elneto.esh.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class SystemSettingActivity$$ViewBinder<T extends SystemSettingActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is made first so that the click view found below can be stored on it and
        // detached later.
        InnerUnbinder<T> innerUnbinder = createUnbinder(target);
        // Property annotations
        View view0 = finder.findRequiredView(source, R.id.img_update, "field 'img_update'");
        finder.castView(view0, R.id.img_update, "field 'img_update'");
        target.img_update = (ImageView) view0;
        View view1 = finder.findRequiredView(source, R.id.rl_yiwen, "field 'rl_yiwen'");
        finder.castView(view1, R.id.rl_yiwen, "field 'rl_yiwen'");
        target.rl_yiwen = (RelativeLayout) view1;
        View view2 = finder.findRequiredView(source, R.id.tv_yiwen, "field 'tv_yiwen'");
        finder.castView(view2, R.id.tv_yiwen, "field 'tv_yiwen'");
        target.tv_yiwen = (TextView) view2;
        View view3 = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view3, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view3;
        // View annotation
        View view4 = finder.findRequiredView(source, R.id.rl_permisson, "method 'onViewClicked'");
        // Kept so that unbindFields can remove the listener set on the next line.
        innerUnbinder.clickableView = view4;
        // The debouncing listener ignores repeat taps that arrive before its reset runs, so a
        // quick double tap usually calls onViewClicked only once.
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        return innerUnbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends SystemSettingActivity> implements Unbinder {
        private T target;

        View clickableView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the bound flag, and null means the bindings are already cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            unbindFields(target);
            target = null;
        }

        protected void unbindFields(T target) {
            target.img_update = null;
            target.rl_yiwen = null;
            target.tv_yiwen = null;
            target.tl = null;

            clickableView.setOnClickListener(null);
        }
    }
}
