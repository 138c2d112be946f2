/*
 * Binds the role screen's views to the activity's fields and wires its save button. bind looks up
 * each required view in source by resource id, casts it and assigns it to the target. The button's
 * clicks go to onViewClicked through a debouncing listener. The returned unbinder keeps the target
 * and the button view. Its unbind clears those fields and the listener, and it works only once.
 */
package com.elneto.esh.activity.application.organization.rolemanager;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;

/**
 * ButterKnife 生成的视图绑定类
 */
public class OrganizationRoleCreateActivity$$ViewBinder<T extends OrganizationRoleCreateActivity>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // findRequiredView fails if the layout lacks this id, so each id bound here must exist in
        // the layout that source holds.
        view = finder.findRequiredView(source, R.id.et_des, "field 'et_des'");
        finder.castView(view, R.id.et_des, "field 'et_des'");
        target.et_des = (EditText) view;

        view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        finder.castView(view, R.id.et_name, "field 'et_name'");
        target.et_name = (EditText) view;

        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (ExpendListView) view;

        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;

        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, R.id.btn, "field 'btn'");
        target.btn = (Button) view;
        // The unbinder keeps its own reference to the button so clearFields can detach the click
        // listener.
        unbinder.buttonView = view;
        // Clicks reach onViewClicked with the button itself as the view, which is what its
        // R.id.btn case matches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends OrganizationRoleCreateActivity> implements Unbinder {
        private T target;

        View buttonView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a second call fails loudly instead of
            // clearing fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            clearFields(target);

            this.target = null;
        }

        protected void clearFields(T target) {
            target.et_des = null;
            target.et_name = null;
            target.list_view = null;
            target.tl = null;

            // buttonView is set only in bind, so clearFields relies on bind having run on this
            // unbinder.
            buttonView.setOnClickListener(null);
            target.btn = null;
        }
    }
}
