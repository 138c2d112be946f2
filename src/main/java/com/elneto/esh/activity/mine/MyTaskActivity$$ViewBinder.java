/*
 * Fills the fourteen view fields of a MyTaskActivity with views looked up by id in a layout
 * source, and returns an Unbinder that later sets those same fields back to null. bind looks up
 * each id as a required view, casts it to the field's type and assigns it, then returns the
 * InnerUnbinder made before the lookups. The unbinder keeps the activity only until its single
 * allowed unbind call, after which it drops that reference.
 */
package com.elneto.esh.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

/**
 * Generic over subclasses of MyTaskActivity, so the same lookups fill the inherited fields of any
 * subtype.
 */
public class MyTaskActivity$$ViewBinder<T extends MyTaskActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made before any lookup and refers to the same target whose fields are
        // filled below.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Each field takes the same three steps: findRequiredView fails when the id is absent,
        // castView gets the same id and field description for its type check, and the plain cast
        // assigns the view; a missing or mistyped view stops binding before later fields are set.
        View view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycle_view'");
        finder.castView(view, R.id.recycle_view, "field 'recycle_view'");
        target.recycle_view = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.tv_rb4, "field 'tv_rb4'");
        finder.castView(view, R.id.tv_rb4, "field 'tv_rb4'");
        target.tv_rb4 = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_create_count, "field 'tv_create_count'");
        finder.castView(view, R.id.tv_create_count, "field 'tv_create_count'");
        target.tv_create_count = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_total_count, "field 'tv_total_count'");
        finder.castView(view, R.id.tv_total_count, "field 'tv_total_count'");
        target.tv_total_count = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_lead_count, "field 'tv_lead_count'");
        finder.castView(view, R.id.tv_lead_count, "field 'tv_lead_count'");
        target.tv_lead_count = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_nolead_count, "field 'tv_nolead_count'");
        finder.castView(view, R.id.tv_nolead_count, "field 'tv_nolead_count'");
        target.tv_nolead_count = (TextView) view;
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView) view;
        view = finder.findRequiredView(source, R.id.radio_group, "field 'radio_group'");
        finder.castView(view, R.id.radio_group, "field 'radio_group'");
        target.radio_group = (RadioGroup) view;
        view = finder.findRequiredView(source, R.id.rb1, "field 'rb1'");
        finder.castView(view, R.id.rb1, "field 'rb1'");
        target.rb1 = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.rb2, "field 'rb2'");
        finder.castView(view, R.id.rb2, "field 'rb2'");
        target.rb2 = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.rb3, "field 'rb3'");
        finder.castView(view, R.id.rb3, "field 'rb3'");
        target.rb3 = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.rb4, "field 'rb4'");
        finder.castView(view, R.id.rb4, "field 'rb4'");
        target.rb4 = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.iv_empty, "field 'iv_empty'");
        finder.castView(view, R.id.iv_empty, "field 'iv_empty'");
        target.iv_empty = (ImageView) view;
        return unbinder;
    }

    /**
     * Hook that a subclass of this binder can override to return its own InnerUnbinder subtype,
     * for example one that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MyTaskActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final, so the null check and the release order always apply; a second call throws
         * IllegalStateException because the first call cleared target.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Fields are cleared while the target is still held, and only then is the reference
            // dropped, so this unbinder no longer refers to the activity.
            unbind(target);
            this.target = null;
        }

        /**
         * Mirrors bind field for field, clearing the same fourteen fields that bind assigns.
         */
        protected void unbind(T target) {
            target.tl = null;
            target.recycle_view = null;
            target.tv_rb4 = null;
            target.tv_create_count = null;
            target.tv_total_count = null;
            target.tv_lead_count = null;
            target.tv_nolead_count = null;
            target.list_view = null;
            target.radio_group = null;
            target.rb1 = null;
            target.rb2 = null;
            target.rb3 = null;
            target.rb4 = null;
            target.iv_empty = null;
        }
    }
}
