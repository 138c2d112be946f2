/*
 * Connects the video list screen to its layout: bind looks up the list view and the title bar by
 * resource id and stores them in the activity's fields. The unbinder it returns later sets both
 * fields back to null. bind must run before the activity touches either field.
 */
package com.elneto.esh.activity.msg;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class MsgVideoListActivity$$ViewBinder<T extends MsgVideoListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        MsgVideoListActivity$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.expandable_listview, "field 'expandable_listview'");
        finder.castView(view, R.id.expandable_listview, "field 'expandable_listview'");
        target.expandable_listview = (ListView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        return unbinder;
    }

    /**
     * Protected so a subclass binder can supply an unbinder that also clears its own fields.
     */
    protected MsgVideoListActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new MsgVideoListActivity$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends MsgVideoListActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call throws instead of clearing
            // twice.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearViews(this.target);
                this.target = null;
            }
        }

        protected void clearViews(T target) {
            target.expandable_listview = null;
            target.tl = null;
        }
    }
}
