/*
 * Shows a paged list of call-center customer bookings, filtered by a free-text search key and by
 * conditions chosen in a filter popup. Every list request goes through loadBookings. It builds a
 * GET request from stored preferences, the JSON filter conditions, the search key and the page
 * index, then fills the shared bookings list that the adapter displays. Search, deleting the
 * query, emptying the text, submitting or clearing filters, pull-to-refresh and onResume all reset
 * pageIndex to 1 before loading, while load-more advances it. At start the filter options and the
 * create permission are fetched, and the filter button and create image appear only when those
 * replies succeed.
 */
package com.elneto.esh.activity.application.customerservice.servicebooking;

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
import com.elneto.esh.adapter.application.customerservice.servicebooking.CallCenterBookingAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customerservice.servicebooking.CallCenterBookingBean;
import com.elneto.esh.domain.application.customerservice.servicebooking.CallCenterBookingFilterBean;
import com.elneto.esh.domain.application.customerservice.servicebooking.CallCenterBookingFilterPostBean;
import com.elneto.esh.domain.application.customerservice.servicebooking.CallCenterBookingPerBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.customerservice.servicebooking.CallCenterBookingFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CallCenterCustomerBookingActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    @BindView(R.id.img_create)
    ImageView img_create;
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
    /**
     * 1-based page number, sent with a fixed page size of 20. A reply is applied only if its page
     * is not ahead of this value.
     */
    private int pageIndex = 1;
    private String searchKey = "";
    /**
     * Filter conditions as JSON, URL-encoded into the request. Empty means no filter conditions.
     */
    private String conditionJson = "";
    /**
     * The same list is handed to the adapter at creation and again after each load.
     */
    private List<CallCenterBookingBean.ResultValueBean> bookings = new ArrayList<>();
    private CallCenterBookingAdapter adapter;
    private CallCenterBookingFilterPop filterPop;
    private CallCenterBookingFilterBean.ResultValueBean filterOptions;
    private CallCenterBookingFilterPostBean filterPost;
    /**
     * Rebuilt from scratch on each filter submit and joined into the summary text.
     */
    private List<String> filterLabels = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_customer_booking;

    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, CallCenterCustomerBookingDetailActivity.class);
                // The click position is one ahead of the bookings index, so position 1 opens
                // bookings.get(0).
                intent.putExtra("id", bookings.get(i - 1).getID());
                startActivity(intent);
            }
        });

        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                searchKey = s;
                searchBookings();
                return false;
            }
        });
        // Deleting the query drops the search key and reloads page 1, with the current filter
        // conditions still applied.
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                searchKey = "";
                pageIndex = 1;
                bookings.clear();
                showLoadingDialog();
                loadBookings();
            }
        });
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only a field that has become empty triggers a reload. Ordinary typing sends
                // nothing, and the search waits for submit.
                if (editable != null && editable.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    bookings.clear();
                    showLoadingDialog();
                    loadBookings();
                }
            }
        });
        filterPop.setOnSubmitClickListener(new CallCenterBookingFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CallCenterBookingFilterPostBean callCenterBookingFilterPostBean, CallCenterBookingFilterPostBean bean) {
                filterPost = callCenterBookingFilterPostBean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // A null condition leaves the list and conditionJson untouched, but the labels
                // below are still rebuilt from bean.
                if (filterPost != null) {
                    bookings.clear();
                    conditionJson = new Gson().toJson(callCenterBookingFilterPostBean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadBookings();
                }
                filterLabels.clear();
                // Only the first customer id is shown, while every category, product, state and
                // channel entry is listed.
                if (bean.getCustomerids() != null && bean.getCustomerids().size() != 0) {
                    filterLabels.add(bean.getCustomerids().get(0));
                }
                if (bean.getCategoryids() != null && bean.getCategoryids().size() != 0) {
                    for (int i = 0; i < bean.getCategoryids().size(); i++) {
                        filterLabels.add(bean.getCategoryids().get(i));
                    }
                }
                if (!TextUtils.isEmpty(bean.getProcategoryid())) {
                    filterLabels.add(bean.getProcategoryid());
                }
                if (bean.getProductids() != null && bean.getProductids().size() != 0) {
                    for (int i = 0; i < bean.getProductids().size(); i++) {
                        filterLabels.add(bean.getProductids().get(i));
                    }
                }
                if (bean.getState() != null && bean.getState().size() != 0) {
                    for (int i = 0; i < bean.getState().size(); i++) {
                        filterLabels.add(bean.getState().get(i));
                    }
                }
                if (bean.getChannel() != null && bean.getChannel().size() != 0) {
                    for (int i = 0; i < bean.getChannel().size(); i++) {
                        filterLabels.add(bean.getChannel().get(i));
                    }
                }
                // Creation-date label: with both dates it reads start至end, a single date appears
                // alone, and with neither no label is added.
                if (!TextUtils.isEmpty(bean.getStartdate()) && !TextUtils.isEmpty(bean.getEnddate())) {
                    filterLabels.add("创建日期：" + bean.getStartdate() + "至" + bean.getEnddate());
                } else if (!TextUtils.isEmpty(bean.getStartdate()) && TextUtils.isEmpty(bean.getEnddate())) {
                    filterLabels.add("创建日期：" + bean.getStartdate());
                } else if (TextUtils.isEmpty(bean.getStartdate()) && !TextUtils.isEmpty(bean.getEnddate())) {
                    filterLabels.add("创建日期：" + bean.getEnddate());
                }

                // Labels are joined with commas and the trailing comma is removed; for example,
                // ["A","B"] builds "A,B," and shows "A,B". With no labels the summary bar is
                // hidden.
                if (filterLabels.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String label = "";
                    for (int i = 0; i < filterLabels.size(); i++) {
                        label += filterLabels.get(i) + ",";
                    }
                    if (label.endsWith(",")) {
                        label = label.substring(0, label.length() - 1);
                    }
                    tv_show.setText(label);
                } else {
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {
        //加载筛选器数据
        loadFilterOptions();
        //加载创建权限
        loadCreatePermission();
    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a load leaves at least one booking in the list.
        list_view.setPullLoadEnable(false);
        // The right-3 title button stays hidden until loadFilterOptions succeeds. Clicking it
        // hands the latest options to the popup and toggles the popup under the title bar.
        tl.setRight1Visible(false).setRight3Image(R.mipmap.add_bg).setRight2Image(R.mipmap.filter).setRight3Visible(false).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                filterPop.setResultValue(filterOptions);
                filterPop.setStateAreaVisible(true);
                filterPop.toggleAtAnchor(tl);
            }
        });
        adapter = new CallCenterBookingAdapter(this, bookings);
        list_view.setAdapter(adapter);
        filterPop = new CallCenterBookingFilterPop(this);
    }

    /**
     * Called by the generated binder for both the create image and the clear button.
     */
    @OnClick({R.id.img_create, R.id.btn_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_create:
                startActivity(new Intent(mContext, CallCenterBookingCreateActivity.class));
                break;
            case R.id.btn_clear:
                // Clearing drops the filter conditions but keeps searchKey, so the reload still
                // applies any active search.
                showLoadingDialog();
                bookings.clear();
                conditionJson = "";
                pageIndex = 1;
                loadBookings();
                loadFilterOptions();
                // reset receives the options held at this moment, because loadFilterOptions
                // replaces filterOptions only when its reply arrives.
                filterPop.reset(filterOptions);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Refresh does not clear bookings itself; the page-1 reply clears them before appending.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadBookings();
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request. loadBookings captures this value, so a later reset to 1
        // makes that reply stale.
        pageIndex++;
        loadBookings();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 every time the activity comes to the foreground, including the first
        // start.
        showLoadingDialog();
        pageIndex = 1;
        loadBookings();
    }

    private void loadFilterOptions() {
        HttpRequestUtils.httpGet(ConstantValue.getCustomerSubscribeFilterUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (response != null) {
                    try {
                        JSONObject job = new JSONObject(response);
                        // ResultCode 0 marks success. Any other code or a parse failure leaves
                        // filterOptions unchanged and the filter button as it was.
                        if (job.getInt("ResultCode") == 0) {
                            CallCenterBookingFilterBean bean = new Gson().fromJson(response, CallCenterBookingFilterBean.class);
                            filterOptions = bean.getResultValue();
                            tl.setRight3Visible(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }

    private void loadCreatePermission() {
        HttpRequestUtils.httpGet(ConstantValue.getSubscribePermissionsUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (response != null) {
                    try {
                        JSONObject job = new JSONObject(response);
                        // On any other ResultCode or a parse error, the create image keeps the
                        // visibility it already had.
                        if (job.getInt("ResultCode") == 0) {
                            CallCenterBookingPerBean bean = new Gson().fromJson(response, CallCenterBookingPerBean.class);
                            if (bean.getResultValue().isCanCreateSubscribe()) {
                                img_create.setVisibility(View.VISIBLE);
                            } else {
                                img_create.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }

    private void searchBookings() {
        // An empty key shows a hint and sends no request.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            bookings.clear();
            showLoadingDialog();
            loadBookings();
        }
    }

    private void loadBookings() {
        // Captured so the callback knows which page this reply answers, since pageIndex may change
        // before the reply arrives.
        final int requestPage = pageIndex;
        HttpRequestUtils.httpGet(ConstantValue.getCustomerSubscribeBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&condition=" + Uri.encode(conditionJson) + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // Drops stale replies. For example, if load-more asked for page 3 and a refresh
                // then reset pageIndex to 1, the page-3 reply has requestPage 3 > 1 and is
                // ignored.
                if (requestPage > pageIndex) {
                    return;
                }
                // A page-1 reply replaces the list; replies for later pages append to it.
                if (requestPage == 1) {
                    bookings.clear();
                }
                CallCenterBookingBean bean = new Gson().fromJson(response, CallCenterBookingBean.class);
                // ResultCode -1 on a later page is reported as no more data. Any result value in
                // that reply is still appended.
                if (requestPage != 1 && bean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                if (bean.getResultValue() != null) {
                    bookings.addAll(bean.getResultValue());
                }
                // Load-more is enabled whenever the list has items, and the empty view is shown
                // otherwise.
                if (bookings != null && bookings.size() != 0) {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                } else {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }
                adapter.setData(bookings);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed request shows the empty view and turns off load-more, but leaves the
                // existing bookings in the adapter.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                // Runs after both success and error, closing the loading dialog and ending either
                // pull gesture.
                super.onFinished();
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }
        });
    }
}
