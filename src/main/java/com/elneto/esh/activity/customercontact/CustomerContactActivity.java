/*
 * Shows customer contacts in a paged pull-to-refresh list, with keyword search, a filter popup,
 * and a create button shown according to permissions. The query lives in fields (pageIndex,
 * searchKey, condition, customerId). Resume, refresh, load-more, search, filter submit and reset
 * each set those fields and then call loadContacts, which builds the request from them with a
 * fixed page size of 20. Replies fill contactList, which backs the adapter: page 1 replaces the
 * list and later pages append to it. Filter options come from loadFilterData, which then chains
 * loadProvinceList to add provinces to the same filterBean; the popup reads filterBean when it is
 * opened or reset.
 */
package com.elneto.esh.activity.customercontact;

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
import com.elneto.esh.activity.CreateCustomerContactActivity;
import com.elneto.esh.activity.CustomerContactDetailActivity;
import com.elneto.esh.adapter.fragmenthelp.AppCustomerContactAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.CityFilterBean;
import com.elneto.esh.domain.ContactPermissionsBean;
import com.elneto.esh.domain.CustomerContactBean;
import com.elneto.esh.domain.CustomerContactFilterPostBean;
import com.elneto.esh.domain.CustomerProjectFilterBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.CustomerContactFilterPop;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户联系人
 */

