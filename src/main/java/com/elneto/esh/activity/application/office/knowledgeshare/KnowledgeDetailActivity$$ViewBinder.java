/*
 * Connects KnowledgeDetailActivity's view fields to its layout through Butter Knife. bind looks up
 * each of the eight views by resource id in the given source, lets the Finder check its type under
 * a readable field description, casts it and stores it on the target, then returns an
 * InnerUnbinder that holds that target. A later unbind call nulls the same eight fields, so the
 * activity must not use them after that.
 */
package com.elneto.esh.activity.application.office.knowledgeshare;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class KnowledgeDetailActivity$$ViewBinder<T extends KnowledgeDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is built first, so a subclass overriding createUnbinder can return one that
        // also clears extra fields.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails instead of returning null when the id is absent from the layout,
        // so each field assigned below is non-null once bind returns.
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout)view;
        
        view = finder.findRequiredView(source, R.id.ll_star, "field 'll_star'");
        finder.castView(view, R.id.ll_star, "field 'll_star'");
        target.ll_star = (LinearLayout)view;
        
        view = finder.findRequiredView(source, R.id.img_star, "field 'img_star'");
        finder.castView(view, R.id.img_star, "field 'img_star'");
        target.img_star = (ImageView)view;
        
        view = finder.findRequiredView(source, R.id.tv_star, "field 'tv_star'");
        finder.castView(view, R.id.tv_star, "field 'tv_star'");
        target.tv_star = (TextView)view;
        
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
        finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
        target.ll_bottom = (LinearLayout)view;
        
        view = finder.findRequiredView(source, R.id.ll_good, "field 'll_good'");
        finder.castView(view, R.id.ll_good, "field 'll_good'");
        target.ll_good = (LinearLayout)view;
        
        view = finder.findRequiredView(source, R.id.img_good, "field 'img_good'");
        finder.castView(view, R.id.img_good, "field 'img_good'");
        target.img_good = (ImageView)view;
        
        view = finder.findRequiredView(source, R.id.tv_good, "field 'tv_good'");
        finder.castView(view, R.id.tv_good, "field 'tv_good'");
        target.tv_good = (TextView)view;
        
        return unbinder;
    }
    
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }
    
    /**
     * Holds the bound activity until unbind; setting target to null afterwards is what marks the
     * bindings as cleared.
     */
    protected static class InnerUnbinder<T extends KnowledgeDetailActivity> implements Unbinder {
        private T target;
        
        protected InnerUnbinder(T target) {
            this.target = target;
        }
        
        @Override
        public final void unbind() {
            // A second unbind call finds target already null and throws rather than doing nothing.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }
        
        /**
         * Must list the same fields that bind assigns, so none keeps a reference to a released
         * view.
         */
        protected void clearFields(T target) {
            target.tl = null;
            target.ll_star = null;
            target.img_star = null;
            target.tv_star = null;
            target.ll_bottom = null;
            target.ll_good = null;
            target.img_good = null;
            target.tv_good = null;
        }
    }
}
