/*
 * Connects KnowledgeShareActivity's single TitleLayout field tl to the layout through Butter
 * Knife: bind finds the required view by id, lets the Finder check its type, assigns it and
 * returns an InnerUnbinder. unbind nulls tl once and throws IllegalStateException if called again,
 * because clearing target is what marks the bindings as released.
 */
package com.elneto.esh.activity.application.office.knowledgeshare;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class KnowledgeShareActivity$$ViewBinder<T extends KnowledgeShareActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout)view;
        
        return unbinder;
    }
    
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }
    
    protected static class InnerUnbinder<T extends KnowledgeShareActivity> implements Unbinder {
        private T target;
        
        protected InnerUnbinder(T target) {
            this.target = target;
        }
        
        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }
        
        protected void clearFields(T target) {
            // Must mirror the fields assigned in bind; tl is the only one.
            target.tl = null;
        }
    }
}
