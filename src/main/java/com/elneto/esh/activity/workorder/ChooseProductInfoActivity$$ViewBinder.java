/*
 * Binds ChooseProductInfoActivity's tab strip and fragment container from the layout into the
 * activity's fields, and returns an Unbinder that clears them again. bind looks up each view by
 * id, stores it on the target, and returns the InnerUnbinder made by createUnbinder. Calling
 * unbind a second time throws.
 */
package com.elneto.esh.activity.workorder;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class ChooseProductInfoActivity$$ViewBinder<T extends ChooseProductInfoActivity> implements ViewBinder<T> {
	@Override public Unbinder bind(Finder finder, T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// findRequiredView throws, naming the field in its message, if the layout has no view with
		// this id, so binding stops here for such a layout.
		view = finder.findRequiredView(source, R.id.mTablayout_product_info, "field 'mTablayoutProductInfo'");
		finder.castView(view, R.id.mTablayout_product_info, "field 'mTablayoutProductInfo'");
		target.mTablayoutProductInfo = (TabLayout) view;
		view = finder.findRequiredView(source, R.id.mContainer_product_info, "field 'mContainerProductInfo'");
		finder.castView(view, R.id.mContainer_product_info, "field 'mContainerProductInfo'");
		target.mContainerProductInfo = (FrameLayout) view;
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	protected static class InnerUnbinder<T extends ChooseProductInfoActivity> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			clearViews(target);
			// Nulling target is what makes a repeated unbind fail the check above.
			target = null;
		}

		protected void clearViews(T target) {
			target.mTablayoutProductInfo = null;
			target.mContainerProductInfo = null;
		}
	}
}
