/*
 * Shows a paged list of upload-log messages that grows upward. The first page is fetched when the
 * fragment initialises, and each pull-down on the refresh layout fetches the next page and places
 * it above the rows already shown. loadData requests the current pageIndex, merges that page into
 * items and hands items to the adapter. On failure it steps pageIndex back so the same page is
 * asked for again. Tapping a row opens the web page screen with that entry's caption, abstract,
 * link and image.
 */
package com.elneto.esh.fragment.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elneto.esh.activity.msg.WebBaseActivity;
import com.elneto.esh.adapter.msg.MsgUploadLogAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.msg.MsgTypeSearchBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * 上传日志消息
 */

public class MsgUploadLogHomeFragment extends BaseAnnotationFragment {

    SmartRefreshLayout mRefresh;
    ListView list_view;
    private MsgUploadLogAdapter adapter;
    /**
     * Page number sent with the request: it starts at 1, rises by one per pull-down, and drops
     * back by one when that page fails.
     */
    private int pageIndex = 1;
    /**
     * After each load the whole list goes to the adapter, so the row position i from a click is
     * read with items.get(i).
     */
    private List<MsgTypeSearchBean.ResultValueBean> items = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg_upload_log_home;
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, WebBaseActivity.class);
                intent.putExtra("title", items.get(i).getCaption());
                intent.putExtra("content", items.get(i).getAbstract());
                intent.putExtra("url", items.get(i).getLinkUrl());
                intent.putExtra("imgUrl", items.get(i).getImgUrl());
                startActivity(intent);
            }
        });
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Here pull-down means "load the next page", not "reload"; load-more itself is
                // switched off in initView.
                pageIndex++;
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public void initView() {
        mRefresh.setRefreshHeader(new ClassicsHeader(mContext));
        mRefresh.setEnableLoadMore(false);
        adapter = new MsgUploadLogAdapter(mContext);
        list_view.setAdapter(adapter);
    }

    private void loadData() {
        HttpRequestUtils.httpGet(ConstantValue.getUpdateLogListUrl + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Stops the refresh header and the loading dialog once the request is over.
                mRefresh.finishRefresh();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (pageIndex == 1) {
                    items.clear();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        MsgTypeSearchBean bean = new Gson().fromJson(result, MsgTypeSearchBean.class);
                        hideEmptyView();
                        if (pageIndex == 1) {
                            items.addAll(bean.getResultValue());
                        } else {
                            // Undoes the previous display reversal so the new page is appended
                            // after the earlier pages in fetch order. Example: page 1 [a,b,c] is
                            // shown as [c,b,a]; with page 2 [d,e] this becomes [a,b,c,d,e], and
                            // the reverse below turns it into [e,d,c,b,a].
                            Collections.reverse(items);
                            items.addAll(bean.getResultValue());
                        }

                        // Displays the list in reverse fetch order, so the newest page sits at the
                        // top and page 1's first entry at the bottom.
                        Collections.reverse(items);
                        adapter.setData(items);
                        if (pageIndex == 1) {//默认显示最后
                            list_view.setSelection(bean.getResultValue().size());
                        } else {
                            //加载更多后 显示新的最后
                            if (bean.getResultValue().size() != 0) {
                                // The new page fills indices 0 to n-1 at the top, so selecting
                                // index n keeps the row that headed the list before the load.
                                // Example: [e,d,c,b,a] with n = 2 selects c.
                                list_view.setSelection(bean.getResultValue().size());
                            }

                        }
                    } else {
                        showToast(getString(R.string.request_failed));
                        // A failed first page keeps the cleared list and shows the empty view. A
                        // failed later page keeps its rows and steps pageIndex back so the next
                        // pull asks for that page again.
                        if (pageIndex == 1) {
                            showEmptyView();
                        } else {
                            hideEmptyView();
                            pageIndex--;
                        }
                        adapter.setData(items);
                    }
                } catch (Exception e) {
                    // Any exception while parsing or merging takes the same path as a non-zero
                    // ResultCode.
                    showToast(getString(R.string.request_failed));
                    if (pageIndex == 1) {
                        showEmptyView();
                    } else {
                        hideEmptyView();
                        pageIndex--;
                    }
                    adapter.setData(items);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Network errors show no toast, and unlike onSuccess they do not clear items on
                // page 1.
                if (pageIndex == 1) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                    pageIndex--;
                }
                adapter.setData(items);
            }
        });
    }
}
