/*
 * Lists the staff of one service network in pages of 20, with pull-to-refresh and, once rows
 * exist, pull-to-load-more. onJustDoIt, onRefresh and onLoadMore set pageIndex and call
 * loadPersons, which snapshots the page it asks for. The callbacks compare that snapshot with the
 * current pageIndex to drop stale pages and undo failed page steps. Rows accumulate in persons, a
 * page-1 reply replaces them, and a tap opens the staff detail for the tapped row.
 */
package com.elneto.esh.fragment.application.organization.servicenet;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.elneto.esh.activity.application.organization.personmanager.StaffDetailActivity;
import com.elneto.esh.adapter.application.organization.personmanager.OrganizationPersonListAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.personmanager.OrganizationPersonListBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ServiceNetDetailListFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    XListView mXListView;

    LinearLayout ll_no_per;

    private OrganizationPersonListAdapter personAdapter;
    private List<OrganizationPersonListBean.ResultValueBean> persons = new ArrayList<>();
    /**
     * Appended unencoded to the query; it must be set before the first load, or the request goes
     * out with an empty networkId.
     */
    private String networkId = "";
    /**
     * 1-based page last asked for; onLoadMore advances it before requesting, and a failed later
     * page rolls it back.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_listview;
    }

    @Override
    public void addListneer() {
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, StaffDetailActivity.class);
                // position 0 is the list header
                intent.putExtra("servicePersonId", persons.get(position - 1).getID());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        // Load-more starts disabled and is switched on only after a reply leaves rows in the list.
        mXListView.setAutoLoadEnable(false);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(false);
        mXListView.setXListViewListener(this);

        personAdapter = new OrganizationPersonListAdapter(mContext);
        mXListView.setAdapter(personAdapter);
    }

    @Override
    public void onJustDoIt(boolean isRefresh) {
        super.onJustDoIt(isRefresh);
        if (isRefresh) {
            showLoadDialog();
            pageIndex = 1;
            persons.clear();
            loadPersons();
        }
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        loadPersons();
    }

    @Override
    public void onRefresh() {
        // Unlike onJustDoIt, rows are not cleared here; the page-1 reply clears them, so old rows
        // stay visible while it loads.
        pageIndex = 1;
        loadPersons();
    }

    @Override
    public void initData() {
    }

    public void setNetworkId(String networkId) {
        this.networkId = networkId;
    }

    private void loadPersons() {
        // Captured so the callbacks know which page this reply is for even if pageIndex changes
        // meanwhile.
        final int requestPage = pageIndex;
        HttpRequestUtils.httpGet(ConstantValue.getServicePersonBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&searchKey=&condition=&networkId=" + networkId + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                // Rolls back only if no other load moved pageIndex since; for example page 3
                // failing with pageIndex still 3 sets it to 2, so the next load-more asks for page
                // 3 again.
                if (requestPage > 1 && requestPage == pageIndex) {
                    pageIndex--;
                }
                // A failed request shows the empty view when no rows are listed.
                if (persons.size() == 0) {
                    showEmptyView();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A later page asked for before a refresh is dropped; a page-1 reply still
                // lands under a load-more started meanwhile.
                if (requestPage > pageIndex) {
                    return;
                }
                if (requestPage == 1) {
                    persons.clear();
                }
                OrganizationPersonListBean organizationPersonListBean = new Gson().fromJson(result, OrganizationPersonListBean.class);
                // Checks the current pageIndex, not requestPage; a -1 code on a later page shows
                // the no-more-data toast, and the result value is still added below.
                if (pageIndex != 1 && organizationPersonListBean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }

                persons.addAll(organizationPersonListBean.getResultValue());
                // No rows shows the empty view and disables load-more; otherwise load-more is
                // enabled so the user can ask for the next page.
                if (persons == null || persons.size() == 0) {
                    showEmptyView();
                    mXListView.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    mXListView.setPullLoadEnable(true);
                }
                personAdapter.setData(persons);
            }
        });
    }
}
