/*
 * Wires the five view fields of HomePageWorkSettingActivity to views looked up by id in the
 * source. It returns an unbinder that later sets those same fields back to null. bind has to run
 * before the activity uses rv, list_view, tv_has, tv_no or tl, and the returned unbinder can be
 * used once.
 */
package com.elneto.esh.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class HomePageWorkSettingActivity$$ViewBinder<T extends com.elneto.esh.activity.home.HomePageWorkSettingActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup, so a subclass overriding createUnbinder can
        // supply its own InnerUnbinder type.
        InnerUnbinder<T> unbinder = this.createUnbinder(target);
        // The quoted field description is the text a failed required lookup reports, which ties
        // the error to the field it was meant for.
        View view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
        // castView's return value is discarded; the field is assigned through the plain cast that
        // follows.
        finder.castView(view, R.id.rv, "field 'rv'");
        target.rv = (RecyclerView)view;
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (ExpendListView)view;
        view = finder.findRequiredView(source, R.id.tv_has, "field 'tv_has'");
        finder.castView(view, R.id.tv_has, "field 'tv_has'");
        target.tv_has = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_no, "field 'tv_no'");
        finder.castView(view, R.id.tv_no, "field 'tv_no'");
        target.tv_no = (TextView)view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout)view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Keeps the bound activity only until unbind runs; nulling the reference afterwards is what
     * makes a second unbind detectable.
     */
    protected static class InnerUnbinder<T extends com.elneto.esh.activity.home.HomePageWorkSettingActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A repeated unbind finds target already null and throws instead of silently doing
            // nothing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindFields(target);
                this.target = null;
            }
        }

        /**
         * Clears exactly the five fields bind assigned; a subclass adding bindings would override
         * this to clear its own as well.
         */
        protected void unbindFields(T target) {
            target.rv = null;
            target.list_view = null;
            target.tv_has = null;
            target.tv_no = null;
            target.tl = null;
        }
    }
}
