/*
 * Lists the current user's applications ten per page, with pull-to-refresh, load-more and a
 * keyword search. Every path ends in loadApplications. It builds a GET url from stored service
 * space, network and user ids plus the page and search key. On success it either replaces (page 1)
 * or appends to accessoryItems, and the adapter is notified in onFinished. pageIndex holds the
 * next page to request and searchKey the active filter. Refresh, search, clearing the search box,
 * reshowing the fragment and the flags read in onJustDoIt all restart from page 1. Load-more
 * reuses pageIndex as the last success advanced it.
 */
package com.elneto.esh.fragment.mine;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.mine.MyAccessoryApplicationAdapter;
import com.elneto.esh.base.BaseFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.common.AccessoryResult;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的呼件（披件）申请
 */
public class MyAccessoryApplicationFragment extends BaseFragment implements XListView.IXListViewListener , View.OnClickListener {

    private XListView listView;
    private ImageView emptyImage;
    private ProgressBar progressBar;
    private SimpleSearchView searchView;
    private MyAccessoryApplicationAdapter adapter;
    /**
     * Passed to the adapter's constructor; it is only cleared or appended to, never reassigned.
     */
    private List<AccessoryItemDetail> accessoryItems = new ArrayList<>();
    private int pageSize = 10;
    /**
     * Next page to request: every restart sets it to 1, and each successful page sets it to that
     * page + 1.
     */
    private int pageIndex = 1;
    private int additionalPara = 1;
    private String searchKey = "";
    /**
     * True only while a load-more request is running, so that a ResultCode of -1 is reported as
     * the end of the list rather than as an empty list.
     */
    private boolean loadingMore;

