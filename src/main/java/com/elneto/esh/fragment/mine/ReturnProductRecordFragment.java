/*
 * Pulls product records from the product refund endpoint in pages of ten and shows them in an
 * XListView. Each entry point ends in requestRecords: onJustDoIt and onRefresh after setting
 * pageIndex to 1, and onLoadMore with the current value. The response callback clears or appends
 * to the shared records list, switches between the list and the empty image, and advances
 * pageIndex only for a non-empty page. onFinished stops the indicators and redraws.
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
import com.elneto.esh.adapter.application.accessory.stafftakesummary.ProductGetReturnAdpter;
import com.elneto.esh.base.BaseFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.ProductUsedResult;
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
 * 退回产品记录
 *
 */
public class ReturnProductRecordFragment extends BaseFragment implements XListView.IXListViewListener {

    /**
     * Sent as pageSize on every request and never changed.
     */
    private int pageSize = 10;
    private int pageIndex = 1;

    private XListView listView;
    private ProgressBar progressBar;
    private ImageView emptyImage;
    /**
     * True from onLoadMore until onFinished. It decides whether a -1 ResultCode means no more data
     * or an empty result.
     */
    private boolean loadingMore;

    //退回数据源
    private List<ProductUsedResult.ResultValueEntity> records = new ArrayList<>();
    private ProductGetReturnAdpter productAdapter;
    private Preferences preferences;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // requestRecords reads its IDs from this object, so it depends on the fragment having been
        // attached.
        preferences = new Preferences(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_return_accessory, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onJustDoIt(boolean willBeLoadedNow) {
        super.onJustDoIt(willBeLoadedNow);
        if (willBeLoadedNow) {
            //拉取数据
            pageIndex = 1;
            requestRecords(pageIndex);
        }
    }

    //上啦加载
    @Override
    public void onLoadMore() {
        // The page requested is the field as left by the last response: after pages 1 and 2 each
        // returned rows, it is 3.
        loadingMore = true;
        requestRecords(pageIndex);
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        pageIndex = 1;
        requestRecords(pageIndex);
    }

    //执行访问服务器获取退回记录
    private void requestRecords(int pageIndex) {
        if (CommonUtil.isNetworkAvailable(getActivity())) {
            String requestUrl = ConstantValue.getStaffProductRefundUrl
                    + preferences.getStringValue("ServiceSpaceID")
                    + "&serviceNetworkId=" + preferences.getStringValue("ServiceNetworkID")
                    + "&userId=" + preferences.getUserId()
                    + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex;
            LogUtils.log("TAG", "获取退料记录记录url" + requestUrl);
            HttpRequestUtils.httpGet(requestUrl, new HttpCommonCallBackListener() {

                @Override
                public void onSuccess(String response) {
                    super.onSuccess(response);
                    // The field, not the argument, is read when the response arrives. Clearing
                    // comes before parsing, so a first page that fails shows no rows.
                    if (ReturnProductRecordFragment.this.pageIndex == 1) {
                        records.clear();
                    }
                    LogUtils.log("TAG", "获取退料记录记录：" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            List<ProductUsedResult.ResultValueEntity> resultValue = new Gson().fromJson(response, ProductUsedResult.class).getResultValue();
                            if (resultValue != null && resultValue.size() > 0) {
                                // Only a ResultCode of 0 with at least one row advances the page
                                // and shows the list; a successful empty page adds no rows and
                                // leaves visibility as it was.
                                ReturnProductRecordFragment.this.pageIndex++;
                                emptyImage.setVisibility(View.GONE);
                                records.addAll(resultValue);
                                listView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A -1 during load-more keeps the current rows and shows a toast;
                            // every other nonzero code hides the list.
                            if (loadingMore && (jsonObject.getInt("ResultCode") == -1)) {
                                Toast.makeText(getActivity(), R.string.no_more_data, Toast.LENGTH_SHORT).show();
                            } else {
                                emptyImage.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed first page shows the empty image. onFinished still runs
                        // afterwards.
                        e.printStackTrace();
                        if (ReturnProductRecordFragment.this.pageIndex == 1) {
                            emptyImage.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    }
                }

                // Cleanup step for the request: stops the refresh and load-more animations, sets
                // the refresh label to now, hides the progress bar, redraws the adapter and clears
                // loadingMore.
                @Override
                public void onFinished() {
                    super.onFinished();
                    listView.stopRefresh();
                    listView.stopLoadMore();
                    listView.setRefreshTime(listView.getContext().getString(R.string.now));
                    progressBar.setVisibility(View.GONE);
                    productAdapter.notifyDataSetChanged();
                    loadingMore = false;
                }
            });
        } else {
            // Without network no callback exists, so this branch does the reset itself and hides
            // the list behind the empty image; records are not cleared.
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
        // The adapter reads the records list in place, so changes made in onSuccess reach the
        // screen at notifyDataSetChanged.
        productAdapter = new ProductGetReturnAdpter(getActivity(), records);
        productAdapter.setDisplayType(1002);
        listView.setAdapter(productAdapter);
    }
}
