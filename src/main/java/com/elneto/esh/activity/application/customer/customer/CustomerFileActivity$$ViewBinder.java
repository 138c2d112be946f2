/*
 * Binds the activity's four view fields and its title-row click to views found in the given
 * source, and returns an unbinder that undoes this. bind looks up each view by id, casts it and
 * assigns it to the target. Clicks on the title row pass through a debouncing listener to the
 * activity's onViewClicked. The unbinder keeps the target and that clicked view so that unbind can
 * null the fields and detach the listener, and a second unbind throws.
 */
package com.elneto.esh.activity.application.customer.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class CustomerFileActivity$$ViewBinder<T extends CustomerFileActivity> implements ViewBinder<T>{
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made first so that the clicked view can be stored on it further down,
        // and bind returns it at the end.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws when no view has this id, and the quoted text names the field in
        // that error.
        view = finder.findRequiredView(source, R.id.tv_show, "field \'tv_show\'");
        finder.castView(view, R.id.tv_show, "field \'tv_show\'");
        target.tv_show=(TextView) view;
        view = finder.findRequiredView(source, R.id.ll_show, "field \'ll_show\'");
        finder.castView(view, R.id.ll_show, "field \'ll_show\'");
        target.ll_show=(LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tl, "field \'tl\'");
        finder.castView(view, R.id.tl, "field \'tl\'");
        target.tl=(TitleLayout) view;
        view = finder.findRequiredView(source, R.id.img_create, "field \'img_create\'");
        finder.castView(view, R.id.img_create, "field \'img_create\'");
        target.img_create=(ImageView) view;
        // The title row is not stored on the activity; it is kept in buttonView only so that
        // clearViews can remove its listener later.
        view = finder.findRequiredView(source, com.elneto.esh.R.id.rl_title, "method \'onViewClicked\'");
        unbinder.buttonView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(final T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CustomerFileActivity> implements Unbinder {
        private T target;
        View buttonView;
        protected InnerUnbinder(T target){
            this.target=target;
        }

        @Override
        public final void unbind(){
            T target =this.target;
            // target also serves as the bound flag: it is null after the first unbind, so a second
            // call throws instead of clearing again.
            if (target==null)  throw  new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            this.target=null;
        }

        protected void clearViews(T target){
            target.tv_show=null;
            target.ll_show=null;
            target.tl=null;
            target.img_create=null;
            this.buttonView.setOnClickListener((View.OnClickListener) null);
        }
    }
}
