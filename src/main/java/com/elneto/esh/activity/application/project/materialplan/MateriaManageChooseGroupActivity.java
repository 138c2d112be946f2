/*
 * Shows the material groups of one project, given as the "projectId" intent extra, in a searchable
 * list, and returns the tapped entry to the caller. initData reads the project id and sends the
 * first request. Later requests come from the search view or the list listener, and each response
 * rebuilds beanList, which is then handed to the adapter. Paging is not used, so every response
 * replaces the previous list as a whole. Tapping a row puts that bean under "data", sets RESULT_OK
 * and finishes the activity.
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
import com.elneto.esh.adapter.common.BaseKeyValueAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.base.BaseKeyValueBean;
import com.elneto.esh.domain.base.BaseKeyValueResultBean;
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
 * 功能：按项目选择物料分组
 */
public class MateriaManageChooseGroupActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.tlayout)
    TitleLayout tlayout;
    @BindView(R.id.mSimpleSearchView)
    SimpleSearchView mSimpleSearchView;
    private BaseKeyValueAdapter adapter;
    /**
     * Starts empty so the first request asks for the unfiltered groups; it is sent through
     * Uri.encode, so spaces and symbols in a query survive in the URL.
     */
    private String searchKey = "";
    private String projectId;
    /**
     * Holds the entries from the last response and is the list given to the adapter; item clicks
     * index into it, so it must match what the list shows.
     */
    private List<BaseKeyValueBean> beanList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_materia_manage_choose_group;
    }

    @Override
    public void initData() {
        projectId = getIntent().getStringExtra("projectId");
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
        // Both pull gestures are off here, and every response branch below also keeps load-more
        // off.
        list_view.setPullRefreshEnable(false);
        list_view.setPullLoadEnable(false);
        list_view.setXListViewListener(this);
        adapter = new BaseKeyValueAdapter(this);
        list_view.setAdapter(adapter);
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The click position is one ahead of the beanList index: position 1 selects
                // beanList.get(0). The cast requires the bean to be Serializable, or putExtra
                // fails with a ClassCastException.
                intent.putExtra("data", (Serializable) beanList.get(position - 1));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the search drops the filter and reloads the full group list for the
                // project.
                searchKey = "";
                loadData();
            }
        });
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The text is read from the view rather than the query argument. An empty entry is
                // still stored in searchKey, but only a toast is shown and no request is sent.
                searchKey = mSimpleSearchView.getQueryText();
                if (TextUtils.isEmpty(searchKey)) {
                    CommonUtil.showToastText(mContext, "请输入内容");
                } else {
                    loadData();
                }
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        loadData();

    }


    @Override
    public void onLoadMore() {
        loadData();
    }

    /**
     * Builds one GET URL from the stored user and service fields, the encoded search key, an
     * always-empty condition and the project id, with no page parameters.
     */
    private void loadData() {
        HttpRequestUtils.httpGet(
                ConstantValue.getProjectTeamByProjectUrl + getPreferences().getServiceSpaceId()
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                        + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                        + "&userId=" + getPreferences().getUserId()
                        + "&searchKey=" + Uri.encode(searchKey)
                        + "&condition=" + ""
                        + "&projectId=" + projectId,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // After a failure the empty view is shown, although beanList and the
                        // adapter still hold the previous results.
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
                        // The list is emptied before parsing so that each response replaces the
                        // old entries rather than appending to them.
                        beanList.clear();
                        BaseKeyValueResultBean bean = new Gson().fromJson(result, BaseKeyValueResultBean.class);
                        // A result code of 0 counts as success; any other code leaves beanList
                        // empty and shows the empty view.
                        if (bean.getResultCode() == 0) {
                            beanList.addAll(bean.getResultValue());
                            if (beanList == null || beanList.size() == 0) {
                                showEmptyView();
                                list_view.setPullLoadEnable(false);
                            } else {
                                hideEmptyView();
                                list_view.setPullLoadEnable(false);
                            }
                        } else {
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        }
                        // The adapter gets the same list instance on every response, including an
                        // empty one.
                        adapter.setData(beanList);
                    }
                });
    }


}
