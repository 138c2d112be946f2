/*
 * Shows a paged list of stock orders from the same server query as MyAccessoryApplicationFragment,
 * but with additionalPara 2. Paging works the same way: load-more sends the current pageIndex, and
 * onSuccess raises it after a page with ResultCode 0. onCreateView sends no request.
 * onJustDoIt(true), pull-to-refresh, the search icon and the delete button each set pageIndex to
 * 1, clear approvalItems and call loadApprovals. Search runs only through the icon click, because
 * the only listener registered on the search box is the delete listener.
 */
package com.elneto.esh.fragment.accessory;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.common.AccessoryResult;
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

public class MyApprovalFragment extends BaseFragment implements View.OnClickListener,XListView.IXListViewListener{

    private XListView listView;
    /**
     * The list given to the adapter in bindViews; the callback appends to it and onFinished calls
     * notifyDataSetChanged.
     */
    private List<AccessoryItemDetail> approvalItems = new ArrayList<>();
    private ProgressBar progressBar;
    private MyAccessoryApplicationAdapter adapter;
    private int pageSize = 10;
    private int pageIndex = 1;
    /**
     * Sent as additionalPara; MyAccessoryApplicationFragment sends 1 on the same query.
     */
    private int additionalPara = 2;
    /**
     * True from onLoadMore until onFinished; during that time a ResultCode of -1 gives a toast
     * instead of the error image.
     */
    private boolean isLoadingMore;
    private Preferences preferences;
    private ImageView errorImage;
    private SimpleSearchView searchView;
    private String searchKey = ""; //搜索关键字

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_accessory_approval, container, false);
        bindViews(view);
        setupSearchListeners();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // loadApprovals reads the service IDs and the user id from this, so it must exist before
        // the first onJustDoIt or refresh.
        preferences = new Preferences(context);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_accessoryapplication_search :
                // An empty box shows a toast and leaves searchKey and the list unchanged.
                if(TextUtils.isEmpty(searchView.getQueryText())){
                    Toast.makeText(getActivity(), R.string.search_noKey, Toast.LENGTH_SHORT).show();
                }else {
                    // Stored in the field so that later refreshes, load-more and onJustDoIt keep
                    // the same filter.
                    searchKey = searchView.getQueryText();
                    hideKeyboard();
                    pageIndex = 1;
                    approvalItems.clear();
                    loadApprovals(pageIndex,searchKey);
                }
                break;
        }
    }

    @Override
    public void onJustDoIt(boolean canDoIt) {
        super.onJustDoIt(canDoIt);
        // The first fill of this list comes from here or from a user gesture, since onCreateView
        // sends no request.
        if(canDoIt == true){   //更新页面数据
            pageIndex = 1;
            approvalItems.clear();
            loadApprovals(pageIndex,searchKey);
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        approvalItems.clear();
        loadApprovals(pageIndex,searchKey);
    }

    @Override
    public void onLoadMore() {
        // No increment here; pageIndex already points at the next page after the last successful
        // onSuccess.
        isLoadingMore = true;
        loadApprovals(pageIndex,searchKey);
    }

    private void setupSearchListeners(){

        //搜索框尾部删除按钮
        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                pageIndex = 1;
                searchKey = "";
                approvalItems.clear();
                loadApprovals(pageIndex,searchKey);
            }
        });
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchView.getEdit_searchInput().getWindowToken(), 0);
    }

    private void bindViews(View view) {

        listView = (XListView) view.findViewById(R.id.lv_approval);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        errorImage = (ImageView) view.findViewById(R.id.iv_approval_error);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_approval);
        searchView = (SimpleSearchView) view.findViewById(R.id.stv_accessoryapplication_my);
        view.findViewById(R.id.iv_accessoryapplication_search).setOnClickListener(this);
        adapter = new MyAccessoryApplicationAdapter(getActivity(), approvalItems);
        listView.setAdapter(adapter);

    }

    /**
     * Builds the paged query from the preference IDs, additionalPara 2 and the encoded search key,
     * then handles the answer in the callbacks below. Offline, no request is made.
     */
    private void loadApprovals(final int pageIndex_load, String searchKey_load){
        if (CommonUtil.isNetworkAvailable(getActivity())) {
            String url = "http://app.service.example/newapi/Accessory/GetStockOrders?serviceSpaceId=" + preferences.getStringValue("ServiceSpaceID")
                    + "&serviceNetworkId=" + preferences.getStringValue("ServiceNetworkID")
                    + "&userId=" + preferences.getUserId()
                    + "&additionalPara=" + additionalPara
                    + "&pageSize=" + pageSize
                    + "&pageIndex=" + pageIndex_load
                    + "&searchkey=" + Uri.encode(searchKey_load);
            LogUtils.log("TAG", "获取我的审批url" + url);
            HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {


                @Override
                public void onFinished() {
                    super.onFinished();
                    isLoadingMore = false;
                    listView.stopRefresh();
                    listView.stopLoadMore();
                    listView.setRefreshTime(getResources().getString(R.string.refresh_time));
                    progressBar.setVisibility(View.GONE);
                    // Redraws after onSuccess has appended rows, or after a reload path has
                    // cleared the list.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onSuccess(String response) {
                    super.onSuccess(response);
                    LogUtils.log("TAG", "获取我的审批结果是：" + response);
                    JSONObject json = null;
                    try {
                        json = new JSONObject(response);
                        if (json.getInt("ResultCode") == 0) {
                            List<AccessoryItemDetail> items;
                            Gson gson = new Gson();
                            AccessoryResult result = gson.fromJson(response, AccessoryResult.class);
                            items = result.getResultValue();

                            errorImage.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);

                            approvalItems.addAll(items);
                            // Advances the field, not pageIndex_load. For example, page 1 succeeds
                            // and the next load-more asks for page 2.
                            MyApprovalFragment.this.pageIndex++;
                        } else {
                            // ResultCode -1 during load-more means no further pages, and only a
                            // toast appears. Any other non-zero code, or -1 on a fresh load, hides
                            // the list and shows errorImage.
                            if(isLoadingMore==true && json.getInt("ResultCode") ==-1){
                                Toast.makeText(getActivity(),"没有更多数据",Toast.LENGTH_SHORT).show();
                            }else {
                                errorImage.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }

                        }
                    } catch (JSONException e) {
                        // A malformed body is only printed, and the visibility of the list and
                        // errorImage is left unchanged.
                        e.printStackTrace();
                    }
                }
            });
        } else {

            // Offline, the list is hidden and errorImage shows the no-network drawable.
            Toast.makeText(getActivity(), R.string.noNet, Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
            errorImage.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            errorImage.setImageResource(R.drawable.wuwangluo);
        }
    }

}
