package com.elneto.esh.fragment.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Assigns seven view fields of ChooseAccessoryMultipleFragment from one layout: a ListView, a
 * RecyclerView, a SmartRefreshLayout, an XListView, the search view, a product-info LinearLayout
 * and a no-data image. The constructor fills them in one pass and unbind nulls the same seven. A
 * second unbind is rejected.
 */
public class ChooseAccessoryMultipleFragment_ViewBinding implements Unbinder {
    private ChooseAccessoryMultipleFragment target;

    @UiThread
    public ChooseAccessoryMultipleFragment_ViewBinding(ChooseAccessoryMultipleFragment target, View source) {
        this.target = target;

        // Each field is required; a missing id or a view that does not match the stated class
        // throws IllegalStateException quoting the field, leaving the later fields unset.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
        // ListView, RecyclerView and XListView are bound from three separate ids (listview,
        // rv_list, xListview), so all three must exist in the same layout.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshChooseNet = Utils.findRequiredViewAsType(source, R.id.refreshChooseNet, "field 'mRefreshChooseNet'", SmartRefreshLayout.class);
        target.mXListView = Utils.findRequiredViewAsType(source, R.id.xListview, "field 'mXListView'", XListView.class);
        target.mSimpleSearchView = Utils.findRequiredViewAsType(source, R.id.simpleSearchView, "field 'mSimpleSearchView'", SimpleSearchView.class);
        target.mLlProductInfo = Utils.findRequiredViewAsType(source, R.id.ll_product_info, "field 'mLlProductInfo'", LinearLayout.class);
        target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseAccessoryMultipleFragment target = this.target;
        // Throws if bindings were already cleared, so unbind can succeed only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the fragment drop its view references once the view is torn
        // down.
        target.mListView = null;
        target.mRecyclerView = null;
        target.mRefreshChooseNet = null;
        target.mXListView = null;
        target.mSimpleSearchView = null;
        target.mLlProductInfo = null;
        target.mImgNodata = null;
    }
}
