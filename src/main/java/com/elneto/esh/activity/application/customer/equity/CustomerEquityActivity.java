/*
 * Shows a paged list of customer equity items loaded over HTTP, with keyword search, a filter
 * popup and a create button gated by permissions. onResume resets to page 1 and requests both the
 * list and the permissions, and initData requests the filter options that make the filter icon
 * visible. The fields searchKey, condition and pageIndex feed the query built by loadEquityList.
 * Most entry points clear equityList and set pageIndex to 1 before calling it, while onLoadMore
 * only increments the page. A filter submit stores the popup's bean as a JSON condition and builds
 * a readable summary from its copy, and the clear button undoes both.
 */
package com.elneto.esh.activity.application.customer.equity;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.customer.customer.CustomerShopServiceDetailActivity;
import com.elneto.esh.adapter.application.customer.equity.CustomerEquityAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.customer.CustomerPermissions;
import com.elneto.esh.domain.application.customer.customer.CustomerShopServiceBean;
import com.elneto.esh.domain.application.customer.equity.CustomerEquityFilterPostBean;
import com.elneto.esh.domain.application.product.serviceplan.ServicePlanFilterBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.customer.equity.CustomerEquityFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 权益
 */

public class CustomerEquityActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    /**
     * These fields are filled by the view binder and set back to null when it unbinds.
     */
    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.img_create)
    ImageView img_create;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.mySimpleSearchView)
    SimpleSearchView mySimpleSearchView;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.tlayout)
    TitleLayout tlayout;

    //筛选条件
    private ServicePlanFilterBean.ResultValueBean filterBean;
    /**
     * Created in initView; addListneer registers the submit listener on it, so initView has to run
     * first.
     */
    private CustomerEquityFilterPop filterPop;
    private CustomerEquityFilterPostBean filterPostBean;

    /**
     * Accumulates every loaded page; the adapter is handed this same list on each response.
     */
    private List<CustomerShopServiceBean.ResultValueBean> equityList = new ArrayList<>();
    private CustomerEquityAdapter adapter;
    private String searchKey = "";
    /**
     * The filter bean serialized as JSON, or empty when no filter applies; it is URL-encoded into
     * each list request.
     */
    private String condition = "";
    /**
     * One-based page number sent with each list request.
     */
    private int pageIndex = 1;
    private List<String> filterLabels = new ArrayList<>();
    /**
     * Starts as an empty object so that an item tapped before the permission response arrives
     * still passes a non-null extra.
     */
    private CustomerPermissions.ResultValueEntity permissions = new CustomerPermissions.ResultValueEntity();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_equity;
    }

    @Override
    public void initView() {
        // The filter icon starts hidden and is only shown once loadFilterInfo has stored
        // filterBean, which the click handler passes to the popup.
        tlayout.setRightTextVisible(false).setRight3Image(R.mipmap.filter).setRight3Visible(false).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                filterPop.setServicePlanFilter(filterBean);
                filterPop.toggle(tlayout);
            }
        });
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Pull-to-load stays off until a response produces a non-empty list.
        list_view.setPullLoadEnable(false);
        adapter = new CustomerEquityAdapter(this);
        list_view.setAdapter(adapter);
        filterPop = new CustomerEquityFilterPop(this);
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                intent.setClass(mContext, CustomerShopServiceDetailActivity.class);
                // The clicked position is shifted down by one before indexing, so position 1 opens
                // equityList.get(0).
                intent.putExtra("id", equityList.get(i - 1).getID());
                intent.putExtra("perBean", permissions);
                startActivity(intent);
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                submitSearch();
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Deleting the query drops the keyword and reloads page 1 from an empty list.
                searchKey = "";
                pageIndex = 1;
                equityList.clear();
                showLoadingDialog();
                loadEquityList();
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
                // Only an emptied field reloads; typing itself never searches, and a keyword is
                // applied only on submit.
                if (s != null) {
                    if (s.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        equityList.clear();
                        showLoadingDialog();
                        loadEquityList();
                    }
                }
            }
        });
        filterPop.setOnSubmitClickListener(new CustomerEquityFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CustomerEquityFilterPostBean postBean, CustomerEquityFilterPostBean postBeanCopy) {
                filterPostBean = postBean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // The request is rebuilt from postBean, while the summary below is built from
                // postBeanCopy even when postBean is null.
                if (filterPostBean != null) {
                    equityList.clear();
                    condition = new Gson().toJson(postBean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadEquityList();
                }

                // The labels are rebuilt from scratch on each submit, so earlier filters do not
                // linger in the summary.
                filterLabels.clear();
                //客户
                if (postBeanCopy.getSys_customerlist() != null && postBeanCopy.getSys_customerlist().size() != 0) {
                    for (int i = 0; i < postBeanCopy.getSys_customerlist().size(); i++) {
                        filterLabels.add(postBeanCopy.getSys_customerlist().get(i));
                    }
                }
                //有效截止日期
                if (!TextUtils.isEmpty(postBeanCopy.getSys_endtime_start()) && !TextUtils.isEmpty(postBeanCopy.getSys_endtime_end())) {
                    filterLabels.add("有效截止日期：" + postBeanCopy.getSys_endtime_start() + "至" +
                            postBeanCopy.getSys_endtime_end());
                } else if (!TextUtils.isEmpty(postBeanCopy.getSys_endtime_start()) && TextUtils.isEmpty(postBeanCopy.getSys_endtime_end())) {
                    filterLabels.add("有效截止日期：" + postBeanCopy.getSys_endtime_start());
                } else if (TextUtils.isEmpty(postBeanCopy.getSys_endtime_start()) && !TextUtils.isEmpty(postBeanCopy.getSys_endtime_end())) {
                    filterLabels.add("有效截止日期：" + postBeanCopy.getSys_endtime_end());
                }
                //创建日期
                if (!TextUtils.isEmpty(postBeanCopy.getSys_createtime_start()) && !TextUtils.isEmpty(postBeanCopy.getSys_createtime_end())) {
                    filterLabels.add("创建日期：" + postBeanCopy.getSys_createtime_start() + "至" +
                            postBeanCopy.getSys_createtime_end());
                } else if (!TextUtils.isEmpty(postBeanCopy.getSys_createtime_start()) && TextUtils.isEmpty(postBeanCopy.getSys_createtime_end())) {
                    filterLabels.add("创建日期：" + postBeanCopy.getSys_createtime_start());
                } else if (TextUtils.isEmpty(postBeanCopy.getSys_createtime_start()) && !TextUtils.isEmpty(postBeanCopy.getSys_createtime_end())) {
                    filterLabels.add("创建日期：" + postBeanCopy.getSys_createtime_end());
                }
                //购买数量
                if (!TextUtils.isEmpty(postBeanCopy.getSys_count_start()) && !TextUtils.isEmpty(postBeanCopy.getSys_count_end())) {
                    filterLabels.add("购买数量：" + postBeanCopy.getSys_count_start() + "至" + postBeanCopy.getSys_count_end());
                } else if (!TextUtils.isEmpty(postBeanCopy.getSys_count_start()) && TextUtils.isEmpty(postBeanCopy.getSys_count_end())) {
                    filterLabels.add("购买数量：" + postBeanCopy.getSys_count_start());
                } else if (TextUtils.isEmpty(postBeanCopy.getSys_count_start()) && !TextUtils.isEmpty(postBeanCopy.getSys_count_end())) {
                    filterLabels.add("购买数量：" + postBeanCopy.getSys_count_end());
                }
                //使用数量
                if (!TextUtils.isEmpty(postBeanCopy.getSys_usedcount_start()) && !TextUtils.isEmpty(postBeanCopy.getSys_usedcount_end())) {
                    filterLabels.add("使用数量：" + postBeanCopy.getSys_usedcount_start() + "至" + postBeanCopy.getSys_usedcount_end());
                } else if (!TextUtils.isEmpty(postBeanCopy.getSys_usedcount_start()) && TextUtils.isEmpty(postBeanCopy.getSys_usedcount_end())) {
                    filterLabels.add("使用数量：" + postBeanCopy.getSys_usedcount_start());
                } else if (TextUtils.isEmpty(postBeanCopy.getSys_usedcount_start()) && !TextUtils.isEmpty(postBeanCopy.getSys_usedcount_end())) {
                    filterLabels.add("使用数量：" + postBeanCopy.getSys_usedcount_end());
                }

                // Labels are joined with commas and the trailing comma is dropped, so ["x", "y"]
                // gives "x,y,", which is shown as "x,y"; with no labels the summary row is hidden.
                if (filterLabels.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String show = "";
                    for (int i = 0; i < filterLabels.size(); i++) {
                        show = show + filterLabels.get(i) + ",";
                    }
                    if (show.endsWith(",")) {
                        show = show.substring(0, show.length() - 1);
                    }
                    tv_show.setText(show);
                } else {
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Only the filter options are fetched here; the list itself is loaded in onResume.
        loadFilterInfo();
    }

    @Override
    public void onLoadMore() {
        // Increments the page without clearing, so the response is appended to the rows already
        // loaded.
        pageIndex++;
        loadEquityList();
    }

    @Override
    public void onRefresh() {
        // Rows are not cleared here; the page-1 response clears them in onSuccess, so the old rows
        // stay visible until new data arrives.
        pageIndex = 1;
        loadEquityList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return to this screen, so the list and permissions
        // reload after creating an item. Both requests hide the loading dialog in onFinished, so
        // it closes when the first of them finishes.
        showLoadingDialog();
        pageIndex = 1;
        loadEquityList();
        loadPermissions();
    }

    /*********************************
     * 点击事件
     ********************************/
    @OnClick({R.id.img_create, R.id.btn_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_create://新建权益
                startActivity(new Intent(mContext, CustomerEquityCreateActivity.class));
                break;
            // Clears only the filter condition and keeps searchKey, so any keyword still applies.
            // The popup is reset with the current filterBean before the new filter options arrive.
            case R.id.btn_clear://清除筛选条件
                showLoadingDialog();
                equityList.clear();
                condition = "";
                pageIndex = 1;
                loadEquityList();
                loadFilterInfo();
                filterPop.reset(filterBean);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 获取筛选条件
     */
    private void loadFilterInfo() {
        // The service network id is appended directly to the filter-options URL.
        HttpRequestUtils.httpGet(ConstantValue.getServicePlanFilterUrl + getPreferences().getServiceNetworkId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    if (response != null) {
                        JSONObject jsonObject = new JSONObject(response);
                        int resultCode = jsonObject.getInt("ResultCode");
                        // Only ResultCode 0 stores the options and reveals the filter icon; any
                        // other code leaves the icon hidden.
                        if (resultCode == 0) {
                            Gson gson = new Gson();
                            ServicePlanFilterBean bean = gson.fromJson(response, ServicePlanFilterBean.class);
                            filterBean = bean.getResultValue();
                            tlayout.setRight3Visible(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });

    }

    /**
     * 获取权限
     */
    private void loadPermissions() {
        // The space, user and network ids from preferences identify whose permissions are
        // requested.
        String url = ConstantValue.getCustomerFeeItemPermissionsUrl + "?serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&userId="
                + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int resultcode = jsonObject.getInt("ResultCode");
                    if (resultcode == 0) {
                        Gson gson = new Gson();
                        CustomerPermissions permissions1 = gson.fromJson(response, CustomerPermissions.class);
                        // Stored so that item clicks pass the latest permissions to the detail
                        // screen.
                        permissions = permissions1.getResultValue();
                        // The create button is shown only when the response allows creating fee
                        // items.
                        if (permissions1.getResultValue().isCanCreateFeeItem()) {
                            img_create.setVisibility(View.VISIBLE);
                        } else {
                            img_create.setVisibility(View.GONE);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });

    }

    /*********************************
     * 其他方法
     ********************************/
    //提交关键字搜索
    private void submitSearch() {
        // An empty keyword shows a hint and sends no request.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            equityList.clear();
            showLoadingDialog();
            loadEquityList();
        }
    }

    /**
     * 获取列表
     */
    private void loadEquityList() {
        // condition and searchKey are URL-encoded because they can contain JSON or free text; the
        // page size is fixed at 20, so the third page sends pageSize=20&pageIndex=3.
        String url = ConstantValue.getCustomerFeeItemsBySearchKeyUrl + "?serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&condition=" + Uri.encode(condition) + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=" + 20 + "&pageIndex=" + pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // Clearing on page 1 inside the response makes a refresh replace the rows rather
                // than append to them.
                if (pageIndex == 1) {
                    equityList.clear();
                }
                Gson gson = new Gson();
                CustomerShopServiceBean bean = gson.fromJson(response, CustomerShopServiceBean.class);
                // ResultCode -1 on a page after the first is treated as running out of data and
                // shows a toast, but resultValue is still appended.
                if (pageIndex != 1 && bean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                equityList.addAll(bean.getResultValue());
                // An empty result shows the empty view and turns pull-to-load off; otherwise
                // pull-to-load is turned on for the next page.
                if (equityList == null || equityList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                // The adapter always receives the whole accumulated list, not just the newest
                // page.
                adapter.setData(equityList);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Both indicators are stopped whether the request was a refresh, a load-more or a
                // plain reload.
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }
        });
    }

}
