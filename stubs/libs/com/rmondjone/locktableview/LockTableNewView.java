// Stand-in for LockTableView (com.rmondjone.locktableview.LockTableNewView): a table of
// LockViewBean cells whose head cells show their sort state and report clicks (see
// LockTableBase).
package com.rmondjone.locktableview;

import android.content.Context;
import android.view.ViewGroup;

import com.rmondjone.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class LockTableNewView extends LockTableBase<LockTableNewView, LockViewBean> {

    public interface OnLoadingListener {
        void onRefresh(XRecyclerView mXRecyclerView, ArrayList<ArrayList<LockViewBean>> mTableDatas);

        void onLoadMore(XRecyclerView mXRecyclerView, ArrayList<ArrayList<LockViewBean>> mTableDatas);
    }

    private OnLoadingListener loadingListener;

    public LockTableNewView(Context context, ViewGroup contentView, ArrayList<ArrayList<LockViewBean>> tableDatas) {
        super(context, contentView, tableDatas);
    }

    public LockTableNewView setOnLoadingListener(OnLoadingListener listener) {
        loadingListener = listener;
        return this;
    }

    @Override
    protected XRecyclerView.LoadingListener loadingListener() {
        return new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (loadingListener != null) {
                    loadingListener.onRefresh(getTableScrollView(), mTableDatas);
                }
            }

            @Override
            public void onLoadMore() {
                if (loadingListener != null) {
                    loadingListener.onLoadMore(getTableScrollView(), mTableDatas);
                }
            }
        };
    }
}
