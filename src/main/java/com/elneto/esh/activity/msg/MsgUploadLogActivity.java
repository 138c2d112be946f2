/*
 * Shows a paged list of update-log entries from getUpdateLogListUrl plus a page number, newest
 * page first. initData loads page 1. Each pull-down increments pageNumber and loads the next page,
 * which is placed above the entries already shown. Any failed request decrements pageNumber again,
 * so the next pull retries the same page. Tapping an entry opens WebBaseActivity with its caption,
 * abstract, link and image.
 */
package com.elneto.esh.activity.msg;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.msg.MsgUploadLogAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.msg.MsgTypeSearchBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class MsgUploadLogActivity extends BaseAnnotationActivity {

    ListView list_view;
    TitleLayout tl;
    SmartRefreshLayout mRefresh;
    private String pageTitle;
    private MsgUploadLogAdapter logAdapter;

    /**
     * The last page requested; it is rolled back on error, non-zero ResultCode or a parse
     * exception.
     */
    private int pageNumber = 1;//默认请求页码
    /**
     * Kept in display order, which is the reverse of the order the server sends.
     */
    private List<MsgTypeSearchBean.ResultValueBean> logList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_upload_log;
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Uses position directly because logList already matches the display order.
                Intent intent = new Intent(mContext, WebBaseActivity.class);
                intent.putExtra("title",
                        logList.get(position).getCaption());
                intent.putExtra("content",
                        logList.get(position).getAbstract());
                intent.putExtra("url",
                        logList.get(position).getLinkUrl());
                intent.putExtra("imgUrl",
                        logList.get(position).getImgUrl());
                startActivity(intent);
            }
        });

        //mRefresh listener
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }

            // Pull-down loads the next page instead of reloading, and the load-more gesture is
            // disabled in initView.
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNumber++;
                loadLogs();
            }
        });

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        pageTitle = intent.getStringExtra("title");
        tl.setTitle(pageTitle);
        loadLogs();
    }

    /**
     * initView
     */
    @Override
    public void initView() {
        mRefresh.setRefreshHeader(new ClassicsHeader(mContext));
        // Load-more is turned off, so older pages arrive only through the refresh header.
        mRefresh.setEnableLoadMore(false);
        tl.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("fragment_type", 1);
                        startActivity(intent);
                    }
                });
        //init listviewadapter
        logAdapter = new MsgUploadLogAdapter(this);
        //list_view setadapter
        list_view.setAdapter(logAdapter);
    }

    /**
     * loadLogs
     */
    private void loadLogs() {
        // The page number is appended as the last part of the URL.
        String url = ConstantValue.getUpdateLogListUrl + pageNumber;
        HttpRequestUtils.httpGet(url,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // On page 1 nothing has loaded, so the empty view is shown; on later pages
                        // the existing entries stay visible.
                        if (pageNumber == 1) {
                            showEmptyView();
                        } else {
                            hideEmptyView();
                        }
                        logAdapter.setData(logList);
                        // A failed page 1 drops pageNumber to 0, and the next pull raises it back
                        // to 1, so page 1 is retried.
                        pageNumber--;
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Stops the header animation whether or not the load succeeded.
                        mRefresh.finishRefresh();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (pageNumber == 1) {
                            logList.clear();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            //0为json中的成功标识
                            if (jsonObject.getInt("ResultCode") == 0) {
                                Gson gson = new Gson();
                                MsgTypeSearchBean bean = gson.fromJson(result, MsgTypeSearchBean.class);
                                hideEmptyView();
                                if (pageNumber == 1) {
                                    logList.addAll(bean.getResultValue());
                                } else {
                                    // The list is turned back into server order so the new page
                                    // can be appended, then reversed again for display. For
                                    // example, [c,b,a] becomes [a,b,c], then [a,b,c,d,e] after
                                    // adding [d,e], and [e,d,c,b,a] on screen.
                                    Collections.reverse(logList);
                                    logList.addAll(bean.getResultValue());
                                }
                                Collections.reverse(logList);
                                logAdapter.setData(logList);
                                if (pageNumber == 1) {
                                    // The selection index equals the number of new rows, so in the
                                    // example index 2 puts c, the previous top entry, back at the
                                    // top.
                                    list_view.setSelection(bean.getResultValue().size());
                                } else if (bean.getResultValue().size() != 0) {
                                    list_view.setSelection(bean.getResultValue().size());
                                }
                            } else {
                                // A non-zero ResultCode is handled like a network error: toast,
                                // keep the current rows, roll back the page.
                                showToast(getString(R.string.loadFail));
                                if (pageNumber == 1) {
                                    showEmptyView();
                                } else {
                                    hideEmptyView();
                                }
                                logAdapter.setData(logList);
                                pageNumber--;
                            }
                        } catch (Exception e) {
                            // Any exception from parsing or from the list updates takes the same
                            // rollback path.
                            if (pageNumber == 1) {
                                showEmptyView();
                            } else {
                                hideEmptyView();
                            }
                            logAdapter.setData(logList);
                            pageNumber--;
                        }

                    }

                });
    }

}
