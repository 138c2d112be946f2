// Stand-in for LockTableView (com.rmondjone.locktableview.LockTableView): a table of texts; the
// first row is the head (see LockTableBase).
package com.rmondjone.locktableview;

import android.content.Context;
import android.view.ViewGroup;

import com.rmondjone.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class LockTableView extends LockTableBase<LockTableView, String> {

    public interface OnLoadingListener {
        void onRefresh(XRecyclerView mXRecyclerView, ArrayList<ArrayList<String>> mTableDatas);

        void onLoadMore(XRecyclerView mXRecyclerView, ArrayList<ArrayList<String>> mTableDatas);
    }

    private OnLoadingListener loadingListener;

    public LockTableView(Context context, ViewGroup contentView, ArrayList<ArrayList<String>> tableDatas) {
        super(context, contentView, tableDatas);
    }

    public LockTableView setOnLoadingListener(OnLoadingListener listener) {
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
