/*
 * Shows a staff member's certificates in a paged pull-to-refresh list fetched over HTTP twenty at
 * a time, and opens CertificateDetailActivity for a tapped row. onJustDoIt with jump true and
 * onRefresh reset pageIndex to 1, onLoadMore advances it, and all three then call
 * loadCertificates. Its callback replaces the shared certificates list on page 1, appends later
 * pages, passes the list to the adapter, and turns pull-to-load on only while items exist. The
 * userId set through setUserId goes into every request; if it was never set, the string null is
 * sent.
 */
package com.elneto.esh.fragment.application.organization.staff;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.activity.application.organization.certificate.CertificateDetailActivity;
import com.elneto.esh.adapter.application.organization.personmanager.StaffDetailCertificateAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.certificate.CertificateBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工证书Fragment
 */
public class StaffDetailCertificateFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    XListView list_view;
    //数据
    private List<CertificateBean.ResultValueBean> certificates = new ArrayList<>();
    private StaffDetailCertificateAdapter adapter;
    private int pageIndex = 1;
    private String userId;

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, CertificateDetailActivity.class);
                // Row positions run one ahead of list indices: tapping position 1 opens
                // certificates.get(0), and position 2 opens get(1).
                intent.putExtra("staffCertificateId", certificates.get(position - 1).getID());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Loading more starts off; the success callback turns pull-to-load on only once at least
        // one certificate is listed.
        list_view.setAutoLoadEnable(false);
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        list_view.setXListViewListener(this);
        adapter = new StaffDetailCertificateAdapter(mContext);
        list_view.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_listview;
    }

    @Override
    public void onJustDoIt(boolean jump) {
        super.onJustDoIt(jump);
        if (jump) {
            showLoadDialog();
            pageIndex = 1;
            loadCertificates();
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadCertificates();
    }

    @Override
    public void onLoadMore() {
        // Example: with pages 1 and 2 shown, this requests page 3, and its items are appended
        // below the existing rows.
        pageIndex += 1;
        loadCertificates();
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    //员工证书列表
    private void loadCertificates() {
        // Captures the page at send time, because pageIndex can be reset or advanced before the
        // response arrives.
        final int requestPage = pageIndex;
        String params = ConstantValue.getStaffCertificateListUrl
                + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&userId=" + userId
                + "&pageSize=20"
                + "&pageIndex=" + pageIndex;
        HttpRequestUtils.httpGet(params, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A later page requested before the list was reset to page 1 is no longer wanted.
                if (requestPage > pageIndex) {
                    return;
                }
                // A first-page response replaces the list rather than adding to it, so a refresh
                // shows no duplicates.
                if (requestPage == 1) {
                    certificates.clear();
                }
                CertificateBean bean = new Gson().fromJson(result, CertificateBean.class);
                if (requestPage != 1) {
                    // A resultCode of -1 on a later page only shows the no-more-data toast; that
                    // page's items are still appended below.
                    if (bean.getResultCode() == -1) {//如果没有更多数据
                        showToast(R.string.no_more_data);
                    }
                }
                certificates.addAll(bean.getResultValue());
                if (certificates == null || certificates.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                adapter.setData(certificates);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Items already in the adapter stay; the empty view shows only when none are listed.
                if (certificates.size() == 0) {
                    showEmptyView();
                }
                // Load-more stays off after a failed request until a later successful load with
                // items turns it back on.
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Ends the loading dialog shown by onJustDoIt and stops both the refresh and
                // load-more indicators, whichever gesture started the request.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }
        });
    }

}
