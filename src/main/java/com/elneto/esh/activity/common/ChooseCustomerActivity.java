/*
 * Lets the user pick a customer from a paged list fetched over HTTP, with pull-to-refresh,
 * load-more paging and a keyword search that swaps the unfiltered list for search results. Every
 * load writes into customerList, the list the adapter was built on, and the fields pageIndex,
 * isSearching and queryText decide which of the two loaders runs and which page it asks for.
 * Refresh and load-more set isRefreshing and loadingMore before a request, and each loader's
 * onFinished clears them, redraws the adapter and stops the list's spinners. A title-bar button
 * opens customer creation, and a switch fetched once in onCreate decides whether it stays visible.
 */
package com.elneto.esh.activity.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.customer.customer.CreateDynamicCustomerActivity;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.CustomerChooseAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.CustomerInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the list callbacks itself, so onRefresh and onLoadMore run when the user pulls the
 * list down or up.
 */
public class ChooseCustomerActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener{
    private XListView listView;
    private ProgressBar progressBar;
    private Preferences preferences;
    private CustomerChooseAdapter adapter;
    /**
     * True while rows come from the search endpoint; refresh, load-more and onResume read it to
     * choose between loadSearchResults and loadCustomers.
     */
    private boolean isSearching;
    /**
     * Last search text that was started, reused by refresh and paging so later pages keep the same
     * filter.
     */
    private String queryText;
    /**
     * pageSize stays 20 and is sent with every request; pageIndex counts from 1, is reset to 1 on
     * every fresh load and rises by one per load-more, so after two load-mores the request carries
     * pageIndex=3.
     */
    private int pageSize = 20;
    private int pageIndex = 1;
    private SimpleSearchView searchView;
    private TitleLayout titleLayout;
    private LinearLayout emptyLayout;
    private ImageView emptyImage;
    private TextView emptyText;
    /**
     * The same list object is given to the adapter in onCreate; the loaders only clear it and add
     * to it, then call notifyDataSetChanged in onFinished.
     */
    private List<CustomerInfo.CustomerMessage> customerList = new ArrayList<>();


    /*是否在加载更多*/
    private boolean loadingMore;
    /*是否在刷新*/
    private boolean isRefreshing;

    /**
     * Runs after setContentView, because findViewById only finds views once the layout is set, and
     * before the adapter is attached in onCreate, because that needs listView.
     */
    private void initView() {
        preferences = new Preferences(this);
        listView = (XListView) findViewById(R.id.choose_lv_showResult);
        listView.setXListViewListener(this);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_empty_Layout);
        emptyImage = (ImageView) findViewById(R.id.Iv_Empty_Image);
        emptyText = (TextView) findViewById(R.id.empty_Tv);

