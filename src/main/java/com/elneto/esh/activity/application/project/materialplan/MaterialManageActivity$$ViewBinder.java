/*
 * Wires MaterialManageActivity's view fields and click handlers to the inflated layout through
 * ButterKnife. bind looks up each id, casts it into the matching field, and gives the create image
 * and the first-data view debounced click listeners that both call target.onViewClicked. The
 * returned InnerUnbinder keeps those two clickable views so that unbind can detach their listeners
 * and null every bound field, once only.
 */
package com.elneto.esh.activity.application.project.materialplan;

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

public class MaterialManageActivity$$ViewBinder<T extends MaterialManageActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so each clickable view can be stored on it as soon as it
        // is found, which unbindViews needs later.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws if the layout has no view with this id, so every id bound here
        // must exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView) view;
        view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
        finder.castView(view, R.id.tv_show, "field 'tv_show'");
        target.tv_show = (TextView) view;
        view = finder.findRequiredView(source, R.id.img_create, "field 'img_create' and method 'onViewClicked'");
        finder.castView(view, R.id.img_create, "field 'img_create'");
        target.img_create = (ImageView) view;
        unbinder.imgCreateView = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a double tap starts one action.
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
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        // This view has no field on the activity; it is bound only for its click, and
        // onViewClicked tells it apart by R.id.img_first_data.
        view = finder.findRequiredView(source, R.id.img_first_data, "method 'onViewClicked'");
        unbinder.clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MaterialManageActivity> implements Unbinder {
        private T target;
        View imgCreateView;
        View clickView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call throws instead of clearing
            // the fields again.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                unbindViews(target);
                target = null;
            }
        }

        /**
         * Removing the listeners drops their references to the activity along with the field
         * references.
         */
        protected void unbindViews(T target) {
            target.list_view = null;
            target.tv_show = null;
            imgCreateView.setOnClickListener(null);
            target.img_create = null;
            target.mySimpleSearchView = null;
            target.ll_show = null;
            target.tl = null;
            clickView.setOnClickListener(null);
        }
    }
}
