/*
 * Shows a paged list of used-accessory records loaded from a web endpoint, ten per page. The first
 * load, a pull-to-refresh and a load-more all go through loadRecords. It builds a GET URL from the
 * stored service ids, the user id and the page. The response callback appends parsed entries to
 * the records list that was handed to the adapter, and advances pageIndex only when a page
 * returned entries. loadingMore records whether the current request came from a load-more, which
 * decides how a ResultCode of -1 is shown.
 */
package com.elneto.esh.fragment.accessory_record;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.AccessoryUsedRecordAdpter;
import com.elneto.esh.base.BaseFragment;
import com.elneto.esh.domain.AccessoryUsedResult;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：使用配件记录
 */

public class UsedAccessoryRecordFragment extends BaseFragment implements XListView.IXListViewListener {
    private XListView listView;
    private AccessoryUsedRecordAdpter adapter;
    private ProgressBar progressBar;
    private ImageView emptyImage;
    private Preferences preferences;
    private int pageSize = 10;
    /**
     * Next page to request, starting at 1. It is advanced only after a non-empty page arrives. If
     * page 1 returns rows it becomes 2, so the next load-more asks for page 2. An empty or failed
     * response leaves it unchanged, so the same page is requested again.
     */
    private int pageIndex = 1;
    private boolean loadingMore;//标记是不是加载更多
    /**
     * Only cleared and appended to, never reassigned, so the reference passed to the adapter in
     * initViews stays the list being filled.
     */
    private List<AccessoryUsedResult.ResultValueEntity> records = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here so it exists before any loadRecords call reads the service ids and user id
        // from it.
        preferences = new Preferences(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.injury_record_layout, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onJustDoIt(boolean isPrepared) {
        super.onJustDoIt(isPrepared);
        // Only a true flag resets to page 1, empties the list and reloads. False does nothing
        // beyond the base call.
        if (isPrepared) {
            pageIndex = 1;
            records.clear();
            loadRecords(pageIndex);
        }
    }

    @Override
    public void onLoadMore() {
        // Set before the request so the callback can tell a load-more's -1 (toast only) from a
        // first or refresh load's -1 (empty screen).
        loadingMore = true;
        loadRecords(pageIndex);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        // The list is emptied at once, but the adapter is notified only in onFinished. The offline
        // branch never notifies it.
        records.clear();
        loadRecords(pageIndex);
    }


    /**
     * The parameter shadows the pageIndex field, which is why the callback advances the field
     * through UsedAccessoryRecordFragment.this.pageIndex.
     */
    private void loadRecords(int pageIndex) {
        if (CommonUtil.isNetworkAvailable(getActivity())) {
            String requestUrl = "http://api.example/newapi/Accessory/GetStaffUse" + "?serviceSpaceId=" + preferences.getStringValue("ServiceSpaceID")
                    + "&serviceNetworkId=" + preferences.getStringValue("ServiceNetworkID") + "&userId=" +
                    preferences.getUserId() + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex;
            LogUtils.log("TAG", "获取使用配件url" + requestUrl);

            HttpRequestUtils.httpGet(requestUrl, new HttpCommonCallBackListener() {
                @Override
                public void onFinished() {
                    super.onFinished();
                    // Ends both pull states, hides the progress bar, tells the adapter that
                    // records may have changed and clears loadingMore for the next request.
                    listView.stopRefresh();
                    listView.stopLoadMore();
                    listView.setRefreshTime(getResources().getString(R.string.str_justnow));
                    progressBar.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                    loadingMore = false;
                }

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    LogUtils.log("TAG", "获取使用配件是：" + result);
                    JSONObject json = null;
                    try {
                        json = new JSONObject(result);
                        //ResultCode:0，表示请求成功
                        if (json.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            AccessoryUsedResult accessoryUsedResult = gson.fromJson(result, AccessoryUsedResult.class);
                            List<AccessoryUsedResult.ResultValueEntity> list = accessoryUsedResult.getResultValue();
                            // A ResultCode of 0 with a null or empty list changes nothing: the
                            // page number and the view visibility stay as they were.
                            if (list != null && list.size() > 0) {
                                UsedAccessoryRecordFragment.this.pageIndex = UsedAccessoryRecordFragment.this.pageIndex + 1;
                                emptyImage.setVisibility(View.GONE);
                                records.addAll(list);
                                listView.setVisibility(View.VISIBLE);
                            }

                        } else if (loadingMore && json.getInt("ResultCode") == -1) {
                            Toast.makeText(getActivity(), R.string.str_no_more, Toast.LENGTH_SHORT).show();
                        } else {
                            emptyImage.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        // A body that is not JSON or lacks ResultCode is only printed, and the
                        // views keep their state.
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // No request is made, so no callback will run; this branch hides the progress bar,
            // swaps the list for the empty image, ends both pull states and clears loadingMore
            // itself.
            Toast.makeText(getActivity(), R.string.str_auto_no, Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
            emptyImage.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            listView.stopRefresh();
            listView.stopLoadMore();
            loadingMore = false;
        }
    }

    private void initViews(View view) {
        // Must run before any load, because both callbacks use listView, emptyImage, progressBar
        // and adapter. Both pull directions are enabled, with this fragment as the listener.
        listView = (XListView) view.findViewById(R.id.list_view);
        emptyImage = (ImageView) view.findViewById(R.id.emp_img);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
        adapter = new AccessoryUsedRecordAdpter(getActivity(), records);
        listView.setAdapter(adapter);
    }

}