        progressBar = (ProgressBar) findViewById(R.id.loading_progress);
        //激活下拉刷新
        listView.setPullRefreshEnable(true);
        // Load-more stays off until a load returns at least one customer; the loaders enable it
        // only when customerList is non-empty.
        listView.setPullLoadEnable(false);
        //--searchBar
        searchView = (SimpleSearchView) findViewById(R.id.custom_searchView);
        findViewById(R.id.search_imageView).setOnClickListener(this);
        titleLayout = (TitleLayout) findViewById(R.id.Rl_TitleLayout);
        // Close opens the main screen without finishing this one, and the third right button opens
        // customer creation. That button starts visible, and loadSwitchState may hide it later.
        titleLayout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(ChooseCustomerActivity.this, MainActivity.class));
            }
        }).setRight3Image(R.mipmap.add_bg).setRight3Visible(true).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                Intent intent = new Intent();
                intent.setClass(ChooseCustomerActivity.this, CreateDynamicCustomerActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Pairs with the enter animation set in onCreate, so the screen slides out the opposite
        // way.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected void launchLogin() {
        // Finishing after starting login keeps Back from returning to this screen.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_imageView:
                // The keyboard is hidden first; the typed text is then stored in queryText so
                // refresh and load-more reuse it for later pages.
                hideKeyboard(v);
                queryText = searchView.getQueryText();
                startSearch(queryText);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        setContentView(R.layout.activity_choose_customer);
        initView();
        adapter = new CustomerChooseAdapter(ChooseCustomerActivity.this, customerList);
        listView.setAdapter(adapter);

        //--高级搜索
        setupSearchListeners();
        // Fetches the switch that decides whether the add-customer button stays visible; no
        // customer page is requested here.
        loadSwitchState(preferences.getServiceSpaceId(), preferences.getUserId());
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the loader's onSuccess clear customerList before adding, so a
        // refresh replaces rows rather than appending. isRefreshing makes startSearch ignore new
        // searches until onFinished clears it.
        pageIndex = 1;
        isRefreshing = true;
        if (isSearching)
            loadSearchResults(preferences.getServiceSpaceId(), queryText);
        else
            loadCustomers(preferences.getServiceSpaceId());
    }

    @Override
    public void onLoadMore() {
        // The guard drops repeat load-more events while one is in flight, and either loader's
        // onFinished clears loadingMore. pageIndex rises before the request, so the loader asks
        // for the next page, for example 2 after 1.
        if (!loadingMore) {
            loadingMore = true;
            pageIndex++;
            if (isSearching)
                loadSearchResults(preferences.getServiceSpaceId(), queryText);
            else
                loadCustomers(preferences.getServiceSpaceId());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //--重新加载客户列表第一页
        pageIndex = 1;
        // The first page is reloaded every time the screen returns to the front, including
        // straight after onCreate. A customer created on the add screen therefore shows on return.
        // An active search is reloaded as a search, otherwise the unfiltered list is loaded.
        if (isSearching)
            loadSearchResults(preferences.getServiceSpaceId(), queryText);
        else
            loadCustomers(preferences.getServiceSpaceId());
    }

    /**
     * 检查searchView是否有搜索值，有的话再去搜索，没有的话则提示输入。
     */
    private void startSearch(String text) {
        // Null or empty text only shows a hint toast. While isRefreshing is set, a search is
        // ignored.
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(ChooseCustomerActivity.this,getString(R.string.search_input_text),Toast.LENGTH_SHORT).show();
        } else if (!isRefreshing) {
            hideSearchKeyboard();
            // The old rows are cleared and load-more is disabled before the request, so unfiltered
            // paging cannot run during the search. onSuccess enables load-more again once results
            // are held.
            customerList.clear();
            listView.setPullLoadEnable(false);
            isSearching = true;
            pageIndex = 1;
            loadSearchResults(preferences.getServiceSpaceId(), text);
        }

    }

    /**
     * Ends both the header and the footer spinner, whichever one started, and sets the
     * refresh-time label to a fixed text rather than a clock time.
     */
    private void stopRefreshing() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime("刚刚");

    }

    //--Load Data
    private void loadCustomers(String serviceSapceId) {
        // serviceSapceId is appended straight after the prefix, so the prefix must end where that
        // value belongs. The network id, the network type and the paging pair follow; page 2 ends
        // in &pageSize=20&pageIndex=2.
        String url = ConstantValue.getCustomersUrl + serviceSapceId + "&serviceNetworkID=" + preferences.getServiceNetworkId() + "&serviceNetworkType=" + preferences.getServiceNetworkType() + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex;
        listView.setVisibility(View.VISIBLE);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Page 1 means a fresh load, so the old rows are dropped only when a reply
                // arrives; later pages append.
                if (pageIndex == 1) {
                    customerList.clear();
                }
                LogUtils.log("ChooseCustomerActivity", "获取客户result：" + result);
                if (result != null) {
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(result);

                        // ResultCode 0 means data: the whole reply is parsed again with Gson into
                        // CustomerInfo, and its ResultValue rows are appended.
                        if (obj.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            CustomerInfo info = gson.fromJson(result, CustomerInfo.class);
                            List<CustomerInfo.CustomerMessage> messages = info.getResultValue();
                            customerList.addAll(messages);
                            listView.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                        } else if (obj.getInt("ResultCode") != 0 && loadingMore) {
                            Toast.makeText(ChooseCustomerActivity.this, R.string.no_more_data, Toast.LENGTH_SHORT).show();
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                        // Load-more is on exactly when at least one customer is held, whatever
                        // code came back.
                        if (customerList.size() == 0) {
                            listView.setPullLoadEnable(false);
                        } else {
                            listView.setPullLoadEnable(true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // On unparseable JSON the rows already shown stay; the empty layout
                        // appears only when nothing is loaded.
                        if (customerList.size() == 0) {
                            listView.setPullLoadEnable(false);
                            emptyLayout.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The adapter is redrawn here once per request, and both flags are cleared so the
                // next refresh, search or load-more is accepted; if loadingMore stayed true,
                // onLoadMore would ignore every later pull.
                progressBar.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                loadingMore = false;
                isRefreshing = false;
                stopRefreshing();
            }
        });
    }

    /**
     * 加载高级搜索开关，根据结果控制标题栏右侧按钮是否显示
     */
    private void loadSwitchState(String serviceSpaceID, String userID) {

        // Code 0 keeps the add button shown and any other code hides it; unparseable JSON leaves
        // the visibility initView set, which is visible.
        String url = ConstantValue.loadAdvanceSwitch + serviceSpaceID + "&userId=" + userID;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(result);
                        if (obj.getInt("ResultCode") == 0) {
                            titleLayout.setRight3Visible(true);
                        } else {
                            titleLayout.setRight3Visible(false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        });
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The second call hides the keyboard against the clicked view's window, whatever state the
        // toggle left.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    private void loadSearchResults(String serviceSpaceId, String queryText) {
        // Uri.encode percent-escapes the search text, so spaces or '&' stay inside the searchKey
        // value; for example, a&b is sent as a%26b. isTopExact=1 goes with every search request.
        String url = ConstantValue.getCustomersBySearchKeyUrl + "serviceSpaceId=" + serviceSpaceId + "&serviceNetworkID=" + preferences.getServiceNetworkId() + "&serviceNetworkType=" + preferences.getServiceNetworkType() + "&searchKey=" + Uri.encode(queryText) + "&isTopExact=1&pageSize=" + pageSize + "&pageIndex=" + pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The reply is handled as in loadCustomers: page 1 replaces the rows, a non-zero
                // code during load-more only shows a toast, and load-more is on whenever any row
                // is held.
                if (pageIndex == 1) {
                    customerList.clear();
                }

                if (result != null) {
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(result);

                        if (obj.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            CustomerInfo info = gson.fromJson(result, CustomerInfo.class);
                            List<CustomerInfo.CustomerMessage> messages = info.getResultValue();
                            customerList.addAll(messages);
                            listView.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                        } else if (obj.getInt("ResultCode") != 0 && loadingMore) {
                            Toast.makeText(ChooseCustomerActivity.this, R.string.no_more_data, Toast.LENGTH_SHORT).show();
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                        if (customerList.size() == 0) {
                            listView.setPullLoadEnable(false);
                        } else {
                            listView.setPullLoadEnable(true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (customerList.size() == 0) {
                            listView.setPullLoadEnable(false);
                            emptyLayout.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                // Clears the same state as loadCustomers' onFinished, with the spinners stopped
                // before the flags are reset.
                stopRefreshing();
                loadingMore = false;
                isRefreshing = false;
            }

        });


    }


    /**
     * 设置高级搜索搜索框相关的监听
     */
    private void setupSearchListeners() {
        // Submitting from the keyboard stores the text and routes it through startSearch's checks.
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                queryText = query;
                startSearch(query);
                return false;
            }
        });

        searchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //－－搜索输入框内容为空时，重新加载第一页
                if (s != null && s.length() == 0) {
                    customerList.clear();
                    isSearching = false;
                    pageIndex = 1;
                    loadCustomers(preferences.getServiceSpaceId());
                }
            }
        });

        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Makes the same empty-text and refresh checks as startSearch, but this path also
                // shows the progress bar and does not hide the keyboard.
                if (TextUtils.isEmpty(query)) {
                    Toast.makeText(ChooseCustomerActivity.this, getString(R.string.search_input_text), Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (isRefreshing) {
                    return false;
                }
                isSearching = true;
                pageIndex = 1;
                customerList.clear();
                queryText = query;
                listView.setPullLoadEnable(false);
                progressBar.setVisibility(View.VISIBLE);
                loadSearchResults(preferences.getServiceSpaceId(), queryText);
                return false;
            }
        });

        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Deleting the query works like clearing the box: the unfiltered list loads from
                // page 1, with load-more off until that page returns rows.
                customerList.clear();
                isSearching = false;
                pageIndex = 1;
                listView.setPullLoadEnable(false);
                loadCustomers(preferences.getServiceSpaceId());
            }
        });
    }

    /**
     * 隐藏搜索输入框的键盘
     */
    private void hideSearchKeyboard() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchView.getEdit_searchInput().getWindowToken(), 0);
    }
}
