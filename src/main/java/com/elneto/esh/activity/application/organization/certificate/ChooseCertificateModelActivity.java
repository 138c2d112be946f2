/*
 * Lists certificate models page by page, 20 rows per request, and returns the tapped one to the
 * calling activity as the "data" extra with RESULT_OK. loadCertificates is the one fetch path.
 * initData, pull-to-refresh, load-more, search submit and clearing the search box each set
 * pageIndex and searchKey first and then call it. A page-1 response replaces the list, later pages
 * append to it, and the adapter gets the same list after every success.
 */
package com.elneto.esh.activity.application.organization.certificate;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.organization.certificate.ChooseCertificateModelAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.certificate.ChooseCertificateBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

public class ChooseCertificateModelActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    @BindView(R.id.xlist_view)
    XListView xlist_view;
    @BindView(R.id.mySimpleSearchView)
    SimpleSearchView mySimpleSearchView;
    @BindView(R.id.tv_goSearch)
    TextView tv_goSearch;
    private ChooseCertificateModelAdapter adapter;
    private ArrayList<ChooseCertificateBean.ResultValueBean> certificates = new ArrayList<>();
    /**
     * Index into certificates after the header shift; -1 until a row is tapped.
     */
    private int selectedPosition = -1;
    /**
     * 1-based page number sent to the server; reset to 1 for any new query.
     */
    private int pageIndex = 1;
    /**
     * Empty means no filter; the value is sent as-is in the searchKey query parameter.
     */
    private String searchKey = "";

    @Override
    public void addListneer() {
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the list has a header row, so shift the position by one
                selectedPosition = position - 1;
                Intent intent = new Intent();
                // The chosen bean is returned whole in the result intent, so the caller gets every
                // field the list request supplied.
                intent.putExtra("data", (Serializable) certificates.get(selectedPosition));
                ChooseCertificateModelActivity.this.setResult(RESULT_OK, intent);
                finish();
            }
        });

        tv_goSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the box text at tap time; searchCertificates rejects empty text with a
                // hint toast.
                searchKey = mySimpleSearchView.getQueryText();
                searchCertificates();
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                searchCertificates();
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the query restarts from page 1 with no filter, the same reset
                // afterTextChanged does when the text length reaches 0.
                searchKey = "";
                pageIndex = 1;
                certificates.clear();
                showLoadingDialog();
                loadCertificates();
            }
        });
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box triggers a reload here; typed text is searched only when
                // submitted or when the search button is tapped.
                if (s != null) {
                    if (s.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        certificates.clear();
                        showLoadingDialog();
                        loadCertificates();
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        pageIndex = 1;
        // The first fetch runs without the loading dialog that search and clear show.
        loadCertificates();
    }

    @Override
    public void initView() {

        xlist_view.setPullRefreshEnable(true);
        // Load-more stays off until a request succeeds, so an empty screen cannot ask for page 2.
        xlist_view.setPullLoadEnable(false);
        xlist_view.setXListViewListener(this);
        adapter = new ChooseCertificateModelAdapter(mContext);
        xlist_view.setAdapter(adapter);
    }

    @Override
    public void onLoadMore() {
        // Example: after page 1, a pull-up sends pageIndex=2 and its 20 rows are appended, giving
        // 40.
        pageIndex += 1;
        loadCertificates();
    }

    @Override
    public void onRefresh() {
        // The old rows stay visible until the new page 1 arrives, because onSuccess is where the
        // list is cleared.
        pageIndex = 1;
        loadCertificates();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_certificate_model;
    }

    private void searchCertificates() {
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            // Clearing here empties the list before the new results arrive, instead of waiting for
            // onSuccess.
            certificates.clear();
            showLoadingDialog();
            loadCertificates();
        }
    }


    private void loadCertificates() {
        // networkId repeats the service network id, and pageSize is fixed at 20.
        String url = ConstantValue.getCertificateListUrl + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&searchKey=" + searchKey
                + "&networkId=" + getPreferences().getServiceNetworkId()
                + "&pageSize=20&pageIndex=" + pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                // A failed first page shows the empty view; a failed later page keeps the rows
                // already loaded and re-enables load-more.
                if (pageIndex == 1) {
                    showEmptyView();
                    xlist_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    xlist_view.setPullLoadEnable(true);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Both indicators are stopped because either a refresh or a load-more may have
                // started this request.
                xlist_view.stopRefresh();
                xlist_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Clearing before parsing means a page-1 response replaces the list even when its
                // result code is nonzero.
                if (pageIndex == 1) {
                    certificates.clear();
                }
                Gson gson = new Gson();
                ChooseCertificateBean bean = gson.fromJson(result, ChooseCertificateBean.class);
                if (bean.getResultCode() == 0) {
                    certificates.addAll(bean.getResultValue());
                    hideEmptyView();
                    // Load-more stays enabled after any successful page, whatever its row count.
                    xlist_view.setPullLoadEnable(true);
                } else {
                    if (pageIndex == 1) {
                        showEmptyView();
                        xlist_view.setPullLoadEnable(false);
                    } else {
                        hideEmptyView();
                        xlist_view.setPullLoadEnable(true);
                    }
                }
                // Runs after both branches, so the adapter also gets the cleared list when page 1
                // returns a nonzero code.
                adapter.setData(certificates);
            }
        });
    }
}
