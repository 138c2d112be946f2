/*
 * Pages through the customers of the current service space, optionally filtered by a search key,
 * and shows a create-customer button when the server allows it. Three flags coordinate the
 * requests: searching picks searchCustomers or loadCustomers, requesting blocks a new search while
 * one is running, and loadingMore blocks a second page request; each request's onFinished clears
 * the last two. Whenever the list restarts (on resume, refresh, a new search or an emptied query),
 * pageIndex goes back to 1 and customers is cleared, load-more increments pageIndex, and each
 * successful page is appended to customers, which the adapter reads. The service space, network
 * id, network type and user id all come from Preferences.
 */
package com.elneto.esh.activity;

import android.content.Context;
import android.content.Intent;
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
import com.elneto.esh.activity.workorder.CreateDynamicCustomerActivity;
import com.elneto.esh.adapter.CustomerChooseAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.domain.CustomerInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseCustomerActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {
    private XListView customerList;
    private SimpleSearchView searchView;
    private String searchKey;
    private CustomerChooseAdapter adapter;
    private List<CustomerInfo.CustomerMessage> customers = new ArrayList<>();
    /**
     * pageIndex is 1-based and read when the URL is built; after two load-mores the request
     * carries pageIndex=3 with pageSize=20.
     */
    private int pageSize = 20;
    private int pageIndex = 1;
    /**
     * True after a non-empty query is submitted; refresh, load-more and resume then reuse
     * searchKey instead of loading the unfiltered list.
     */
    private boolean searching;
    /**
     * Set by onLoadMore and cleared in onFinished, so repeated load-more triggers before a
     * response cannot advance pageIndex twice.
     */
    private boolean loadingMore;
    private ProgressBar progressBar;
    private LinearLayout emptyLayout;
    private ImageView emptyImage;
    private TextView titleText;
    /**
     * Set when a search or a refresh starts and cleared in onFinished; while it is true, new
     * search submissions are dropped.
     */
    private boolean requesting;
    private ImageView createButton;
    private Preferences preferences;

    private void initView() {
        // Created first because onCreate reads it for checkCanCreateCustomer and every request
        // reads ids from it.
        preferences = new Preferences(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        createButton = (ImageView) findViewById(R.id.iv_create_credential);
        customerList = (XListView) findViewById(R.id.lv_customer);
        customerList.setXListViewListener(this);
        emptyLayout = (LinearLayout) findViewById(R.id.layout_customer_nodata);
        emptyImage = (ImageView) findViewById(R.id.iv_customer_nodata);
        titleText = (TextView) findViewById(R.id.tv_customer_title);
        progressBar = (ProgressBar) findViewById(R.id.pb_customer);
        customerList.setPullRefreshEnable(true);
        customerList.setPullLoadEnable(true);
        searchView = (SimpleSearchView) findViewById(R.id.searchview);
        createButton.setOnClickListener(this);
        // This view acts as the search button: onClick takes the current query text and runs
        // search.
        findViewById(R.id.tv_cacnel).setOnClickListener(this);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected void launchLogin() {
        //启动到登录页面
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                hideKeyboard(v);
                finish();
                break;
            case R.id.iv_create_credential:
                Intent intent =new Intent();
                intent.setClass(this,CreateDynamicCustomerActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_cacnel:
                hideKeyboard(v);
                // Uses whatever text is in the box at click time, so the query does not need to
                // have been submitted.
                searchKey = searchView.getQueryText();
                search(searchKey);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        setContentView(R.layout.activity_choose_customer);
        initView();
        adapter = new CustomerChooseAdapter(this, customers);
        customerList.setAdapter(adapter);
        setupSearch();
        // Runs after the layout is set, so the create button keeps its layout visibility until
        // this response arrives.
        checkCanCreateCustomer(preferences.getServiceSpaceId(), preferences.getUserId());
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        customers.clear();
        // Marking a request as running makes a search submitted during the refresh get ignored
        // until onFinished.
        requesting = true;
        if (searching) {
            searchCustomers(preferences.getServiceSpaceId(), searchKey);
        } else {
            loadCustomers(preferences.getServiceSpaceId());
        }
    }

    @Override
    public void onLoadMore() {
        // The guard makes each completed request advance by one page: pageIndex goes from 1 to 2
        // once, however often the footer fires before the response.
        if (!loadingMore) {
            loadingMore = true;
            pageIndex++;
            if (searching) {
                searchCustomers(preferences.getServiceSpaceId(), searchKey);
            } else {
                loadCustomers(preferences.getServiceSpaceId());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        customers.clear();
        pageIndex = 1;
        // Also runs right after onCreate, so it performs the first load; search mode is kept, so
        // returning from the create screen re-runs the current search from page 1.
        if (searching) {
            searchCustomers(preferences.getServiceSpaceId(), searchKey);
        } else {
            loadCustomers(preferences.getServiceSpaceId());
        }
    }

    private void setupSearch() {
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                search(query);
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
                // When the text becomes empty, search mode is left and page 1 of the unfiltered
                // list is loaded; this path does not check requesting.
                if (s != null && s.length() == 0) {
                    customers.clear();
                    searching = false;
                    pageIndex = 1;
                    loadCustomers(preferences.getServiceSpaceId());
                }
            }
        });
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query only shows a toast, and a submit while a request is running is
                // ignored; otherwise the list restarts at page 1 in search mode.
                if (TextUtils.isEmpty(query)) {
                    Toast.makeText(ChooseCustomerActivity.this, getString(R.string.key_empty), Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (requesting) {
                    return false;
                }
                requesting = true;
                searching = true;
                customers.clear();
                pageIndex = 1;
                searchKey = query;
                // Shown only for submitted searches; onFinished hides it.
                progressBar.setVisibility(View.VISIBLE);
                searchCustomers(preferences.getServiceSpaceId(), searchKey);
                return false;
            }

        });
        // Deleting the query resets the screen the same way as emptying the text field.
        searchView.setOnQueryDeleteListener(() -> {
            customers.clear();
            searching = false;
            pageIndex = 1;
            loadCustomers(preferences.getServiceSpaceId());
        });
    }

    private void hideSearchKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchView.getEdit_searchInput().getWindowToken(), 0);
    }

    private void finishRefresh() {
        customerList.stopRefresh();
        customerList.stopLoadMore();
        customerList.setRefreshTime("刚刚");
    }

    /**
     * pageSize and pageIndex are read from the fields at call time, so callers set pageIndex
     * before calling; only searchKey goes through encodeQueryValue, and the other values are
     * appended as they are.
     */
    private void searchCustomers(String serviceSpaceId, String searchKey) {
        String searchUrl = "http://api.aftersales.example/newapi/Customer/GetCustomersBySearchKey?serviceSpaceId=" + serviceSpaceId
                + "&serviceNetworkID=" + preferences.getServiceNetworkId() + "&serviceNetworkType=" + preferences.getServiceNetworkType()
                + "&searchKey=" + encodeQueryValue(searchKey) + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex;
        HttpRequestUtils.httpGet(searchUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                finishRefresh();
                // Both guards are released here whatever the outcome, so a new search or page
                // request can start after any reply.
                loadingMore = false;
                requesting = false;
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("TAG", "搜索结果result：" + result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            CustomerInfo customerInfo = new Gson().fromJson(result, CustomerInfo.class);
                            List<CustomerInfo.CustomerMessage> resultValue = customerInfo.getResultValue();
                            // Appends without clearing, since page 1 callers have already emptied
                            // customers; on page 2 the new rows go after the first 20.
                            customers.addAll(resultValue);
                            customerList.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                        } else {
                            // A non-zero ResultCode on a first-page request shows the empty
                            // layout; during a load-more it shows the load_done toast and keeps
                            // the rows already loaded, so a non-zero code for page 3 only toasts.
                            if (resultCode == 0 || !loadingMore) {
                                emptyLayout.setVisibility(View.VISIBLE);
                                customerList.setVisibility(View.GONE);
                            } else {
                                Toast.makeText(ChooseCustomerActivity.this, R.string.load_done, Toast.LENGTH_SHORT).show();
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A body that cannot be parsed switches to the empty layout only when no
                        // rows have been loaded; otherwise the earlier pages stay visible.
                        if (customers.size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            customerList.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Same paging and result handling as searchCustomers but without a search key; making the list
     * visible before the request undoes an earlier empty state.
     */
    private void loadCustomers(String serviceSpaceId) {
        String getCustomerUrl = "http://api.aftersales.example/newapi/Customer/GetCustomers?serviceSpaceId=" + serviceSpaceId
                + "&serviceNetworkID=" + preferences.getServiceNetworkId() + "&serviceNetworkType=" + preferences.getServiceNetworkType()
                + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex;
        customerList.setVisibility(View.VISIBLE);
        HttpRequestUtils.httpGet(getCustomerUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                loadingMore = false;
                requesting = false;
                finishRefresh();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("ChooseCustomerActivity", "获取客户result：" + result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            CustomerInfo customerInfo = new Gson().fromJson(result, CustomerInfo.class);
                            List<CustomerInfo.CustomerMessage> resultValue = customerInfo.getResultValue();
                            customers.addAll(resultValue);
                            customerList.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);

                        } else {
                            if (resultCode == 0 || !loadingMore) {
                                emptyLayout.setVisibility(View.VISIBLE);
                                customerList.setVisibility(View.GONE);
                            } else {
                                Toast.makeText(ChooseCustomerActivity.this, R.string.load_done, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (customers.size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            customerList.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * A ResultCode of 0 shows the create button and any other code hides it; a null or unparsable
     * body leaves it as it was.
     */
    private void checkCanCreateCustomer(String serviceSpaceId, String fUserID) {
        String isCanCreateCustomerURL = "http://api.aftersales.example/newapi/Customer/IsCanCreateCustomer?serviceSpaceId=" + serviceSpaceId
                + "&userId=" + fUserID;
        LogUtils.log("TAG", "isCanCreateCustomer:" + isCanCreateCustomerURL);
        HttpRequestUtils.httpGet(isCanCreateCustomerURL, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("TAG", "isCanCreateCustomer-result:" + result);

                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            createButton.setVisibility(View.VISIBLE);
                        } else {
                            createButton.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Shared by the search button and the first submit listener: an empty query shows a toast, and
     * otherwise a page-1 search starts only when no request is running, with other calls silently
     * dropped.
     */
    private void search(String query) {
        if (TextUtils.isEmpty(query)) {
            Toast.makeText(this, getString(R.string.key_empty), Toast.LENGTH_SHORT).show();
        } else if (!requesting) {
            hideSearchKeyboard();
            customers.clear();
            searching = true;
            pageIndex = 1;
            requesting = true;
            searchCustomers(preferences.getServiceSpaceId(), query);
        }
    }

    /**
     * String.valueOf turns a null key into the text "null" instead of throwing; UTF-8 is a charset
     * every Java platform must support, so the checked exception is rethrown unchecked.
     */
    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Toggles the keyboard with HIDE_NOT_ALWAYS, then hides it for the clicked view's window;
     * hideSearchKeyboard instead uses only the search input's window.
     */
    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
