/*
 * Assigns ChooseAccessoryBomMultipleFragment's list, search view and no-data image from its
 * layout, then nulls them in unbind so the fragment keeps no view references after teardown. The
 * constructor sets the fields and unbind clears them, and the two are meant to run once each, in
 * that order.
 */
package com.elneto.esh.fragment.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;

public class ChooseAccessoryBomMultipleFragment_ViewBinding implements Unbinder {
    private ChooseAccessoryBomMultipleFragment target;

    @UiThread
    public ChooseAccessoryBomMultipleFragment_ViewBinding(ChooseAccessoryBomMultipleFragment target, View source) {
        this.target = target;

        // Every lookup is required; an absent id or a view of the wrong class throws
        // IllegalStateException naming the quoted field, and binding stops partway.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
        target.mSimpleSearchView = Utils.findRequiredViewAsType(source, R.id.simpleSearchView, "field 'mSimpleSearchView'", SimpleSearchView.class);
        target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseAccessoryBomMultipleFragment target = this.target;
        // Guards against a second unbind, after which target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.mSimpleSearchView = null;
        target.mImgNodata = null;
    }
}
