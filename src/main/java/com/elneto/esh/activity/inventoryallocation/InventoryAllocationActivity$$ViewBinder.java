/*
 * Binds the views of an InventoryAllocationActivity layout to the activity's fields and wires
 * their click listeners, then returns an unbinder that reverses both. bind looks up each required
 * view by resource id, checks its type and stores it in the target. The five clickable views all
 * forward to target.onViewClicked and are also kept in the unbinder. unbind must follow bind and
 * may run only once, since it clears its target and then throws on a second call.
 */
package com.elneto.esh.activity.inventoryallocation;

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

public class InventoryAllocationActivity$$ViewBinder<T extends InventoryAllocationActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view = (View) finder.findRequiredView(source, R.id.list_view_settlement, "field 'list_view'");
        finder.castView(view, R.id.list_view_settlement, "field 'list_view'");
        target.list_view = (XListView) view;
        view = (View) finder.findRequiredView(source, R.id.tv_constractGender, "field 'tv_goSearch' and method 'onViewClicked'");
        finder.castView(view, R.id.tv_constractGender, "field 'tv_goSearch'");
        target.tv_goSearch = (TextView) view;
        // Click-bound views are also stored in the unbinder, because unbindViews must reach them
        // to remove listeners after the target's fields are nulled.
        unbinder.searchView = view;
        // DebouncingOnClickListener drops a click that follows too quickly after one still being
        // handled, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.fl_chaoSongwode, "field 'img_add' and method 'onViewClicked'");
        finder.castView(view, R.id.fl_chaoSongwode, "field 'img_add'");
        target.img_add = (ImageView) view;
        unbinder.addButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.flip, "field 'img_choose' and method 'onViewClicked'");
        finder.castView(view, R.id.flip, "field 'img_choose'");
        target.img_choose = (ImageView) view;
        unbinder.chooseButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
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
        // This view and the next are bound only for clicks and have no field in the activity, so
        // the unbinder holds the only reference to them.
        view = (View) finder.findRequiredView(source, R.id.icon_group, "method 'onViewClicked'");
        unbinder.backButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.forever, "method 'onViewClicked'");
        unbinder.resetButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return unbinder;
    }

    /**
     * Subclasses can override this to supply their own InnerUnbinder; bind fills in its view
     * fields either way.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and the click-bound views between bind and unbind; a null target marks the
     * bindings as already cleared.
     */
    protected static class InnerUnbinder<T extends InventoryAllocationActivity> implements Unbinder {
        View searchView;
        View addButton;
        View chooseButton;
        View backButton;
        View resetButton;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Views are cleared before target is nulled so that unbindViews still receives the
            // activity; a repeat call then hits the null check above.
            unbindViews(target);
            this.target = null;
        }

        // 清除视图绑定与点击监听
        protected void unbindViews(T target) {
            target.list_view = null;
            searchView.setOnClickListener(null);
            target.tv_goSearch = null;
            addButton.setOnClickListener(null);
            target.img_add = null;
            chooseButton.setOnClickListener(null);
            target.img_choose = null;
            target.tv_show = null;
            target.mySimpleSearchView = null;
            target.ll_show = null;
            // backButton and resetButton have no activity field, so only their listeners are
            // removed.
            backButton.setOnClickListener(null);
            resetButton.setOnClickListener(null);
        }
    }
}
