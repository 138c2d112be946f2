/*
 * Binds the list view and title bar of a LookReturnVisitActivity through a ButterKnife Finder,
 * casting each found view to its field type. It returns an unbinder that nulls both fields again.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class LookReturnVisitActivity$$ViewBinder<T extends LookReturnVisitActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder holds the target from the start; createUnbinder is the protected hook that
        // picks its class.
        InnerUnbinder<T> unbinder = createUnbinder(target);
          View view_2131297091;
          view_2131297091 = finder.findRequiredView(source,
          R.id.list_view,"field 'listView'");
          finder.castView(view_2131297091,
          R.id.list_view,"field 'listView'");
          target.listView = (ListView) view_2131297091;
          View view_2131297980;
          view_2131297980 = finder.findRequiredView(source,
          R.id.tl,"field 'tl'");
          finder.castView(view_2131297980,
          R.id.tl,"field 'tl'");
          target.tl = (TitleLayout) view_2131297980;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends LookReturnVisitActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is cleared after the first unbind, so a second call fails here rather
            // than repeating the work.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            target = null;
        }

        /**
         * Clears exactly the two fields bind set.
         */
        protected void unbindViews(T target) {
                  target.listView = null;
                  target.tl = null;
        }
    }
}
