/*
 * Binds HomeProjectTaskActivity's view fields to views looked up by id in source, and sends clicks
 * on three views to target.onViewClicked. bind fetches each view, checks its type and casts it
 * into the matching field. It keeps the three clickable views on the returned unbinder so that
 * unbind can later detach their listeners and clear the fields. unbind works once; a second call
 * throws.
 */
package com.elneto.esh.activity.home;

import android.view.View;
import android.widget.ImageView;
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

public class HomeProjectTaskActivity$$ViewBinder<T extends HomeProjectTaskActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded on it as soon as it
        // is found.
        InnerUnbinder<T> unbinder = createInnerUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from source; the quoted text names the
        // field in that failure message.
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        // castView only checks that the view has the expected type; its result is unused, and the
        // cast on the next line does the assignment.
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView) view;
        view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
        finder.castView(view, R.id.tv_show, "field 'tv_show'");
        target.tv_show = (TextView) view;
        // img_create is both a field and a click target, so it is stored on the target and also on
        // the unbinder.
        view = finder.findRequiredView(source, R.id.img_create, "field 'img_create' and method 'onViewClicked'");
        finder.castView(view, R.id.img_create, "field 'img_create'");
        target.img_create = (ImageView) view;
        unbinder.imgCreateButton = view;
        // All three listeners call the same onViewClicked, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
        finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
        target.mySimpleSearchView = (SimpleSearchView) view;
        view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
        finder.castView(view, R.id.ll_show, "field 'll_show'");
        target.ll_show = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_search, "field 'll_search'");
        finder.castView(view, R.id.ll_search, "field 'll_search'");
        target.ll_search = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        // sort_button and reset_button have no field on the target; the unbinder holds the only
        // reference, which it needs to remove their listeners.
        view = finder.findRequiredView(source, R.id.sort_button, "method 'onViewClicked'");
        unbinder.sortButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.reset_button, "method 'onViewClicked'");
        unbinder.resetButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    /**
     * Subclasses can override this to supply their own unbinder.
     */
    protected InnerUnbinder<T> createInnerUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * A non-null target means the bindings are live; unbind sets it to null to mark them cleared.
     */
    protected static class InnerUnbinder<T extends HomeProjectTaskActivity> implements Unbinder {
        private T target;
        View imgCreateButton;
        View sortButton;
        View resetButton;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // releaseViews runs before target is nulled because it writes to the target's fields.
            releaseViews(target);
            target = null;
        }
        protected void releaseViews(T target) {
            target.list_view = null;
            target.tv_show = null;
            imgCreateButton.setOnClickListener(null);
            target.img_create = null;
            target.mySimpleSearchView = null;
            target.ll_show = null;
            target.ll_search = null;
            target.tl = null;
            sortButton.setOnClickListener(null);
            resetButton.setOnClickListener(null);
        }
    }
}