public class CustomerContactActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.tv_goSearch)
    TextView tv_goSearch;
    @BindView(R.id.img_add)
    ImageView img_add;
    @BindView(R.id.img_choose)
    ImageView img_choose;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.mySimpleSearchView)
    SimpleSearchView mySimpleSearchView;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;

    /**
     * This same list object is passed to adapter.setItems. It is cleared for page 1 and appended
     * to for later pages.
     */
    private List<CustomerContactBean.ResultValueBean> contactList = new ArrayList<>();
    private AppCustomerContactAdapter adapter;
    private CustomerContactFilterPop filterPop;
    /**
     * Filled by loadFilterData, and then given its province list by loadProvinceList.
     */
    private CustomerProjectFilterBean.ResultValueBean filterBean;
    /**
     * The last filter submitted from the popup; its JSON form is stored in condition.
     */
    private CustomerContactFilterPostBean filterPostBean;
    private String customerId = "";
    /**
     * A 1-based page number. Each loadContacts reply compares it with the page that reply
     * requested, so superseded replies are dropped.
     */
    private int pageIndex = 1;
    private String searchKey = "";
    private List<String> filterLabels = new ArrayList<>();
    /**
     * The JSON-serialized filter, or empty when no filter applies. It is URL-encoded into the
     * contacts request.
     */
    private String condition = "";

    @Override
    public void initView() {
        list_view.setXListViewListener(this);

        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a load returns at least one row.
        list_view.setPullLoadEnable(false);
        adapter = new AppCustomerContactAdapter(this);
        list_view.setAdapter(adapter);
        // Created here because addListneer attaches the popup's submit listener, so initView must
        // already have run when addListneer does.
        filterPop = new CustomerContactFilterPop(this);


    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, CustomerContactDetailActivity.class);
                // Positions are offset by one, so tapping list position 3 opens the ID of
                // contactList.get(2).
                intent.putExtra("id", contactList.get(position - 1).getID());
                startActivity(intent);
            }
        });

        //搜索
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                performSearch();
                return false;
            }
        });
        //清空搜索
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Clearing the keyword reloads from page 1, but condition is left as is, so an
                // active filter still applies.
                searchKey = "";
                pageIndex = 1;
                contactList.clear();
                showLoadingDialog();
                loadContacts();
            }
        });
        //监听输入框变化
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only reacts when the box becomes empty: it does the same reload as the delete
                // listener and keeps the filter.
                if (editable != null && editable.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    contactList.clear();
                    showLoadingDialog();
                    loadContacts();
                }
            }
        });
        //筛选
        filterPop.setOnSubmitClickListener(new CustomerContactFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmitClick(CustomerContactFilterPostBean filter, CustomerContactFilterPostBean filterPostBean1) {
                // filter is the query that gets sent, while filterPostBean1 only supplies the
                // label text built below.
                filterPostBean = filter;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // A null filter skips the reload, but the labels are still rebuilt.
                if (filterPostBean != null) {
                    contactList.clear();
                    condition = new Gson().toJson(filter);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadContacts();
                }
                filterLabels.clear();
                // Only the first selected customer is shown as a label.
                if (filterPostBean1.getCustomerlist() != null && filterPostBean1.getCustomerlist().size() != 0) {
                    filterLabels.add(filterPostBean1.getCustomerlist().get(0));
                }
                if (!TextUtils.isEmpty(filterPostBean1.getArea())) {
                    filterLabels.add(filterPostBean1.getArea());
                }
                // Both dates give "创建日期：start至end". If only one is set, that date alone follows
                // the prefix. If neither is set, no date label is added.
                if (!TextUtils.isEmpty(filterPostBean1.getStartdate()) && !TextUtils.isEmpty(filterPostBean1.getEnddate())) {
                    filterLabels.add("创建日期：" + filterPostBean1.getStartdate() + "至" + filterPostBean1.getEnddate());
                } else if (!TextUtils.isEmpty(filterPostBean1.getStartdate()) && TextUtils.isEmpty(filterPostBean1.getEnddate())) {
                    filterLabels.add("创建日期：" + filterPostBean1.getStartdate());
                } else if (TextUtils.isEmpty(filterPostBean1.getStartdate()) && !TextUtils.isEmpty(filterPostBean1.getEnddate())) {
                    filterLabels.add("创建日期：" + filterPostBean1.getEnddate());
                }
                // Labels are joined with commas and the trailing comma is removed, so ["A","B"]
                // becomes "A,B," and then "A,B". With no labels, the row is hidden.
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
    protected int getLayoutId() {
        return R.layout.activity_customer_contact;
    }

    @Override
    public void initData() {
        // Only the filter options load here; the contact list loads in onResume.
        loadFilterData();
    }

    @Override
    public void onLoadMore() {
        // The page number advances before the request; onError steps it back if that page fails.
        pageIndex += 1;
        loadContacts();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadContacts();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen comes to the front, including on return from the create or
        // detail screens, so page 1 and the permissions are reloaded each time.
        showLoadingDialog();
        pageIndex = 1;
        loadContacts();
        loadPermissions();

    }

    @OnClick({R.id.Back, R.id.reset, R.id.tv_goSearch, R.id.img_add, R.id.img_choose})
    public void onViewClicked(View view) {
        // The same handler serves all five ids, so the branch is chosen by view id.
        switch (view.getId()) {
            case R.id.Back:
                finish();
                break;
            case R.id.reset:
                // Reset clears the filter condition and reloads both the list and the filter
                // options; searchKey is kept. loadFilterData is asynchronous, so resetFilterData
                // receives the filterBean held before that reply arrives.
                showLoadingDialog();
                contactList.clear();
                condition = "";
                pageIndex = 1;
                loadContacts();
                loadFilterData();
                filterPop.resetFilterData(filterBean);
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.tv_goSearch:
                // This path reads the text straight from the search view, while the submit
                // listener receives the query as a parameter.
                searchKey = mySimpleSearchView.getQueryText();
                performSearch();
                break;
            case R.id.img_add:
                startActivity(new Intent(mContext, CreateCustomerContactActivity.class));
                break;
            case R.id.img_choose:
                filterPop.setFilterData(filterBean);
                // The popup is given the current filterBean each time before it is shown.
                filterPop.showPop(img_choose);
                break;
        }
    }

    //加载省份列表
    private void loadProvinceList() {
        HttpRequestUtils.httpGet(ConstantValue.getCityUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                if (s != null) {
                    try {
                        JSONObject object = new JSONObject(s);
                        int resultCode = object.getInt("ResultCode");
                        // Only ResultCode 0 updates the provinces; other codes leave filterBean
                        // unchanged.
                        if (resultCode == 0) {

                            Gson gson = new Gson();
                            CityFilterBean filterBean = gson.fromJson(s, CityFilterBean.class);
                            // The local variable shadows the field, so the outer filterBean is
                            // reached through CustomerContactActivity.this.
                            CustomerContactActivity.this.filterBean.setProvinceList(filterBean.getResultValue());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Re-enables the filter button and hides the loading dialog once the province
                // request ends.
                img_choose.setClickable(true);
                hideLoadingDialog();
            }
        });
    }

    //加载客户联系人列表
    private void loadContacts() {
        // Captures the page this request asks for. For example, if load-more requests page 2 and
        // then a refresh sets pageIndex to 1, the late reply for page 2 fails the check below and
        // is ignored.
        final int requestedPage = pageIndex;
        // searchKey and condition are URL-encoded; the preference values and customerId are
        // appended as they are.
        String url = ConstantValue.getCustomerContactsBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&customerId=" + customerId + "&searchKey=" + Uri.encode(searchKey) + "&condition=" + Uri.encode(condition) +
                "&pageSize=20&pageIndex=" + pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                if (requestedPage != pageIndex) {
                    return;
                }
                // A reply for page 1 replaces whatever the list held.
                if (pageIndex == 1) {
                    contactList.clear();
                }
                Gson gson = new Gson();
                CustomerContactBean contactBean = gson.fromJson(s, CustomerContactBean.class);
                // ResultCode -1 on a later page shows the "no more data" toast.
                if (pageIndex != 1 && contactBean.getResultCode() == -1) {
                    showToast(R.string.nomoredata);
                }
                contactList.addAll(contactBean.getResultValue());
                // An empty list shows the empty view and turns load-more off; any rows turn
                // load-more on.
                if (contactList == null || contactList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                adapter.setItems(contactList);

            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Both the refresh and load-more indicators are stopped, whichever gesture started
                // the request.
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Only an error with no rows held shows the empty view and disables load-more. A
                // failed later page is asked for again on the next load-more.
                if (contactList.isEmpty()) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else if (requestedPage == pageIndex && pageIndex > 1) {
                    // Steps back only if no newer request has changed pageIndex. For example,
                    // load-more moves from 2 to 3, page 3 fails, pageIndex returns to 2, and the
                    // next load-more asks for page 3 again.
                    pageIndex--;
                }
            }
        });

    }

    //加载筛选的数据
    private void loadFilterData() {

        // On a ResultCode 0 reply this replaces filterBean and then requests provinces, because
        // loadProvinceList writes into that filterBean.
        HttpRequestUtils.httpGet(ConstantValue.getCustomerContactFilterUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                if (s != null) {
                    try {
                        JSONObject object = new JSONObject(s);
                        int resultCode = object.getInt("ResultCode");
                        if (resultCode == 0) {
                            Gson gson = new Gson();
                            CustomerProjectFilterBean projectFilterBean = gson.fromJson(s, CustomerProjectFilterBean.class);
                            filterBean = projectFilterBean.getResultValue();
                            loadProvinceList();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Re-enables the filter button and hides the loading dialog once this request
                // ends.
                img_choose.setClickable(true);
                hideLoadingDialog();
            }
        });
    }

    //加载客户联系人操作权限
    private void loadPermissions() {
        // The create button is visible only when the reply says the user can create contacts.
        HttpRequestUtils.httpGet(ConstantValue.getContactPermissionsUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject object = new JSONObject(s);
                    int resultCode = object.getInt("ResultCode");
                    // Any other ResultCode leaves img_add's visibility as it was.
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        ContactPermissionsBean permissionsBean = gson.fromJson(s, ContactPermissionsBean.class);
                        boolean canCreate = permissionsBean.getResultValue().isCanCreateContact();
                        if (canCreate) {
                            img_add.setVisibility(View.VISIBLE);
                        } else {
                            img_add.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    //按关键字搜索，关键字为空时提示输入
    private void performSearch() {
        // An empty keyword only shows a prompt and triggers no reload.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.please_input_key_first);
        } else {
            // Resets to page 1 and clears the list, so the search results start fresh.
            pageIndex = 1;
            contactList.clear();
            showLoadingDialog();
            loadContacts();
        }

    }
}
