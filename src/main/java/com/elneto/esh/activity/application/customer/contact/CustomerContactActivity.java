/*
 * Shows a paged, searchable and filterable list of customer contacts, opens a detail screen on
 * tap, and opens a create screen from an icon the server may allow. initView builds the adapter
 * and the filter popup, and addListneer wires the search, filter and item events. Each of those
 * events resets pageIndex and calls loadContacts, which fetches one page of 20 and merges it into
 * contactList. searchKey, filterJson and pageIndex are the shared query state that every request
 * reads. Filter options come from loadFilterData followed by loadCityList, and the filter icon
 * appears only when both succeed.
 */
package com.elneto.esh.activity.application.customer.contact;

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
import com.elneto.esh.adapter.application.customer.contact.AppCustomerContactAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.contact.ContactPermissionsBean;
import com.elneto.esh.domain.application.customer.customer.CustomerContactBean;
import com.elneto.esh.domain.application.customer.customer.CustomerContactFilterPostBean;
import com.elneto.esh.domain.application.customer.project.CustomerProjectFilterBean;
import com.elneto.esh.domain.common.CityFilterBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.customer.contact.CustomerContactFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerContactActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    ImageView img_create;
    TitleLayout tl;
    SimpleSearchView mySimpleSearchView;
    XListView list_view;
    /**
     * Rows accumulated from all loaded pages. It is cleared whenever the query restarts at page
     * one and is passed whole to the adapter after each successful load.
     */
    private List<CustomerContactBean.ResultValueBean> contactList = new ArrayList<>();
    private AppCustomerContactAdapter adapter;
    private String customerId = "";
    /**
     * One-based page number of the current request, sent with a fixed page size of 20.
     */
    private int pageIndex = 1;
    private String searchKey = "";
    private CustomerContactFilterPop filterPop;
    private CustomerProjectFilterBean.ResultValueBean projectFilter;
    private List<String> selectedFilterLabels = new ArrayList<>();
    private CustomerContactFilterPostBean filterPost;
    TextView tv_show;
    LinearLayout ll_show;
    /**
     * Gson JSON of the last submitted filter, sent URL-encoded as the condition parameter; an
     * empty string sends no condition text.
     */
    private String filterJson = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_contact;
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, CustomerContactDetailActivity.class);
                intent.putExtra("id", contactList.get(position - 1).getID());
                startActivity(intent);
            }
        });

        //搜索点击事件
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                search();
                return false;
            }
        });
        //搜索框删除点击事件
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                searchKey = "";
                pageIndex = 1;
                contactList.clear();
                showLoadingDialog();
                loadContacts();
            }
        });
        //搜索框文字变化监听
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only clearing the box to empty triggers a reload; typing does not search until
                // submit, so this restores the list without a key however the text was cleared.
                if (editable != null) {
                    if (editable.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        contactList.clear();
                        showLoadingDialog();
                        loadContacts();
                    }
                }

            }
        });
        //查询条件按钮点击事件
        filterPop.setOnSubmitClickListener(new CustomerContactFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CustomerContactFilterPostBean filter, CustomerContactFilterPostBean filterLable) {
                filterPost = filter;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // A null filter still closes the popup and rebuilds the labels below, but it
                // leaves the list and filterJson as they were.
                if (filterPost != null) {
                    contactList.clear();
                    filterJson = new Gson().toJson(filter);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadContacts();
                }
                // The labels come from the second bean, filterLable, not from filter, and only the
                // first chosen customer is shown.
                selectedFilterLabels.clear();
                if (filterLable.getCustomerlist() != null && filterLable.getCustomerlist().size() != 0) {
                    selectedFilterLabels.add(filterLable.getCustomerlist().get(0));
                }
                if (!TextUtils.isEmpty(filterLable.getArea())) {
                    selectedFilterLabels.add(filterLable.getArea());
                }
                // With both dates the label joins start and end; with only one date, that date
                // alone follows the created-date prefix.
                if (!TextUtils.isEmpty(filterLable.getStartdate()) && !TextUtils.isEmpty(filterLable.getEnddate())) {
                    selectedFilterLabels.add("创建日期：" + filterLable.getStartdate() + "至" + filterLable.getEnddate());
                } else if (!TextUtils.isEmpty(filterLable.getStartdate()) && TextUtils.isEmpty(filterLable.getEnddate())) {
                    selectedFilterLabels.add("创建日期：" + filterLable.getStartdate());
                } else if (TextUtils.isEmpty(filterLable.getStartdate()) && !TextUtils.isEmpty(filterLable.getEnddate())) {
                    selectedFilterLabels.add("创建日期：" + filterLable.getEnddate());
                }

                if (selectedFilterLabels.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String tempShow = "";
                    // Example: labels A and B build "A,B," and the trailing comma is then trimmed,
                    // giving "A,B".
                    for (int i = 0; i < selectedFilterLabels.size(); i++) {
                        tempShow = tempShow + selectedFilterLabels.get(i) + ",";
                    }
                    if (tempShow.endsWith(",")) {
                        tempShow = tempShow.substring(0, tempShow.length() - 1);
                    }
                    tv_show.setText(tempShow);
                } else {
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {
        //加载筛选数据
        loadFilterData();
    }

    @Override
    public void initView() {
        // The filter icon starts hidden and is shown by loadCityList once the filter data is
        // complete, so projectFilter is set before this click can open the popup.
        tl.setRightTextVisible(false).setRight3Image(R.mipmap.ic_filter_white).setRight3Visible(false).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                filterPop.setFilterBean(projectFilter);
                filterPop.toggle(tl);
            }
        });
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a successful response leaves at least one contact in the list.
        list_view.setPullLoadEnable(false);
        adapter = new AppCustomerContactAdapter(this);
        list_view.setAdapter(adapter);
        filterPop = new CustomerContactFilterPop(this);
    }

    @Override
    public void onLoadMore() {
        // The page number is advanced before the request and is rolled back in onError if the
        // request fails.
        pageIndex = pageIndex + 1;
        loadContacts();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadContacts();
    }

    @Override
    protected void onResume() {
        // Because page one and the create permission are reloaded on every resume, the list is
        // fresh again after coming back from the create or detail screens.
        super.onResume();
        showLoadingDialog();
        pageIndex = 1;
        loadContacts();
        //加载创建权限
        loadCreatePermission();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_create:
                startActivity(new Intent(mContext, CreateCustomerContactActivity.class));
                break;
            // Reset clears filterJson but keeps searchKey. It refetches the filter options and
            // restores the popup from the current projectFilter, which the new fetch replaces
            // later.
            case R.id.rl_reset:
                showLoadingDialog();
                contactList.clear();
                filterJson = "";
                pageIndex = 1;
                loadContacts();
                loadFilterData();
                filterPop.reset(projectFilter);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    private void loadContacts() {
        // Records the page this request asked for, so the callbacks can tell whether pageIndex
        // moved on while the request was in flight.
        final int requestedPage = pageIndex;
        // searchKey and filterJson are URI-encoded because they can hold spaces and JSON
        // punctuation; the preference values and customerId are appended as they are.
        HttpRequestUtils.httpGet(ConstantValue.getCustomerContactsBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&customerId=" + customerId + "&searchKey=" + Uri.encode(searchKey) + "&condition=" + Uri.encode(filterJson) + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // With nothing loaded, the empty view is shown. Otherwise a failed later page
                // rolls pageIndex back: a load-more from 2 to 3 that fails returns it to 2, but
                // only if no newer request has changed pageIndex meanwhile.
                if (contactList.isEmpty()) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else if (requestedPage == pageIndex && pageIndex > 1) {
                    pageIndex--;
                }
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
                // Stale responses are dropped: if a refresh resets pageIndex to 1 while page 3 is
                // loading, the page-3 result carries requestedPage 3 and is ignored.
                if (requestedPage != pageIndex) {
                    return;
                }
                // Clearing here as well matters for pull-to-refresh, which does not clear before
                // requesting; without it page one would be appended to the old rows.
                if (pageIndex == 1) {
                    contactList.clear();
                }

                CustomerContactBean contactBean = new Gson().fromJson(result, CustomerContactBean.class);
                // A ResultCode of -1 on a later page shows the msg6 toast, and the ResultValue is
                // still merged below.
                if (pageIndex != 1 && contactBean.getResultCode() == -1) {
                    showToast(R.string.msg6);
                }
                contactList.addAll(contactBean.getResultValue());
                if (contactList == null || contactList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                adapter.setData(contactList);
            }
        });
    }

    private void loadFilterData() {
        HttpRequestUtils.httpGet(ConstantValue.getCustomerContactFilterUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        // Only ResultCode 0 stores projectFilter and starts the city request.
                        // Other codes or unparsable JSON leave the earlier filter data and the
                        // icon state unchanged.
                        if (resultCode == 0) {
                            CustomerProjectFilterBean projectFilterBean = new Gson().fromJson(result, CustomerProjectFilterBean.class);
                            projectFilter = projectFilterBean.getResultValue();
                            loadCityList();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading dialog when this request ends, even if a contact request
                // started alongside it is still running.
                hideLoadingDialog();
            }

        });

    }

    private void loadCreatePermission() {
        HttpRequestUtils.httpGet(ConstantValue.getContactPermissionsUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // A non-zero ResultCode leaves img_create at whatever visibility it already
                    // had.
                    if (resultCode == 0) {
                        ContactPermissionsBean contactPermissionsBean = new Gson().fromJson(result, ContactPermissionsBean.class);
                        if (contactPermissionsBean.getResultValue().isCanCreateContact()) {
                            img_create.setVisibility(View.VISIBLE);
                        } else {
                            img_create.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    //搜索
    private void search() {
        // An empty submitted key shows a prompt and sends no request; clearing the key is handled
        // by the delete and text-change listeners.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.customer_loss_input);
        } else {
            pageIndex = 1;
            contactList.clear();
            showLoadingDialog();
            loadContacts();
        }
    }

    private void loadCityList() {
        HttpRequestUtils.httpGet(ConstantValue.getCityUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            CityFilterBean cityFilterBean = new Gson().fromJson(result, CityFilterBean.class);
                            // Province data is attached to the projectFilter that loadFilterData
                            // stored just before starting this request, and only at this point is
                            // the filter icon made visible.
                            projectFilter.setProvinceList(cityFilterBean.getResultValue());
                            tl.setRight3Visible(true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

        });

    }
}
