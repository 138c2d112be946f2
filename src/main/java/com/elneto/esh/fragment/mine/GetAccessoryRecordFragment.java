/*
 * Shows a paged list of the staff member's picking records, fetched from the server 10 rows at a
 * time. The visibility callback, pull to refresh and load more all go through loadData, which
 * sends an HTTP GET and handles the reply in a callback. The shared pageIndex field is the next
 * page to ask for. The callback clears records on page 1, appends the rows it parses and advances
 * pageIndex. It then switches between the list and the empty image, and resets the list's refresh
 * and load-more footers.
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
import com.elneto.esh.adapter.mine.AccessoryGetReturnAdpter;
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

/*领料记录*/
public class GetAccessoryRecordFragment extends BaseFragment implements XListView.IXListViewListener {


    /**
     * Set only by onLoadMore and reset in onFinished or when no request is sent. While it is set, a ResultCode of -1 shows
     * the "no more data" toast instead of the empty view.
     */
    private boolean loadingMore;
    /**
     * 配件列表
     */
    private XListView listView;
    /**
     * 配件列表加载进度环
     */
    private ProgressBar progressBar;
    /**
     * 中心点图片
     */
    private ImageView emptyImage;
    /**
     * pageIndex is the next page to request. It is reset to 1 on refresh or when the fragment is
     * shown, and goes up by one only after a page returns at least one row.
     */
    private int pageSize = 10;
    private int pageIndex = 1;
    /**
     * Handed to the adapter in inflateView and afterwards only cleared or appended to, never
     * reassigned.
     */
    private List<AccessoryUsedResult.ResultValueEntity> records = new ArrayList<>();
    private AccessoryGetReturnAdpter adapter;
    private Preferences preferences;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set here because loadData reads ServiceSpaceID, ServiceNetworkID and the user id from it
        // on every request.
        preferences = new Preferences(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    @Override
    public void onJustDoIt(boolean isVisibleToUser) {
        super.onJustDoIt(isVisibleToUser);
        // Only a call with true triggers a load, and it always restarts at page 1 so the list is
        // rebuilt rather than extended.
        if (isVisibleToUser) {
            pageIndex = 1;
            loadData(pageIndex);
        }

    }


    @Override
    public void onLoadMore() {
        // Requests pageIndex as it stands: after page 1 returned rows it is already 2. The flag is
        // set first so that a ResultCode of -1 is read as the end of the list.
        loadingMore = true;
        loadData(pageIndex);
    }

    @Override
    public void onRefresh() {
        // Resetting the field makes onSuccess clear records before adding the fresh first page.
        pageIndex = 1;
        loadData(pageIndex);
    }

    private View createView(LayoutInflater inflater, ViewGroup container) {
        return inflateView(inflater, container);
    }

    private View inflateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_withdraw_resolve, container, false);
        emptyImage = ((ImageView) view.findViewById(R.id.iv_empty));
        listView = ((XListView) view.findViewById(R.id.lv));
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        // Pull-down and pull-up gestures on the list call back into onRefresh and onLoadMore.
        listView.setXListViewListener(this);
        progressBar = ((ProgressBar) view.findViewById(R.id.progressBar));
        adapter = new AccessoryGetReturnAdpter(getActivity(), records);
        adapter.setRecordType(1001);
        listView.setAdapter(adapter);
        return view;
    }

    /**
     * The parameter hides the field of the same name, so the callbacks below reach the field
     * through GetAccessoryRecordFragment.this.
     */
    private void loadData(int pageIndex) {
        if (CommonUtil.isNetworkAvailable(getActivity())) {
            // ServiceSpaceID is appended straight after the base URL, so that constant has to end
            // with its own query key. With pageSize 10 and pageIndex 2 the tail reads
            // "&pageSize=10&pageIndex=2".
            String url = ConstantValue.getStaffPickingUrl + preferences.getStringValue("ServiceSpaceID") + "&serviceNetworkId=" + preferences.getStringValue("ServiceNetworkID") + "&userId=" + preferences.getUserId() + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex;
            LogUtils.log("TAG", "获取领料记录url" + url);
            HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
                @Override
                public void onFinished() {
                    super.onFinished();
                    // Closes both the refresh header and the load-more footer, whichever gesture
                    // started the request.
                    listView.stopRefresh();
                    listView.stopLoadMore();
                    listView.setRefreshTime(listView.getContext().getString(R.string.just_refresh));
                    progressBar.setVisibility(View.GONE);
                    // The only adapter refresh, so changes made to records in onSuccess appear
                    // from here.
                    adapter.notifyDataSetChanged();
                    loadingMore = false;
                }

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    // Clearing happens before parsing. Because of this, a first-page reply with an
                    // error code or bad JSON still leaves the list empty once onFinished notifies
                    // the adapter.
                    if (GetAccessoryRecordFragment.this.pageIndex == 1) {
                        records.clear();
                    }
                    LogUtils.log("TAG", "获取领料结果的结果是：" + result);
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            AccessoryUsedResult usedResult = gson.fromJson(result, AccessoryUsedResult.class);
                            final List<AccessoryUsedResult.ResultValueEntity> data = usedResult.getResultValue();
                            // A ResultCode of 0 with null or no rows adds nothing and keeps
                            // pageIndex, and it does not show the empty image either.
                            if (data != null && data.size() > 0) {
                                GetAccessoryRecordFragment.this.pageIndex++;
                                emptyImage.setVisibility(View.GONE);
                                records.addAll(data);
                                listView.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // While loading more, -1 only gives a toast and keeps the rows already
                            // shown. Any other non-zero code, or -1 on a refresh, swaps the list
                            // for the empty image.
                            if (loadingMore && object.getInt("ResultCode") == -1) {
                                Toast.makeText(getActivity(), R.string.no_more_data, Toast.LENGTH_SHORT).show();
                            } else {
                                emptyImage.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A parse failure on a later page keeps the existing rows on screen.
                        if (GetAccessoryRecordFragment.this.pageIndex == 1) {
                            emptyImage.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    }
                }

            });

        } else {
            // With no network no request is sent, so the footers and loadingMore are reset here
            // instead of in onFinished.
            Toast.makeText(getActivity(), R.string.network_not_available, Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
            emptyImage.setVisibility(View.VISIBLE);
            listView.stopRefresh();
            listView.stopLoadMore();
            loadingMore = false;
        }
    }
}
