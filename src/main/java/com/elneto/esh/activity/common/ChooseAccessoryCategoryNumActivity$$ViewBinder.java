/*
 * Binds seven views from the activity's layout into its package-visible fields and hands back an
 * unbinder that nulls them again. bind looks up each id through the Finder, casts the view to the
 * field's type and assigns it. It makes the unbinder first, through the createUnbinder hook that a
 * subclass may override. The unbinder keeps the activity until unbind runs; a second unbind
 * throws.
 */
package com.elneto.esh.activity.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class ChooseAccessoryCategoryNumActivity$$ViewBinder<T extends ChooseAccessoryCategoryNumActivity>
	implements ViewBinder<T>
{
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source)
	{
		// The unbinder is built before any lookup, so it already holds the target when the first
		// field is assigned.
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;

		// findRequiredView fails when the id is absent from the layout. The description string
		// names the field in that error, so each lookup carries the field it feeds.
		view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
		finder.castView(view, R.id.list_view, "field 'mListView'");
		target.mListView = ((ListView)view);

		view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecyclerView'");
		finder.castView(view, R.id.recycle_view, "field 'mRecyclerView'");
		target.mRecyclerView = ((RecyclerView)view);

		view = finder.findRequiredView(source, R.id.xlist_view, "field 'mXListView'");
		finder.castView(view, R.id.xlist_view, "field 'mXListView'");
		target.mXListView = ((XListView)view);

		view = finder.findRequiredView(source, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
		finder.castView(view, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
		target.mSimpleSearchView = ((SimpleSearchView)view);

		view = finder.findRequiredView(source, R.id.ll_productInfo, "field 'mLlProductInfo'");
		finder.castView(view, R.id.ll_productInfo, "field 'mLlProductInfo'");
		target.mLlProductInfo = ((LinearLayout)view);

		view = finder.findRequiredView(source, R.id.img_nodata, "field 'mImgNodata'");
		finder.castView(view, R.id.img_nodata, "field 'mImgNodata'");
		target.mImgNodata = ((ImageView)view);

		view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
		finder.castView(view, R.id.tl, "field 'tl'");
		target.tl = ((TitleLayout)view);

		return unbinder;
	}

	/**
	 * Protected so a subclass binder can return an unbinder whose clearFields also clears its own
	 * extra fields.
	 */
	protected InnerUnbinder<T> createUnbinder(T target)
	{
		return new InnerUnbinder<>(target);
	}

	protected static class InnerUnbinder<T extends ChooseAccessoryCategoryNumActivity>
		implements Unbinder
	{
		private T target;

		protected InnerUnbinder(T target)
		{
			this.target = target;
		}

		@Override
		public final void unbind() {
			// A null target means unbind has already run, so the bindings are not cleared twice.
			if (this.target == null) {
				throw new IllegalStateException("Bindings already cleared.");
			}
			clearFields(this.target);
			// Dropping the reference stops the unbinder from holding the activity, and it arms the
			// check above for any later call.
			this.target = null;
		}

		/**
		 * Must null the same seven fields that bind assigns; a field added to bind but not here
		 * would stay set after unbind.
		 */
		protected void clearFields(T target)
		{
			target.mListView = null;
			target.mRecyclerView = null;
			target.mXListView = null;
			target.mSimpleSearchView = null;
			target.mLlProductInfo = null;
			target.mImgNodata = null;
			target.tl = null;
		}
	}
}