    private Preferences preferences;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Created here so it exists before onCreateView starts the first load, which reads the
        // stored ids.
        preferences = new Preferences(context);


    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_search) {
            // Stores the box text even when it is empty, in which case searchApplications refuses
            // to load.
            searchKey = searchView.getQueryText();
            searchApplications(searchKey);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.log("MyAccessoryApplicationF", "onHiddenChanged--:" + hidden);

        // Coming back into view reloads page 1 with the current search key; hiding does nothing.
        if (!hidden) {
            pageIndex = 1;
            loadApplications(pageIndex, searchKey);
        }
    }

    @Override
    public void onJustDoIt(boolean isFirst) {
        super.onJustDoIt(isFirst);

        boolean isDelete = preferences.getBoolean("isDeleteMyApplication");

        boolean isCreateAccessoryApplication = preferences.getBoolean("isCreateApplicationOrder");

        // Both flags are reset on every call, so a flag set while isFirst is false is consumed
        // without a reload.
        preferences.setBoolean("isCreateApplicationOrder", false);
        preferences.setBoolean("isDeleteMyApplication",false);

        if (isFirst) {
            if (isDelete || isCreateAccessoryApplication) {
                pageIndex = 1;
                loadApplications(pageIndex, searchKey);
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Unlike refresh, pageIndex is left as the last success set it, so this requests the
        // following page.
        loadingMore = true;
        loadApplications(pageIndex, searchKey);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadApplications(pageIndex, searchKey);
    }


    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchView.getEdit_searchInput().getWindowToken(), 0);
    }

    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_accessory_application_my, container, false);

        // Views must be found before the first load, because its callbacks and the offline branch
        // write to listView, progressBar and emptyImage.
        initViews(view);
        loadApplications(pageIndex, searchKey);
        bindSearchListeners();

        return view;
    }

    private void bindSearchListeners() {
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String queryText) {
                searchKey = queryText;
                searchApplications(searchKey);
                return false;
            }
        });

        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {

            @Override
            public void onDelete() {
                pageIndex = 1;
                searchKey = "";
                loadApplications(pageIndex, searchKey);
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
                // Emptying the box reloads the unfiltered first page, the same as the delete
                // listener above.
                if (s != null && s.length() == 0) {
                    pageIndex = 1;
                    searchKey = "";
                    loadApplications(pageIndex, searchKey);
                }
            }
        });
    }

    private void initViews(View view) {
        listView = (XListView) view.findViewById(R.id.listview_search_list);
        // Load-more stays off until a response leaves accessoryItems non-empty.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        emptyImage = (ImageView) view.findViewById(R.id.iv_empty_image);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_waiting);
        searchView = (SimpleSearchView) view.findViewById(R.id.searchView);

        view.findViewById(R.id.tv_search).setOnClickListener(this);

        adapter = new MyAccessoryApplicationAdapter(getActivity(), accessoryItems);
        listView.setAdapter(adapter);
    }

    /**
     * 获取呼件（披件）申请单
     */
    private void loadApplications(final int pageIndex, String searchKey) {
        if (CommonUtil.isNetworkAvailable(getActivity())) {
            // Example: with pageIndex 2 and key "a b", the url ends
            // "&pageSize=10&pageIndex=2&searchkey=a%20b". Uri.encode escapes only the key; the
            // stored ids are appended as they are.
            String url = ConstantValue.getStockOrdersUrl + "?serviceSpaceId=" + preferences.getStringValue("ServiceSpaceID") + "&serviceNetworkId=" + preferences.getStringValue("ServiceNetworkID")
                    + "&userId=" + preferences.getUserId() + "&additionalPara=" + additionalPara + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex + "&searchkey=" + Uri.encode(searchKey);

            LogUtils.log("TAG","获取我的申请url"+url);
            HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

                @Override
                public void onFinished() {
                    super.onFinished();
                    loadingMore = false;
                    listView.stopRefresh();
                    listView.stopLoadMore();
                    listView.setRefreshTime(listView.getContext().getString(R.string.refresh_just_now));
                    progressBar.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    // Checks the page that was requested, not the field, to decide whether to
                    // replace the list.
                    if (pageIndex == 1) {
                        accessoryItems.clear();
                    }
                    try {
                        JSONObject object = new JSONObject(result);
                        int resultCode = object.getInt("ResultCode");
                        if (resultCode  == 0) {
                            AccessoryResult accessoryResult = new Gson().fromJson(result, AccessoryResult.class);
                            // This local list shadows the field, which is why the field is reached
                            // through MyAccessoryApplicationFragment.this below.
                            List<AccessoryItemDetail> accessoryItems = accessoryResult.getResultValue();
                            emptyImage.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                            MyAccessoryApplicationFragment.this.accessoryItems.addAll(accessoryItems);
                            // Advances from the page this request asked for, so a page 1 response
                            // always makes the next request page 2.
                            MyAccessoryApplicationFragment.this.pageIndex = pageIndex + 1;
                        } else {
                            // A ResultCode of -1 during load-more keeps the rows shown and only
                            // shows a toast. Any other failure, or -1 on a refresh, hides the list
                            // and shows the empty image.
                            if (loadingMore && object.getInt("ResultCode") == -1) {
                                Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                            } else {
                                emptyImage.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }
                        }

                        // Load-more is offered only when there are loaded rows to continue from.
                        if (MyAccessoryApplicationFragment.this.accessoryItems.size() == 0) {
                            listView.setPullLoadEnable(false);
                        } else {
                            listView.setPullLoadEnable(true);
                        }
                    } catch (JSONException e) {
                        // A malformed response is only printed; the list keeps whatever clearing
                        // or appending happened before the exception.
                        e.printStackTrace();
                    }
                }
            });

        } else {
            // No request is sent, so the progress bar, list indicators and empty image are set here
            // rather than in onFinished.
            Toast.makeText(getActivity(), R.string.noNet, Toast.LENGTH_SHORT).show();
            loadingMore = false;
            listView.stopRefresh();
            listView.stopLoadMore();
            progressBar.setVisibility(View.GONE);
            emptyImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 检索呼件（披件）申请单
     */
    private void searchApplications(String searchKey) {
        // An empty key only shows the hint: nothing loads, and the current list and pageIndex stay
        // as they are.
        if (TextUtils.isEmpty(searchKey)) {
            Toast.makeText(getActivity(), R.string.search_hint, Toast.LENGTH_SHORT).show();
        } else {
            hideKeyboard();
            pageIndex = 1;
            loadApplications(pageIndex, searchKey);
        }
    }

}
