/*
 * Shows a paged list of staff certificates fetched by HTTP GET, where the list URL combines the
 * search key, a JSON filter condition and the page index. Searching, clearing the search box,
 * submitting a filter, the reset view, pull-to-refresh and onResume all set pageIndex to 1 before
 * calling loadCertificates, while onLoadMore advances the page and appends. Two separate requests
 * run alongside: one loads the filter options and reveals the title's filter button, and one
 * decides whether the create icon is shown. addListneer registers on filterPop, so initView must
 * already have created it.
 */
package com.elneto.esh.activity.application.organization.certificate;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.organization.certificate.CertificateAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.certificate.CertificateBean;
import com.elneto.esh.domain.application.organization.certificate.CertificateFilterBean;
import com.elneto.esh.domain.application.organization.certificate.CertificateFilterPostBean;
import com.elneto.esh.domain.base.BasePermissionBean;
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

public class CertificateActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    /**
     * These view fields are package-private so the view binder in the same package can assign and
     * later clear them.
     */
    XListView list_view;
    TextView tv_show;
    ImageView img_create;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    TitleLayout tl;
    private CertificateAdapter adapter;
    /**
     * This one list instance backs the adapter for the life of the activity, so it is cleared and
     * refilled rather than replaced.
     */
    private List<CertificateBean.ResultValueBean> certificates = new ArrayList<>();
    /**
     * An empty string here means no search. Together with filterJson, it is URL-encoded into every
     * list request.
     */
    private String searchKey = "";
    private String filterJson = "";
    /**
     * The page index is 1-based. The value 1 means the next successful response replaces the list
     * instead of appending to it.
     */
    private int pageIndex = 1;
    private CertificateFilterPop filterPop;
    /**
     * This stays null until loadFilterOptions succeeds. The filter button stays hidden until then,
     * so the pop is normally handed loaded options.
     */
    private CertificateFilterBean.ResultValueBean filterResult;
    private List<String> selectedStates = new ArrayList<>();
    private CertificateFilterPostBean filterPost;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_certificate;
    }

    @Override
    public void initData() {
        // Both requests are asynchronous and run independently of the list load started in
        // onResume.
        loadFilterOptions();

        //加载创建权限
        loadCreatePermission();
    }

    @Override
    public void addListneer() {
        //列表点击事件
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, CertificateDetailActivity.class);
                // The list position is offset by one, so position 1 opens certificates.get(0).
                intent.putExtra("staffCertificateId", certificates.get(position - 1).getID());
                startActivity(intent);
            }
        });
        //输入并搜索监听
       mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                submitSearch();
                // The query is stored before submitSearch runs, because submitSearch reads
                // searchKey rather than taking the query as an argument.
                return false;
            }
        });
        //清除监听
      mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the query reloads page 1 with the current filter still applied.
                searchKey = "";
                pageIndex = 1;
                certificates.clear();
                showLoadingDialog();
               loadCertificates();
            }
        });
        //搜索框监听
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This reacts only when the text becomes empty, for example after a manual
                // backspace to nothing, and then reloads as onDelete does.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    certificates.clear();
                    showLoadingDialog();
                    loadCertificates();
                }
            }
        });
        //过滤确定点击事件监听
       filterPop.setOnSubmitClickListener(new CertificateFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CertificateFilterPostBean filter, CertificateFilterPostBean statusFilter) {
                filterPost = filter;
                if ( filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // A null filter leaves filterJson and the list unchanged, but the state summary
                // below is still rebuilt from statusFilter.
                if (filterPost != null) {
                    certificates.clear();
                    // The whole filter object is serialized as JSON and later URL-encoded into the
                    // condition parameter.
                    filterJson = new Gson().toJson(filter);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadCertificates();
                }
                //状态
                selectedStates.clear();
                if (statusFilter.getStatelist() != null &&
                        0 != statusFilter.getStatelist().size()) {
                    for (int i = 0; i < statusFilter.getStatelist().size(); i++) {
                        selectedStates.add(statusFilter.getStatelist().get(i));
                    }
                }
                // Selected states are shown joined by commas. For example, states A and B build
                // "A,B," and trimming the trailing comma leaves "A,B".
                if (0 != selectedStates.size()) {
                    ll_show.setVisibility(View.VISIBLE);
                    String statesShow = "";
                    for (int i = 0; i < selectedStates.size(); i++) {
                        statesShow += selectedStates.get(i) + ",";
                    }
                    if (statesShow.endsWith(",")) {
                        statesShow = statesShow.substring(0, statesShow.length() - 1);
                    }
                    tv_show.setText(statesShow);
                } else {
                    ll_show.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void initView() {
        //初始化标题
        tl.setRight1Visible(false)
                .setRight3Image(R.drawable.ic_filter_menu)
                .setRight3Visible(false)
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // Each time it opens, the pop is given whatever options were loaded most
                        // recently.
                        filterPop.setFilterData(filterResult);
                        filterPop.showAtBottom(tl);
                    }
                });

        list_view.setXListViewListener(this);
        // 设置列表可拉动
        list_view.setPullRefreshEnable(true);

        // 设置在屏幕中间不可自动加载更多
        list_view.setPullLoadEnable(false);
        adapter = new CertificateAdapter(this);
        list_view.setAdapter(adapter);
        // 过滤器弹框
        filterPop = new CertificateFilterPop(this);
    }

    @Override
    public void onLoadMore() {
        // The next page is appended, because onSuccess clears the list only when the captured page
        // is 1.
        pageIndex++;
        loadCertificates();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadCertificates();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs when the screen first appears, so it makes the initial list load and
        // refreshes it after returning from detail or create screens.
        pageIndex = 1;
        loadCertificates();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_create:
                startActivity(new Intent(mContext, CertificateCreateActivity.class));
                break;
            case R.id.img_first_data:
                showLoadingDialog();
                certificates.clear();
                // Only the filter is reset here; searchKey keeps its value in the next request.
                filterJson = "";
                pageIndex = 1;
                loadCertificates();
                loadFilterOptions();
                // loadFilterOptions has only just started, so resetFilter receives the options
                // that were already held.
                filterPop.resetFilter(filterResult);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 获取过滤条件
     */
    private void loadFilterOptions() {
        String url = ConstantValue.getStaffCertificateFilterUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();

            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Options are accepted only when ResultCode is 0. Parse errors are caught
                        // and printed, which leaves the filter button hidden.
                        int resultcode = jsonObject.getInt("ResultCode");
                        if (resultcode == 0) {
                            Gson gson = new Gson();
                            CertificateFilterBean bean = gson.fromJson(result, CertificateFilterBean.class);
                            filterResult = bean.getResultValue();
                            tl.setRight3Visible(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void loadCreatePermission() {
        String url = ConstantValue.getStaffCertificatePermissionsUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // This hides the shared loading dialog, which may also have been opened for a list
                // load.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                BasePermissionBean base = gson.fromJson(result, BasePermissionBean.class);
                // When ResultCode is not 0, the create icon keeps its current visibility.
                if (base.getResultCode() == 0) {
                    if (base.getResultValue().isCanCreate()) {
                        img_create.setVisibility(View.VISIBLE);
                    } else {
                        img_create.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    /**
     * 提交搜索
     */
    private void submitSearch() {
        // An empty key shows a prompt and sends no request.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.text_input_content);
        } else {
            pageIndex = 1;
            certificates.clear();
            showLoadingDialog();
            loadCertificates();
        }
    }

    /**
     * 加载数据
     */
    private void loadCertificates() {
        // The page size is fixed at 20. Uri.encode escapes the key and the condition, so a key of
        // "a b" is sent as "a%20b".
        String url = ConstantValue.getStaffCertificateListUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&searchKey=" + Uri.encode(searchKey) + "&condition=" + Uri.encode(filterJson) + "&pageSize=20" +
                "&pageIndex=" + pageIndex;
        // The page is captured at request time, because pageIndex can change before the response
        // arrives.
        final int requestPage = pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showEmptyView(); //没有数据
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
                // A page-1 response replaces the list, so a refresh that did not clear it first
                // cannot duplicate rows.
                if (requestPage == 1) {
                    certificates.clear();
                }
                Gson gson = new Gson();
                CertificateBean bean = gson.fromJson(result, CertificateBean.class);
                // A ResultCode of -1 triggers the network toast only on later pages. Rows already
                // loaded stay in the list.
                if (requestPage != 1 && bean.getResultCode() == -1) {
                    showToast(R.string.tip_net_exception);
                }
                if (bean.getResultValue() != null) {
                    certificates.addAll(bean.getResultValue());
                }
                // When the list ends up empty, the empty view is shown and load-more is turned
                // off. Otherwise load-more is turned back on.
                if (certificates == null || certificates.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                // The same list instance is passed each time, with its contents already updated
                // above.
                adapter.setData(certificates);
            }
        });
    }
}
