/*
 * Wires seven views of the accessory-choosing fragment's layout into its fields, and later clears
 * them. bind looks up each view by its id in the source, stores it in the matching target field
 * and returns an unbinder that holds the target. Calling unbind on that object sets the same seven
 * fields to null and drops the target.
 */
package com.elneto.esh.fragment.common;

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
import com.elneto.esh.view.xlistview.XListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class ChooseAccessoryMultipleFragment$$ViewBinder<T extends ChooseAccessoryMultipleFragment> implements ViewBinder<T> {
  // Each lookup is required, so binding fails at the first id the layout lacks, and the field name
  // appears in the message. Fields looked up before that id are already set when it fails.
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
    finder.castView(view, R.id.mListView, "field 'mListView'");
    target.mListView = ((ListView) view );
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = ((RecyclerView) view );
    view = finder.findRequiredView(source, R.id.mRefresh_choose_net, "field 'mRefreshChooseNet'");
    finder.castView(view, R.id.mRefresh_choose_net, "field 'mRefreshChooseNet'");
    target.mRefreshChooseNet = ((SmartRefreshLayout) view );
    view = finder.findRequiredView(source, R.id.mXListView, "field 'mXListView'");
    finder.castView(view, R.id.mXListView, "field 'mXListView'");
    target.mXListView = ((XListView) view );
    view = finder.findRequiredView(source, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
    finder.castView(view, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
    target.mSimpleSearchView = ((SimpleSearchView) view );
    view = finder.findRequiredView(source, R.id.mLl_product_info, "field 'mLlProductInfo'");
    finder.castView(view, R.id.mLl_product_info, "field 'mLlProductInfo'");
    target.mLlProductInfo = ((LinearLayout) view );
    view = finder.findRequiredView(source, R.id.mImg_nodata, "field 'mImgNodata'");
    finder.castView(view, R.id.mImg_nodata, "field 'mImgNodata'");
    target.mImgNodata = ((ImageView) view );
    return unbinder;
  }

  // Protected, so a subclass can return an InnerUnbinder subclass that also clears its own extra
  // fields.
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
	}

	// Holds the bound fragment until unbind runs; whether the target is null is also what tells an
	// unbound instance apart.
	protected static class InnerUnbinder<T extends ChooseAccessoryMultipleFragment> implements Unbinder {
	    private T target;

	    protected InnerUnbinder(T target) {
	      this.target = target;
	    }

	    @Override public final void unbind() {
      // A null target means unbind has already run, so a second call throws instead of quietly
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearFields(target);

			// Dropping the reference arms the check above and keeps this unbinder from holding on
			// to the fragment.
			this.target = null;
    }

	    /**
	     * Mirrors bind field for field. A new binding added there must also be cleared here, or
	     * the fragment keeps a reference to that view after unbind.
	     */
	    protected void clearFields(T target) {
      target.mListView = null;
      target.mRecyclerView = null;
      target.mRefreshChooseNet = null;
      target.mXListView = null;
      target.mSimpleSearchView = null;
      target.mLlProductInfo = null;
      target.mImgNodata = null;
    }
	}
}
