/*
 * Shows the user's staff certificates as a paged list of 20 rows per request, narrowed by a search
 * key and a JSON filter condition, and opens a certificate's image when a row is tapped. Each
 * trigger adjusts pageIndex, searchKey or condition and then calls loadCertificates: resume,
 * pull-to-refresh, load-more, search submit, search clear, filter submit and reset.
 * loadCertificates builds the query from those fields and merges the response into certificates
 * before handing the list to the adapter. A request counter lets only the most recent list
 * response change the data. Filter options come from a separate request and are handed to the
 * filter popup when the title's filter icon is tapped.
 */
package com.elneto.esh.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.organization.certificate.CertificateCreateActivity;
import com.elneto.esh.activity.msg.PhotoDetailActivity;
import com.elneto.esh.adapter.mine.MyCertificateAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.certificate.CertificateBean;
import com.elneto.esh.domain.application.organization.certificate.CertificateDetailBean;
import com.elneto.esh.domain.application.organization.certificate.CertificateFilterBean;
import com.elneto.esh.domain.application.organization.certificate.CertificateFilterPostBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.organization.certificate.CertificateFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyCertificateActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.mySimpleSearchView)
    SimpleSearchView mySimpleSearchView;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.tl)
    TitleLayout tl;

    private MyCertificateAdapter adapter;

    /**
     * Rows shown in the list; cleared when a load starts from page 1, appended to by each
     * successful page, then passed whole to the adapter.
     */
    private List<CertificateBean.ResultValueBean> certificates = new ArrayList<>();

    /**
     * Last filter result from the popup; a null result leaves the list as it is.
     */
    private CertificateFilterPostBean filterPost;

    /**
     * Filter options from the config request; null until that request succeeds, and passed to the
     * popup both when it opens and on reset.
     */
    private CertificateFilterBean.ResultValueBean filterValue;

    private CertificateFilterPop filterPop;

    /**
     * Sent URL-encoded as searchKey; set on submit and cleared when the search box is emptied, but
     * not touched by reset.
     */
    private String searchKey = "";

    /**
     * JSON form of the filter result, sent URL-encoded as condition; reset puts it back to empty.
     */
    private String condition = "";

    /**
     * Page sent with each list request, counting from 1; every action that starts a new result set
     * puts it back to 1, and load-more increments it before requesting.
     */
    private int pageIndex = 1;
    /**
     * Counts list requests; each loadCertificates takes the next value, so a response can tell
     * whether a newer request has been sent since.
     */
    private int listRequestId;

    private List<String> stateList = new ArrayList<>();

    /**
     * Image list for the photo viewer, refilled with the tapped certificate's single URL before
     * each launch.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certificate;
    }

    @Override
    public void initView() {
        // The title bar shows only the third right-hand icon, which opens the filter popup,
        // anchored to the title, with the current filter options.
        tl.setRightTextVisible(false).setRight3Image(R.mipmap.filter).setRight2Visible(false).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                //筛选
                filterPop.setFilterData(filterValue);
                filterPop.showAtBottom(tl);
            }
        });
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more starts off and is turned on by loadCertificates only after a full page
        // arrives.
        list_view.setPullLoadEnable(false);
        adapter = new MyCertificateAdapter(this);
        list_view.setAdapter(adapter);
        //筛选
        filterPop = new CertificateFilterPop(this);
    }

    @Override
    public void initData() {
        loadFilterConfig();
    }

    @OnClick({R.id.tv_add, R.id.tv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                //创建证书
                Intent intent = new Intent(mContext, CertificateCreateActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_reset:
                //重置搜索条件
                showLoadingDialog();
                // Reset drops the filter condition and restarts from page 1 but keeps any search
                // key; it also refetches the filter options and clears the popup and the
                // selected-state label.
                certificates.clear();
                condition = "";
                pageIndex = 1;
                loadCertificates();
                loadFilterConfig();
                filterPop.resetFilter(filterValue);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //查看证书详情
                showLoadingDialog();
                // Positions are offset by one from the rows, so position 1 maps to certificates
                // index 0; the loading dialog is hidden when the detail request finishes.
                CertificateBean.ResultValueBean certificate = certificates.get(position - 1);
                loadCertificateDetail(certificate.getID());
            }
        });

        //按关键词搜索
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                searchByKey();
                return false;
            }
        });

        //清空搜索框的事件监听
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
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
                // Emptying the box by editing reloads page 1 with no search key, as the delete
                // button does; if both fire, the request counter lets only the later response
                // apply.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    certificates.clear();
                    showLoadingDialog();

                    loadCertificates();
                }
            }
        });

        //筛选
        filterPop.setOnSubmitClickListener(new CertificateFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CertificateFilterPostBean result, CertificateFilterPostBean post) {
                // result drives the query and post drives only the label; the popup is closed in
                // either case before any reload.
                filterPost = result;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                if (filterPost != null) {
                    //根据搜索和筛选条件查询数据
                    certificates.clear();
                    // The whole result object is serialized with Gson, so the condition sent to
                    // the server is that object's JSON.
                    condition = new Gson().toJson(result);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadCertificates();
                }

                stateList.clear();
                if (post.getStatelist() != null && post.getStatelist().size() != 0) {
                    for (int i = 0; i < post.getStatelist().size(); i++) {
                        stateList.add(post.getStatelist().get(i));
                    }
                }
                // Selected states are joined for the label: ["A", "B"] builds "A,B," and the
                // trailing comma is cut to give "A,B"; with no states the label row is hidden.
                if (stateList.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String s1 = "";
                    for (int i = 0; i < stateList.size(); i++) {
                        s1 = s1 + stateList.get(i) + ",";
                    }
                    if (s1.endsWith(",")) {
                        s1 = s1.substring(0, s1.length() - 1);
                    }
                    tv_show.setText(s1);
                } else {
                    ll_show.setVisibility(View.GONE);
                }


            }
        });

    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1 without clearing rows first, so the old rows stay on screen
        // until onSuccess clears them.
        pageIndex = 1;
        loadCertificates();
    }

    @Override
    public void onLoadMore() {
        // The page number is advanced before the request, so onSuccess sees pageIndex != 1 and
        // appends instead of clearing.
        pageIndex++;
        loadCertificates();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, which also covers the first display and the return from
        // the create screen.
        pageIndex = 1;
        loadCertificates();
    }

    private void loadFilterConfig() {
        // Fetches the filter options; filterValue is replaced only when ResultCode is 0, and a
        // parse failure is printed and otherwise ignored.
        HttpRequestUtils.httpGet(ConstantValue.getStaffCertificateFilterUrl + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (t != null) {
                    try {
                        JSONObject obj = new JSONObject(t);
                        if (obj.getInt("ResultCode") == 0) {
                            CertificateFilterBean config = new Gson().fromJson(t, CertificateFilterBean.class);
                            filterValue = config.getResultValue();
                            tl.setRight2Visible(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void searchByKey() {
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_key_tips);
        } else {
            pageIndex = 1;
            certificates.clear();
            showLoadingDialog();
            loadCertificates();
        }
    }

    private void loadCertificates() {
        // Taking the id before sending lets the callback compare it with the latest value and drop
        // responses from superseded requests.
        final int requestId = ++listRequestId;
        // Only searchKey and condition are URL-encoded; the preference values are appended as they
        // are, and the page size is fixed at 20.
        HttpRequestUtils.httpGet(ConstantValue.getStaffCertificateListUrl + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&userId=" + getPreferences().getUserId() + "&searchKey=" + Uri.encode(searchKey)
                + "&condition=" + Uri.encode(condition)
                + "&pageSize=20&pageIndex=" + pageIndex
                , new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // This runs for superseded responses too, so the dialog and the pull
                        // indicators are cleared whichever request finishes.
                        hideLoadingDialog();
                        list_view.stopRefresh();
                        list_view.stopLoadMore();
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        // A newer list request has been sent since this one, so these rows are
                        // discarded and cannot overwrite or duplicate the newer list.
                        if (requestId != listRequestId) {
                            return;
                        }
                        // Page 1 replaces the list; later pages append to it.
                        if (pageIndex == 1) {
                            certificates.clear();
                        }
                        CertificateBean bean = new Gson().fromJson(t, CertificateBean.class);
                        // ResultCode -1 on a later page is reported as the end of the data, and
                        // the response's result list is still appended below.
                        if (pageIndex != 1 && bean.getResultCode() == -1) {
                            showToast(R.string.no_more_data);
                        }

                        certificates.addAll(bean.getResultValue());
                        // The empty view appears only when no rows remain after merging; load-more
                        // stays on only while a page comes back full.
                        if (certificates == null || certificates.size() == 0) {
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            // For example, a page of 20 rows keeps load-more on, while a page of 7
                            // turns it off.
                            list_view.setPullLoadEnable(bean.getResultValue().size() >= 20);
                        }
                        adapter.setData(certificates);
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // A failed request shows the empty view and stops load-more but leaves the
                        // current rows in place.
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    }
                });
    }

    private void loadCertificateDetail(String staffCertificateId) {
        HttpRequestUtils.httpGet(ConstantValue.getStaffCertificateUrl + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&staffCertificateId="
                + staffCertificateId + "&isGetImg=true"
                + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The detail request asks for the image; on ResultCode 0 its one URL opens in the
                // photo viewer at index 0, otherwise the server's error message is shown as a
                // toast.
                CertificateDetailBean bean = new Gson().fromJson(t, CertificateDetailBean.class);
                if (bean.getResultCode() == 0) {
                    imageUrls.clear();
                    imageUrls.add(bean.getResultValue().getImageUrl());
                    Intent intent = new Intent(mContext, PhotoDetailActivity.class);
                    intent.putExtra("ImageUrlList", imageUrls);
                    intent.putExtra("Position", 0);
                    startActivity(intent);
                } else {
                    showToast(bean.getErrorMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showToastErr();
            }
        });
    }

}
