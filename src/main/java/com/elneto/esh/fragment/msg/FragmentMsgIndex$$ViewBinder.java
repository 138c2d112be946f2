/*
 * Binds a FragmentMsgIndex by finding its list view and title layout by id and storing them in the
 * target's fields, then returns an unbinder that sets those fields to null. The unbinder can clear
 * the bindings once; a second unbind throws.
 */
package com.elneto.esh.fragment.msg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class FragmentMsgIndex$$ViewBinder<T extends FragmentMsgIndex> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // This is a required lookup, and the quoted field name labels the view if it is absent;
        // the field itself is set by a plain cast of the found view.
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
            return unbinder;
        }

        protected InnerUnbinder<T> createUnbinder(T target) {
            return new InnerUnbinder<>(target);
        }

        protected static class InnerUnbinder<T extends FragmentMsgIndex> implements Unbinder {
            private T target;

            protected InnerUnbinder(T target) {
                    this.target = target;
                }

            @Override
            public final void unbind() {
                    // A null target marks the bindings as already cleared, so a repeated unbind
                    // call fails instead of passing silently.
                    if (this.target == null) {
                        throw new IllegalStateException("Bindings already cleared.");
                    } else {
                        this.clearFields(this.target);
                    this.target = null;
                    }
                }

            protected void clearFields(T target) {
            target.list_view = null;
            target.tl = null;
            }
        }

    }
