/*
 * Requests accessory records from the staff use endpoint ten at a time and displays them in an
 * XListView with pull-to-refresh and load-more. First load and refresh set pageIndex to 1 and call
 * requestRecords; load-more calls it with the page already stored. For page 1 the callback clears
 * the records list the adapter shares, then checks ResultCode, appends any rows and shows either
 * the list or the empty image. onFinished winds down the indicators.
 */
package com.elneto.esh.fragment.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.mine.AccessoryUsedRecordAdpter;
import com.elneto.esh.base.BaseFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.AccessoryUsedResult;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 使用配件记录
 *
 */
public class UsedAccessoryRecordFragment extends BaseFragment implements XListView.IXListViewListener {

    private int pageSize = 10;
    /**
     * Page the next load-more asks for. It moves up only when a response with ResultCode 0 brings
     * rows, so it stays on a page that came back empty.
     */
    private int pageIndex = 1;
    private Preferences preferences;

    private XListView listView;
    private ProgressBar progressBar;
    private ImageView emptyImage;
    private boolean loadingMore;

    //使用记录数据源
    private List<AccessoryUsedResult.ResultValueEntity> records = new ArrayList<>();
    private AccessoryUsedRecordAdpter usedAccessoryAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // requestRecords builds its URL from IDs held here, so it needs onAttach to have run.
        preferences = new Preferences(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_used_accessory_recory, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onJustDoIt(boolean willBeLoadedNow) {
        super.onJustDoIt(willBeLoadedNow);
        if (willBeLoadedNow) {
            //拉取数据
            pageIndex = 1;
            // Resetting the field before the call matters: the callback checks the field, and page
            // 1 there means the old rows are dropped.
            requestRecords(pageIndex);
        }
    }

    //上啦加载
    @Override
    public void onLoadMore() {
        // Flags this request as load-more; a -1 answer then gives a toast instead of hiding the
        // list.
        loadingMore = true;
        requestRecords(pageIndex);
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        pageIndex = 1;
        requestRecords(pageIndex);
    }

    //执行访问服务器获取使用记录
    private void requestRecords(int pageIndex) {
        if (CommonUtil.isNetworkAvailable(getActivity())) {
            // The space ID, network ID, user ID, page size and page argument are concatenated into
            // the query in that order.
            String requestUrl = ConstantValue.getStaffUseUrl
                    + preferences.getStringValue("ServiceSpaceID")
                    + "&serviceNetworkId=" + preferences.getStringValue("ServiceNetworkID")
                    + "&userId=" + preferences.getUserId()
                    + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex;
            LogUtils.log("TAG", "获取使用配件url" + requestUrl);
            HttpRequestUtils.httpGet(requestUrl, new HttpCommonCallBackListener() {
                @Override
                public void onSuccess(String response) {
                    super.onSuccess(response);
                    // Clears before any parsing, so on page 1 a bad response or an error code
                    // leaves the list empty.
                    if (UsedAccessoryRecordFragment.this.pageIndex == 1) {
                        records.clear();
                    }
                    LogUtils.log("TAG", "获取使用配件是：" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A missing or non-numeric ResultCode throws JSONException here and is
                        // handled by the catch.
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            List<AccessoryUsedResult.ResultValueEntity> resultValue = new Gson().fromJson(response, AccessoryUsedResult.class).getResultValue();
                            if (resultValue != null && resultValue.size() > 0) {
                                // For example, a first page of 10 rows makes pageIndex 2, so the
                                // next pull asks for page 2.
                                UsedAccessoryRecordFragment.this.pageIndex++;
                                emptyImage.setVisibility(View.GONE);
                                records.addAll(resultValue);
                                listView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A -1 without load-more, like every other nonzero code, shows the
                            // empty image and hides the list.
                            if (loadingMore && (jsonObject.getInt("ResultCode") == -1)) {
                                Toast.makeText(getActivity(), R.string.no_more_data, Toast.LENGTH_SHORT).show();
                            } else {
                                emptyImage.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }
                        }
                    } catch (JSONException e) {
                        // A parse error on the first page shows the empty image. onFinished still
                        // resets the indicators and redraws.
                        e.printStackTrace();
                        if (UsedAccessoryRecordFragment.this.pageIndex == 1) {
                            emptyImage.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    }
                }

                // Shared cleanup: stops the pull indicators, sets the refresh time text, hides the
                // progress bar, redraws the adapter and clears loadingMore.
                @Override
                public void onFinished() {
                    super.onFinished();
                    listView.stopRefresh();
                    listView.stopLoadMore();
                    listView.setRefreshTime(listView.getContext().getString(R.string.now));
                    progressBar.setVisibility(View.GONE);
                    usedAccessoryAdapter.notifyDataSetChanged();
                    loadingMore = false;
                }
            });
        } else {
            // No callback exists offline, so the indicators and the flag are reset here; the list
            // is hidden while its rows stay in records.
            Toast.makeText(getActivity(), R.string.prompt_check_network, Toast.LENGTH_SHORT).show();
            listView.stopRefresh();
            listView.stopLoadMore();
            loadingMore = false;
            progressBar.setVisibility(View.GONE);
            emptyImage.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    private void initViews(View view) {
        listView = (XListView) view.findViewById(R.id.list_view);
        emptyImage = (ImageView) view.findViewById(R.id.empty_img);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        // onSuccess changes this very list, so notifyDataSetChanged in onFinished is what shows
        // the new rows.
        usedAccessoryAdapter = new AccessoryUsedRecordAdpter(getActivity(), records);
        listView.setAdapter(usedAccessoryAdapter);
    }
}
