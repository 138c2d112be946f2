/*
 * Lists projects that match a search key in pages of 20 and returns the tapped project to the
 * caller under "data" with RESULT_OK. pageIndex and beanList are shared between the request
 * callbacks and the list and search listeners. Refresh, a new search or a cleared search set
 * pageIndex to 1, load-more raises it, and loadData sends the current value. A response for page 1
 * replaces beanList, while later pages append to it, and the adapter is handed the whole list each
 * time. Failed requests and non-zero result codes step pageIndex back, so a later load-more asks
 * for the same page again.
 */
package com.elneto.esh.activity.application.project.materialplan;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.project.materialplan.MateriaManageChooseProjectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.project.ProjectBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：物料管理查看选择 项目列表
 */
public class MateriaManageChooseProjectActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.tlayout)
    TitleLayout tlayout;
    @BindView(R.id.mSimpleSearchView)
    SimpleSearchView mSimpleSearchView;
    private MateriaManageChooseProjectAdapter adapter;
    /**
     * One-based number of the page that the current request asks for; on failure it is stepped
     * back to the last page that loaded.
     */
    private int pageIndex = 1;
    private String searchKey = "";
    private List<ProjectBean.ResultValueBean> beanList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_materia_manage_choose_project;
    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public void initView() {
        tlayout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        // Pull-to-refresh is on from the start; load-more is switched on only after a response
        // that leaves beanList non-empty.
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        list_view.setXListViewListener(this);
        adapter = new MateriaManageChooseProjectAdapter(this);
        list_view.setAdapter(adapter);
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Position 1 maps to beanList.get(0), so clicks are shifted down by one; the bean
                // must be Serializable for the cast to succeed.
                intent.putExtra("data", (Serializable) beanList.get(position - 1));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                pageIndex = 1;
                searchKey = "";
                loadData();
            }
        });
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // searchKey changes only for a non-empty entry, so an empty submission keeps the
                // previous filter and sends no request.
                String key = mSimpleSearchView.getQueryText();
                if (TextUtils.isEmpty(key)) {
                    CommonUtil.showToastText(mContext, "请输入内容");
                } else {
                    searchKey = key;
                    pageIndex = 1;
                    loadData();
                }
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadData();

    }


    @Override
    public void onLoadMore() {
        // Example: with pages 1 and 2 loaded, pageIndex becomes 3 and the request asks for page 3
        // with a page size of 20.
        pageIndex = pageIndex + 1;
        loadData();
    }

    private void loadData() {
        HttpRequestUtils.httpGet(
                ConstantValue.getProjectBySearchKeyUrl + getPreferences().getServiceSpaceId()
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                        + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                        + "&userId=" + getPreferences().getUserId()
                        + "&searchKey=" + Uri.encode(searchKey)
                        + "&condition=" + ""
                        + "&pageSize=" + "20"
                        + "&pageIndex=" + pageIndex,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // Example: a failed load-more for page 3 sets pageIndex back to 2, and the
                        // next load-more asks for page 3 again. Page 1 is never lowered, but the
                        // empty view is shown even when earlier pages are still listed.
                        if (pageIndex > 1) {
                            pageIndex = pageIndex - 1;
                        }
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                        list_view.stopRefresh();
                        list_view.stopLoadMore();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Only page 1 clears the list, so a refresh or a new search replaces the
                        // entries, while load-more appends to them.
                        if (pageIndex == 1) {
                            beanList.clear();
                        }
                        ProjectBean projectBean = new Gson().fromJson(result, ProjectBean.class);
                        if (projectBean.getResultCode() == 0) {
                            beanList.addAll(projectBean.getResultValue());
                            // The check counts every page collected so far. If page 2 returns an
                            // empty list with code 0, beanList still holds page 1, so load-more
                            // stays on.
                            if (beanList == null || beanList.size() == 0) {
                                showEmptyView();
                                list_view.setPullLoadEnable(false);
                            } else {
                                hideEmptyView();
                                list_view.setPullLoadEnable(true);
                            }
                        } else {
                            // A non-zero code on page 1 leaves nothing to show. On later pages it
                            // is treated as the end of the data: pageIndex steps back, a
                            // no-more-data toast appears and load-more stays on, so pulling again
                            // asks for the same page.
                            if (pageIndex == 1) {
                                showEmptyView();
                                list_view.setPullLoadEnable(false);
                            } else {
                                pageIndex = pageIndex - 1;
                                showToast(R.string.no_more_data);
                                list_view.setPullLoadEnable(true);
                                hideEmptyView();
                            }
                        }
                        // Hands the adapter the whole accumulated list, not just the page that
                        // just arrived.
                        adapter.setData(beanList);
                    }
                });
    }


}
