/*
 * Binds the home fragment's fields to views found by id in the given source, and wires the notice
 * bar and the back view to the fragment's onViewClicked through debouncing click listeners. bind
 * fills the fields one by one and stores both clickable views on an InnerUnbinder. That unbinder
 * later clears the fields and listeners, and it can be used once per bind.
 */
package com.elneto.esh.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

@SuppressWarnings("unchecked")
public class FragmentHome$$ViewBinder<T extends com.elneto.esh.fragment.home.FragmentHome> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created first so that each clickable view can be stored on it as it is bound; a subclass
        // can override createUnbinder to supply its own unbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from the source, so a layout missing any of
        // these ids stops binding here; the quoted text names the field in that error.
        view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
        finder.castView(view, R.id.tv, "field 'tv'");
        target.tv = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll, "field 'll'");
        finder.castView(view, R.id.ll, "field 'll'");
        target.ll = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
        finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
        target.mViewPager = (ViewPager) view;
        view = finder.findRequiredView(source, R.id.magicIndicator, "field 'magicIndicator'");
        finder.castView(view, R.id.magicIndicator, "field 'magicIndicator'");
        target.magicIndicator = (MagicIndicator) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        view = finder.findRequiredView(source, R.id.tv_notice, "field 'tv_notice'");
        finder.castView(view, R.id.tv_notice, "field 'tv_notice'");
        target.tv_notice = (TextView) view;
        // This view serves both as the ll_notice field and as a click source, which is why its
        // description names both.
        view = finder.findRequiredView(source, R.id.ll_notice, "field 'll_notice' and method 'onViewClicked'");
        finder.castView(view, R.id.ll_notice, "field 'll_notice'");
        target.ll_notice = (LinearLayout) view;
        // Kept on the unbinder because the target's ll_notice field is nulled before the listener
        // is removed.
        unbinder.noticeView = view;
        // The debouncing listener drops clicks that arrive before its posted re-enable runs, so a
        // fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The back view has no field on the target; it is looked up only to attach the click
        // handler and is stored so that handler can be removed later.
        view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.elneto.esh.fragment.home.FragmentHome> implements Unbinder {

        private T target;

        View noticeView;
        View backView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call finds target already null and throws, so each bind result may be
            // unbound only once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            this.target = null;
        }

        protected void unbindViews(T target) {
            target.tv = null;
            target.ll = null;
            target.mViewPager = null;
            target.magicIndicator = null;
            target.tl = null;
            target.tv_notice = null;

            // Listeners are removed through the stored views, since the target holds no reference
            // to the back view.
            noticeView.setOnClickListener(null);
            target.ll_notice = null;
            backView.setOnClickListener(null);
        }
    }
}
