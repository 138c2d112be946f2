/*
 * Lets the user pick several customer records from a paged, searchable list and hands the picked
 * records back to the caller as the result. Records chosen earlier arrive in the starting intent,
 * are marked checked and seed selectedList. loadCustomers then fetches 20 records per page into
 * customerMessages, and when each request finishes refreshCheckedState re-marks any loaded record
 * whose ID is in selectedList. Searching, clearing the search box and pulling to refresh reset
 * pageIndex to 1 and empty customerMessages before reloading, while loading more keeps them. Item
 * clicks toggle records in and out of selectedList, and the title's right text returns that list
 * under "Data".
 */
package com.elneto.esh.activity.application.product.serviceplan;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.product.serviceplan.PlanChooseCustomerAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.product.serviceplan.PlanCustomerBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 制定服务计划-多选客户 页面
 */

public class ChooseCustomerMultipleActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    private PlanChooseCustomerAdapter adapter;
    /**
     * Set true by onLoadMore and reset only by onRefresh; it chooses between the no-more-data
     * toast and the empty view on a failed result, and between stopLoadMore and stopRefresh.
     */
    private boolean loadingMore;
    /**
     * Next page to request, starting at 1; loadCustomers advances it only after a page comes back
     * with at least one record.
     */
    private int pageIndex = 1;
    private List<PlanCustomerBean.CustomerMessage> customerMessages = new ArrayList<>();
    private String searchKey = "";
    /**
     * Replaced in initData by the intent extra, which may be null.
     */
    private List<PlanCustomerBean.CustomerMessage> checkedList= new ArrayList<>();
    private String customerId;
    /**
     * Records the user has picked, matched to list rows by ID; searches and refreshes only clear
     * customerMessages, so picks survive them and are returned as the result.
     */
    private ArrayList<PlanCustomerBean.CustomerMessage> selectedList = new ArrayList<>();

    @BindView(R.id.mSimpleSearchView)
    SimpleSearchView mSimpleSearchView;
    @BindView(R.id.rlSearchTitle)
    LinearLayout rlSearchTitle;
    @BindView(R.id.mListProductFile)
    XListView mListProductFile;
    @BindView(R.id.tl)
    TitleLayout tl;


    @Override
    public void initData() {
        customerId = getIntent().getStringExtra("mCustomerIdFlag");
        // The caller's earlier picks are marked checked and copied into selectedList, so they show
        // ticked and are returned again unless the user unticks them.
        checkedList = (List<PlanCustomerBean.CustomerMessage>) getIntent().getSerializableExtra("checked_device_flag");
        if (checkedList != null) {
            for (PlanCustomerBean.CustomerMessage serviceType : checkedList) {
                serviceType.setChecked(true);
            }
            selectedList.addAll(checkedList);
        }
        // The request's onFinished reaches refreshCheckedState, which uses adapter, so the adapter
        // built in initView must exist by the time the response arrives.
        loadCustomers(customerId, searchKey);
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setRightTextVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                })
                .setOnRightTextListener(new TitleLayout.OnRightTextListener() {
                    @Override
                    public void onRightTextClick() {
                        // Confirming with nothing picked only shows a toast asking the user to
                        // choose a customer record, and the screen stays open.
                        if (selectedList.size() == 0){
                            showToast("请选择客户档案");
                            return;
                        }
                        Intent intent = new Intent();
                        // The whole list goes back under the key "Data" with RESULT_OK for the
                        // caller to read from its activity result.
                        intent.putExtra("Data",selectedList);
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                });
        // The adapter gets customerMessages itself; both pull gestures are on and reach onRefresh
        // and onLoadMore through this listener.
        adapter = new PlanChooseCustomerAdapter(this, customerMessages);
        mListProductFile.setAdapter(adapter);
        mListProductFile.setPullRefreshEnable(true);
        mListProductFile.setPullLoadEnable(true);
        mListProductFile.setXListViewListener(this);
    }

    @Override
    public void addListneer() {
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                searchCustomers(searchKey);
                return false;
            }
        });

        mSimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Reads the query from the view's own text rather than from the submitted
                // argument.
                searchKey = mSimpleSearchView.getQueryText();
                searchCustomers(searchKey);
                return false;
            }
        });

        // Clearing the box restarts from page 1 with no key and an empty list, leaving
        // selectedList as it is.
        mSimpleSearchView.setOnQueryDeleteListener(() -> {
            searchKey = "";
            pageIndex = 1;
            customerMessages.clear();
            loadCustomers(customerId, searchKey);
        });
        mListProductFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions are one ahead of customerMessages, so position - 1 is the record
                // index; row 1 maps to customerMessages.get(0).
                if (selectedList.size() == 0) {
                    customerMessages.get(position - 1).setChecked(true);
                    selectedList.add(customerMessages.get(position - 1));
                    adapter.setData(customerMessages);
                }else {
                    // Toggle by ID: if the tapped record's ID is already in selectedList it is
                    // unticked, removed and the method returns; otherwise it is ticked and added.
                    // Example: with picks A and B, tapping the row with ID B removes index 1 and
                    // leaves A.
                    for (int i = 0;i < selectedList.size();i++){
                        if (customerMessages.get(position - 1).getID()
                                .equals(selectedList.get(i).getID())){
                            customerMessages.get(position - 1).setChecked(false);
                            selectedList.remove(i);
                            adapter.setData(customerMessages);
                            return;
                        }
                    }
                    customerMessages.get(position - 1).setChecked(true);
                    selectedList.add(customerMessages.get(position - 1));
                    adapter.setData(customerMessages);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_customer_multiple;
    }

    @Override
    public void onLoadMore() {
        loadingMore = true;
        loadCustomers(customerId, searchKey);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        customerMessages.clear();
        searchKey = "";
        loadingMore = false;
        loadCustomers(customerId, searchKey);

    }

    /**
     * Only ever sets checked, never clears it; unticking happens in the click handler. The nested
     * loop costs rows times picks, e.g. 40 rows and 5 picks give 200 ID comparisons.
     */
    private void refreshCheckedState() {
        for (PlanCustomerBean.CustomerMessage message : customerMessages) {
            for (PlanCustomerBean.CustomerMessage messageChecked : selectedList) {
                if (message.getID().equals(messageChecked.getID())) {
                    message.setChecked(true);
                }
            }
        }
        adapter.setData(customerMessages);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the query from the stored service space and network values, page size 20, the current
     * pageIndex and the search key; Uri.encode keeps spaces or & in the key from breaking the
     * query string.
     */
    private void loadCustomers(String operationKey, final String searchKey) {
        String url = ConstantValue.getCustomersBySearchKeyUrl + "serviceSpaceId=" + getPreferences().getServiceSpaceId() +
                "&serviceNetworkID=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&pageSize=20" + "&pageIndex=" + pageIndex + "&isTopExact=1"
                + "&searchKey=" + Uri.encode(searchKey);
        // The list stays hidden during the request and onFinished decides whether to show it
        // again.
        mListProductFile.setVisibility(View.GONE);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int ResultCode = jsonObject.getInt("ResultCode");
                    if (ResultCode == 0) {
                        String result = json;
                        Gson gson = new Gson();
                        PlanCustomerBean planCustomerBean = gson.fromJson(result, PlanCustomerBean.class);
                        List<PlanCustomerBean.CustomerMessage> resultValue = planCustomerBean.getResultValue();
                        // An empty or missing page leaves pageIndex unchanged, so the next
                        // load-more asks for the same page again.
                        if (resultValue != null && resultValue.size() > 0) {
                            customerMessages.addAll(resultValue);
                            pageIndex++;
                        }
                    } else if (ResultCode != 0 && loadingMore) {//加载更多时请求失败
                        Toast.makeText(mContext, R.string.no_more_data, Toast.LENGTH_SHORT).show();
                    } else {//首次加载失败就显示没数据的页面
                        showEmptyView();
                        mListProductFile.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();

                // Visibility follows the whole accumulated list rather than this response, so a
                // failed load-more keeps earlier rows on screen.
                if (customerMessages.size() > 0) {
                    hideEmptyView();
                    mListProductFile.setVisibility(View.VISIBLE);
                } else {
                    showEmptyView();
                    mListProductFile.setVisibility(View.GONE);
                }

                // Re-marks picks on newly loaded rows and pushes customerMessages to the adapter
                // after the response is handled.
                refreshCheckedState();

                // Stops whichever spinner loadingMore says is active, then stamps the refresh
                // time.
                if (loadingMore) {
                    mListProductFile.stopLoadMore();
                } else {
                    mListProductFile.stopRefresh();
                }
                mListProductFile.setRefreshTime(getResources().getString(R.string.refresh_just_now));
            }
        });
    }

    private void searchCustomers(String key) {

        // An empty key only prompts for a keyword; a non-empty one hides the keyboard and restarts
        // from page 1 with an empty list.
        if (TextUtils.isEmpty(key)) {
            Toast.makeText(mContext, mContext.getString(R.string.input_search_keyword), Toast.LENGTH_SHORT).show();
        } else {
            hideKeyboard();
            customerMessages.clear();
            pageIndex = 1;
            loadCustomers(customerId, searchKey);
        }
    }

    /**
     * 隐藏软件键盘
     */
    private void hideKeyboard() {
        // With no context nothing is done.
        if (mContext != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(mSimpleSearchView.getEdit_searchInput().getWindowToken(), 0);
        }
    }
}
