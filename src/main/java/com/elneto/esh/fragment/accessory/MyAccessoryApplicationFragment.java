/*
 * Shows the current user's stock orders, loaded page by page from the server and optionally
 * filtered by a search key. Pull-to-refresh, becoming visible again, a search, clearing the search
 * box and a set change flag in onJustDoIt all reset pageIndex to 1, empty accessoryItems and call
 * loadApplications. Load-more calls it with the current pageIndex. The async callback appends to
 * accessoryItems, the list given to the adapter, and onFinished redraws it. pageIndex moves
 * forward only after a page comes back with ResultCode 0, so it holds the next page to request.
 */
package com.elneto.esh.fragment.accessory;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.elneto.esh.adapter.MyAccessoryApplicationAdapter;
import com.elneto.esh.base.BaseFragment;
import com.elneto.esh.domain.AccessoryItemDetail;
import com.elneto.esh.domain.AccessoryResult;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描    述：我的领件申请
 */
public class MyAccessoryApplicationFragment extends BaseFragment implements XListView.IXListViewListener,View.OnClickListener {
    private XListView listView;
    /**
     * The list passed to the adapter in bindViews; this fragment only clears it and appends to it,
     * and onFinished then calls notifyDataSetChanged.
     */
    private List<AccessoryItemDetail> accessoryItems = new ArrayList<>();
    private ProgressBar progressBar;
    private MyAccessoryApplicationAdapter adapter;
    /**
     * Rows asked for per request, sent as the pageSize query parameter.
     */
    private int pageSize = 10;
    /**
     * 1-based index of the next page to fetch; onSuccess increments it after each page with
     * ResultCode 0, and every reload path sets it back to 1.
     */
    private int pageIndex = 1;
    /**
     * Sent unchanged as additionalPara; MyApprovalFragment calls the same query with 2.
     */
    private int additionalPara = 1;
    /**
     * True from onLoadMore until onFinished; it decides whether ResultCode -1 means "no more data"
     * (toast only) or an empty list (empty image shown).
     */
    private boolean isLoadingMore;
    private Preferences preferences;
    private ImageView emptyImage;
    private SimpleSearchView searchView;
    /**
     * Empty means no filter; it is URI-encoded into the request and kept across refresh and
     * load-more.
     */
    private String searchKey = ""; //搜索关键字

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // createView also starts the first request, so inflating this view queries the server at
        // once.
        return createView(inflater,container);
    }

    @Override
    public void onRefresh() {
        // Clearing before the reload makes the returned page 1 replace the list instead of being
        // appended to the old rows.
        pageIndex = 1;
        accessoryItems.clear();
        loadApplications(pageIndex,searchKey);
    }

    @Override
    public void onLoadMore() {
        // pageIndex is not increased here because the last successful onSuccess already did it;
        // after page 1 loads, pageIndex is 2, so this asks for page 2.
        isLoadingMore = true;
        loadApplications(pageIndex,searchKey);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // loadApplications reads the service IDs and the user id from preferences, so this has to
        // run before createView starts the first load.
        preferences = new Preferences(context);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //更新页面数据
        LogUtils.log("MyAccessoryApplicationF","onHiddenChanged--:"+hidden);
        // Only becoming visible triggers a reload; hiding does nothing. The current search key is
        // kept.
        if(hidden == false){    //可见
            pageIndex = 1;
            accessoryItems.clear();
            loadApplications(pageIndex,searchKey);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_accessoryapplication_search :
                // The search icon reads the text box directly, so it works without a keyboard
                // submit.
                searchKey = searchView.getQueryText();
                searchApplications(searchKey);
                break;
            default:
        }
    }


    //验证是否可以执行
    //isDeleteMyApplication:删除了直接申请单 true:可刷新
    //isCreateApplicationOrder:新增了直接申请单 true:可刷新
    @Override
    public void onJustDoIt(boolean canDoIt) {
        super.onJustDoIt(canDoIt);
        // Both flags are read and then set to false at once, so one delete or create causes a
        // single reload, even if onJustDoIt runs again.
        boolean isDeleteMyApplication = preferences.getBoolean("isDeleteMyApplication");   //删除了直接申请单 true:可刷新
        boolean isCreateApplicationOrder = preferences.getBoolean("isCreateApplicationOrder");   //新增了直接申请单 true:可刷新
        preferences.setBoolean("isCreateApplicationOrder",false);   //设值
        preferences.setBoolean("isDeleteMyApplication",false);  //设值

        LogUtils.log("MyAccessoryApplicationF","isDeleteMyApplication:"+ isDeleteMyApplication);
        LogUtils.log("MyAccessoryApplicationF","isCreateApplicationOrder:"+isCreateApplicationOrder);
        // A reload needs the base class to allow it and at least one flag to have been set.
        if(canDoIt == true && (isDeleteMyApplication||isCreateApplicationOrder)){   //更新页面数据
            pageIndex = 1;
            accessoryItems.clear();
            loadApplications(pageIndex,searchKey);
        }
    }


    /**
     * Submitting a query runs a filtered search, while the trailing delete button and emptying the
     * field both drop the filter and reload the full list from page 1.
     */
    private void setupSearchListeners(){
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                searchApplications(searchKey);
                return false;
            }
        });
        //搜索框尾部删除按钮
        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                pageIndex = 1;
                accessoryItems.clear();
                searchKey = "";
                loadApplications(pageIndex,searchKey);
            }
        });
        //搜索框内容清空时，重新加载全部数据
        searchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty field reloads; ordinary typing sends no request until the user
                // submits.
                if (s != null && s.length() == 0) {
                    pageIndex = 1;
                    accessoryItems.clear();
                    searchKey = "";
                    loadApplications(pageIndex,searchKey);
                }
            }
        });
    }

    /**
     * Uses the search input's window token to close the soft keyboard after a search.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchView.getEdit_searchInput().getWindowToken(), 0);
    }


    @NonNull
    public View  createView(LayoutInflater inflater, @Nullable ViewGroup container) {

        // attachToRoot is false because the fragment's container adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_accessory_application_my, container, false);

        // bindViews must run before the load and the listener setup, since both use the views and
        // the adapter it creates.
        bindViews(view);

        // The first call uses the initial pageIndex 1 and the empty searchKey, so it loads the
        // unfiltered first page.
        loadApplications(pageIndex,searchKey);

        setupSearchListeners();
        return view;
    }

    private void bindViews(View view) {

        listView = (XListView) view.findViewById(R.id.lv_accessoryapplication_my);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        emptyImage = (ImageView) view.findViewById(R.id.iv_empty);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_accessoryapplication_my);
        searchView = (SimpleSearchView) view.findViewById(R.id.stv_accessoryapplication_my);
        view.findViewById(R.id.iv_accessoryapplication_search).setOnClickListener(this);
        adapter = new MyAccessoryApplicationAdapter(getActivity(), accessoryItems);
        listView.setAdapter(adapter);
    }



    /**
     * Sends a GET request when the network is available and handles the answer in callbacks. The
     * page is taken from pageIndex_load, but success advances the field pageIndex. When offline,
     * no request is sent and the loading state is cleared here.
     */
    private void loadApplications(final int pageIndex_load, String searchKey_load) {
        if (CommonUtil.isNetworkAvailable(getActivity())) {
            // The space, network and user values come from preferences as they are; only the
            // search key goes through Uri.encode.
            String url = "http://app.service.example/newapi/Accessory/GetStockOrders?serviceSpaceId=" + preferences.getStringValue("ServiceSpaceID")
                    + "&serviceNetworkId=" + preferences.getStringValue("ServiceNetworkID")
                    + "&userId=" + preferences.getUserId()
                    + "&additionalPara=" + additionalPara
                    + "&pageSize=" + pageSize
                    + "&pageIndex=" + pageIndex_load
                    + "&searchkey=" + Uri.encode(searchKey_load);
            LogUtils.log("TAG", "获取我的申请url" + url);
            HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {


                // Ends the loading state and redraws the adapter, so the rows onSuccess appended
                // become visible here.
                @Override
                public void onFinished() {
                    super.onFinished();
                    isLoadingMore = false;
                    listView.stopRefresh();
                    listView.stopLoadMore();
                    listView.setRefreshTime(listView.getContext().getString(R.string.refresh_time));
                    progressBar.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onSuccess(String response) {
                    super.onSuccess(response);
                    LogUtils.log("TAG", "获取我的申请结果是：" + response);
                    JSONObject json = null;
                    try {
                        json = new JSONObject(response);
                        // The body is parsed twice: once as a JSONObject to read ResultCode, then
                        // by Gson into AccessoryResult for the rows.
                        if (json.getInt("ResultCode") == 0) {
                            List<AccessoryItemDetail> items;
                            Gson gson = new Gson();
                            AccessoryResult result = gson.fromJson(response, AccessoryResult.class);
                            items = result.getResultValue();

                            emptyImage.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);

                            accessoryItems.addAll(items);
                            // Advances the field, so the next onLoadMore asks for the following
                            // page. For example, page 1 succeeds and pageIndex becomes 2.
                            MyAccessoryApplicationFragment.this.pageIndex++;
                        } else {
                            // ResultCode -1 during load-more means the pages are used up, and only
                            // a toast appears. Any other non-zero code, or -1 on a fresh load,
                            // hides the list and shows the empty image.
                            if(isLoadingMore==true && json.getInt("ResultCode") ==-1){
                                Toast.makeText(getActivity(),"没有更多数据",Toast.LENGTH_SHORT).show();
                            }else {
                                emptyImage.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }

                        }
                    } catch (JSONException e) {
                        // A malformed body is only printed, and the list and empty image stay as
                        // they were.
                        e.printStackTrace();
                    }
                }
            });
        } else {

            // No callback will run, so the refresh and load-more indicators are stopped here, and
            // the empty image switches to the no-network drawable.
            Toast.makeText(getActivity(), R.string.noNet, Toast.LENGTH_SHORT).show();
            isLoadingMore = false;
            listView.stopRefresh();
            listView.stopLoadMore();
            progressBar.setVisibility(View.GONE);
            emptyImage.setVisibility(View.VISIBLE);
            emptyImage.setImageResource(R.drawable.wuwangluo);
        }
    }

    /**
     * An empty key only shows a toast and sends no request. Otherwise the keyboard is closed and
     * page 1 of the filtered list is loaded.
     */
    private void searchApplications(String searchKey_para){
        if(TextUtils.isEmpty(searchKey_para)){
            Toast.makeText(getActivity(), R.string.search_noKey, Toast.LENGTH_SHORT).show();
        }else {
            hideKeyboard();
            accessoryItems.clear();
            pageIndex = 1;
            loadApplications(pageIndex,searchKey_para);
        }
    }
}
