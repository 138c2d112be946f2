/*
 * Lists the accessories held by the current user, 20 per page, optionally filtered by a search
 * key. onCreateView sends no request. The list fills when onJustDoIt gets true, on pull-to-refresh
 * or through the search hooks, and each of these resets pageIndex to 1 and clears accessoryItems
 * before loadAccessories. Unlike the other lists in these files, onLoadMore raises pageIndex
 * before the request and onError lowers it again, so it holds the page last asked for. Rows are
 * appended to accessoryItems, the adapter's list, and the empty layout and pull-to-load switch
 * follow what each page returns.
 */
package com.elneto.esh.fragment.accessory;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.AccessoryAdpter;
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
 * 描    述：我的配件列表
 */
public class MyAccessoryFragment extends BaseFragment implements XListView.IXListViewListener, View.OnClickListener {
    private XListView listView;
    /**
     * The list given to the adapter; rows are appended only from a non-empty page with ResultCode
     * 0, and the adapter is notified right then.
     */
    private List<AccessoryItemDetail> accessoryItems = new ArrayList<>();
    private AccessoryAdpter adapter;
    private Preferences preferences;
    private ProgressBar progressBar;
    private LinearLayout emptyLayout;//为空图片布局
    /**
     * Changed only when offline, to the no-network drawable inside emptyLayout's screen.
     */
    private ImageView errorImage;
    private SimpleSearchView searchView;
    /**
     * Empty means unfiltered; reused by refresh, load-more and onJustDoIt so paging stays within
     * the current filter.
     */
    private String searchKey = "";
    private TextView hintText;//输入关键字的错误提示框
    /**
     * Holds the page most recently requested, not the next one; 1 is the first page.
     */
    private int pageIndex = 1;//请求新数据的索引

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before onCreateView, so it exists before any load can run.
        preferences = new Preferences(getActivity());
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_accessory_my_, null);
        bindViews(view);
        adapter = new AccessoryAdpter(getActivity(), accessoryItems);
        listView.setAdapter(adapter);
        // A newly created view starts with an empty list, and the next onJustDoIt, refresh or
        // search fills it.
        accessoryItems.clear();
        setupSearchListeners();
        return view;
    }


    @Override
    public void onJustDoIt(boolean canDoIt) {
        super.onJustDoIt(canDoIt);
        LogUtils.log("TAG", "MyAccessoryFragment-onResume-canDoIt:" + canDoIt);
        // onCreateView does not load, so when the base class passes true this is the normal way
        // the list first fills.
        if (canDoIt == true) {
            pageIndex = 1;
            accessoryItems.clear();
            loadAccessories(searchKey);
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        accessoryItems.clear();
        loadAccessories(searchKey);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request. For example, with pages 1 and 2 loaded, pageIndex goes to 3
        // and page 3 is requested; if that fails, onError sets it back to 2, so the next load-more
        // asks for 3 again.
        pageIndex++;
        loadAccessories(searchKey);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The search icon takes the box's current text, so a search works without a keyboard
            // submit.
            case R.id.iv_accessoryapplication_search:
                searchKey = searchView.getQueryText();
                searchAccessories(searchKey);
                break;
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchView.getEdit_searchInput().getWindowToken(), 0);
    }

    private void searchAccessories(String searchKey_para){
        // An empty key shows a toast and leaves the list and pageIndex unchanged.
        if(TextUtils.isEmpty(searchKey_para)){
            Toast.makeText(getActivity(), R.string.search_noKey, Toast.LENGTH_SHORT).show();
        }else {
            hideKeyboard();
            LogUtils.log("MyAccessoryFragment","quertText："+searchKey_para);
            accessoryItems.clear();
            pageIndex = 1;
            loadAccessories(searchKey_para);
        }
    }

    private void setupSearchListeners(){
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                pageIndex = 1;
                searchAccessories(searchKey);
                return false;
            }
        });
        //搜索框尾部删除按钮
        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                searchKey = "";
                pageIndex = 1;
                accessoryItems.clear();
                loadAccessories(searchKey);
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
                // Emptying the field by any means drops the filter and reloads page 1 of the full
                // list.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    accessoryItems.clear();
                    loadAccessories(searchKey);
                }
            }
        });
    }

    private void bindViews(View view) {
        progressBar = (ProgressBar) view.findViewById(R.id.pb_accessoryfraglist);
        listView = (XListView) view.findViewById(R.id.lv_accessoryfraglist);
        searchView = (SimpleSearchView) view.findViewById(R.id.stv_accessoryapplication_my);
        view.findViewById(R.id.iv_accessoryapplication_search).setOnClickListener(this);
        // Refresh and load-more gestures call back into onRefresh and onLoadMore on this fragment.
        listView.setXListViewListener(this);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        emptyLayout= (LinearLayout) view.findViewById(R.id.ll_empty);
        errorImage = (ImageView) view.findViewById(R.id.iv_error);
        hintText = (TextView) view.findViewById(R.id.tv_searchHintText);


    }


    /**
     * 描    述：网络请求，获取我的配件列表
     */
    private void loadAccessories(String searchKey_load) {
        if (CommonUtil.isNetworkAvailable(getActivity())) {
            // The page size is fixed at 20 in the URL. pageIndex is read from the field when the
            // request is built, so callers set it before calling. The search key is URI-encoded.
            String url = "http://app.service.example/newapi/Accessory/GetAccessoriesByUserId?serviceSpaceId=" + preferences.getStringValue("ServiceSpaceID")
                    + "&serviceNetworkId=" + preferences.getStringValue("ServiceNetworkID")
                    + "&userId=" + preferences.getUserId()
                    + "&searchKey=" + Uri.encode(searchKey_load)
                    + "&pageIndex=" + pageIndex
                    + "&pageSize=20";
            LogUtils.log("TAG", "获取配件url" + url);
            HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    // Undoes the increment from onLoadMore but never goes below 1; a failed
                    // refresh leaves pageIndex at 1.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                }

                @Override
                public void onFinished() {
                    super.onFinished();
                    // Both indicators are stopped whichever gesture started the request.
                    listView.stopLoadMore();// 停止加载更多
                    listView.stopRefresh();// 停止刷新
                    listView.setRefreshTime(getResources().getString(R.string.refresh_time));
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(String response) {
                    super.onSuccess(response);
                    LogUtils.log("TAG", "获取配件的结果是：" + response);
                    JSONObject json = null;
                    List<AccessoryItemDetail> items;
                    try {
                        json = new JSONObject(response);
                        if (json.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            AccessoryResult result = gson.fromJson(response, AccessoryResult.class);
                            items = result.getResultValue();
                            // An empty page 1 shows the empty layout and turns off pull-to-load.
                            // An empty later page keeps the rows and leaves pull-to-load on. A
                            // null list changes nothing.
                            if(items !=null && items.size()==0){
                                if(pageIndex == 1){
                                    emptyLayout.setVisibility(View.VISIBLE);
                                    listView.setPullLoadEnable(false);
                                }else{
                                    emptyLayout.setVisibility(View.GONE);
                                    listView.setPullLoadEnable(true);
                                }
                            }else if(items != null && items.size()>0){
                                emptyLayout.setVisibility(View.GONE);
                                listView.setPullLoadEnable(true);
                                accessoryItems.addAll(items);
                                adapter.notifyDataSetChanged();
                            }

                        } else {
                            // ResultCode -1 is treated like an empty page, plus a "no more data"
                            // toast when paging. Other non-zero codes change nothing on screen.
                            if (json.getInt("ResultCode") == -1) {
                                if (pageIndex == 1) {
                                    emptyLayout.setVisibility(View.VISIBLE);
                                    listView.setPullLoadEnable(false);
                                } else {
                                    emptyLayout.setVisibility(View.GONE);
                                    listView.setPullLoadEnable(true);
                                    CommonUtil.showToastText(getActivity(),"没有更多数据");
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed body is only printed; rows and visibility are left as they
                        // were.
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // Offline, no request is made: the empty layout appears with the no-network image and
            // pull-to-load is turned off, while pull-to-refresh stays enabled.
            Toast.makeText(getActivity(),R.string.noNet,Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            listView.setPullLoadEnable(false);
            errorImage.setImageResource(R.drawable.wuwangluo);
        }
    }
}
