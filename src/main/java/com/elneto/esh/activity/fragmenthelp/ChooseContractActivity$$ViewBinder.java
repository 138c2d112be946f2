/*
 * Binds ChooseContractActivity's views with ButterKnife. bind finds each required view in source,
 * casts it into the target's fields, and wires two debounced click listeners to
 * target.onViewClicked. The returned InnerUnbinder keeps those two views so that unbind can detach
 * their listeners and clear the fields, once only.
 */
package com.elneto.esh.activity.fragmenthelp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class ChooseContractActivity$$ViewBinder<T extends com.elneto.esh.activity.fragmenthelp.ChooseContractActivity> implements ViewBinder<T> {
    @Override
    public butterknife.Unbinder bind(Finder finder, final T target, Object source) {
        // Created before the lookups so searchView and backView can be stored on it as they are
        // bound.
        InnerUnbinder<T> viewBinding = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.list_view_settlement, "field 'list_view'");
        target.list_view = finder.castView(view, R.id.list_view_settlement, "field 'list_view'");
        // This view is both stored in tv_goSearch and made clickable, and it is kept on the
        // unbinder so its listener can be removed.
        view = finder.findRequiredView(source, R.id.tv_constractGender, "field 'tv_goSearch' and method 'onViewClicked'");
        target.tv_goSearch = finder.castView(view, R.id.tv_constractGender, "field 'tv_goSearch'");
        viewBinding.searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.flip, "field 'img_choose'");
        target.img_choose = finder.castView(view, R.id.flip, "field 'img_choose'");
        view = finder.findRequiredView(source, R.id.ll_spec, "field 'mySimpleSearchView'");
        target.mySimpleSearchView = finder.castView(view, R.id.ll_spec, "field 'mySimpleSearchView'");
        // Bound only for clicks; it has no field on the target, so the unbinder holds the only
        // reference.
        view = finder.findRequiredView(source, R.id.icon_group, "method 'onViewClicked'");
        viewBinding.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return viewBinding;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.elneto.esh.activity.fragmenthelp.ChooseContractActivity> implements Unbinder {
        private T target;

        View searchView;

        View backView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks the bindings as already cleared, so a second unbind throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            target = null;
        }

        protected void clearViews(T target) {
            target.list_view = null;
            // Listeners are removed through the stored views, since backView has no field on the
            // target.
            searchView.setOnClickListener(null);
            target.tv_goSearch = null;
            target.img_choose = null;
            target.mySimpleSearchView = null;
            backView.setOnClickListener(null);
        }
    }
}
