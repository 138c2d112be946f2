/*
 * Loads product records from the server ten at a time into an XListView with pull-to-refresh and
 * pull-to-load-more. First load and refresh restart at page 1, and load-more asks for the next
 * page. All three go through requestRecords, which builds the query from stored preferences. Its
 * callback clears or extends the records list that the adapter shares, switches between the list
 * and the empty image, and advances pageIndex only when a page brings rows.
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
import com.elneto.esh.adapter.application.accessory.stafftakesummary.ProductRecycleRecordAdpter;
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
 * 回收配件记录
 *
 */
public class RecycleProductRecordFragment extends BaseFragment implements XListView.IXListViewListener {

    private int pageSize = 10;
    /**
     * Next page to request. First load and refresh reset it to 1, and it rises by one only after a
     * page with ResultCode 0 and at least one row, so after two full pages it is 3.
     */
    private int pageIndex = 1;

    private XListView listView;
    private ProgressBar progressBar;
    private ImageView emptyImage;
    /**
     * Set by onLoadMore and cleared in onFinished, so the callback can tell a load-more that ran
     * out of data from a refresh that found nothing.
     */
    private boolean loadingMore;

    //回收记录数据源
    private List<ProductUsedResult.ResultValueEntity> records = new ArrayList<>();
    private ProductRecycleRecordAdpter productRecycleAdapter;
    private Preferences preferences;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        preferences = new Preferences(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    @Override
    public void onJustDoIt(boolean willBeLoadedNow) {
        super.onJustDoIt(willBeLoadedNow);
        if (willBeLoadedNow) {
            //拉取数据
            pageIndex = 1;
            // The callback checks the field rather than this argument, so resetting the field
            // first is what makes the response replace the old rows.
            requestRecords(pageIndex);
        }
    }

    //上啦加载
    @Override
    public void onLoadMore() {
        // The field was already advanced by the last non-empty page, so this asks for the next
        // unseen page; after an empty page it asks for the same page again.
        loadingMore = true;
        requestRecords(pageIndex);
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        pageIndex = 1;
        requestRecords(pageIndex);
    }

    //执行访问服务器获取回收记录
    private void requestRecords(int pageIndex) {
        if (CommonUtil.isNetworkAvailable(getActivity())) {
            String requestUrl = ConstantValue.getStaffProductBackUrl
                    + preferences.getStringValue("ServiceSpaceID")
                    + "&serviceNetworkId=" + preferences.getStringValue("ServiceNetworkID")
                    + "&userId=" + preferences.getUserId()
                    + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex;

            LogUtils.log("TAG", "获取回收配件url" + requestUrl);
            HttpRequestUtils.httpGet(requestUrl, new HttpCommonCallBackListener() {
                @Override
                public void onSuccess(String response) {
                    super.onSuccess(response);
                    // Reads the field when the response arrives and clears before parsing, so a
                    // first page that fails or carries an error code leaves the list empty.
                    if (RecycleProductRecordFragment.this.pageIndex == 1) {
                        records.clear();
                    }
                    LogUtils.log("TAG", "获取回收配件是：" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            List<ProductUsedResult.ResultValueEntity> resultValue = new Gson().fromJson(response, ProductUsedResult.class).getResultValue();
                            if (resultValue != null && resultValue.size() > 0) {
                                // Counting only non-empty pages keeps pageIndex on the first page
                                // not yet shown; an empty successful page adds no rows and leaves
                                // visibility as it was.
                                RecycleProductRecordFragment.this.pageIndex++;
                                emptyImage.setVisibility(View.GONE);
                                records.addAll(resultValue);
                                listView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A -1 during load-more means no more data: a toast appears and the
                            // rows already shown stay. Any other nonzero code, or -1 on first load
                            // or refresh, hides the list behind the empty image.
                            if (loadingMore && (jsonObject.getInt("ResultCode") == -1)) {
                                Toast.makeText(getActivity(), R.string.no_more_data, Toast.LENGTH_SHORT).show();
                            } else {
                                emptyImage.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed first page shows the empty image. onFinished still stops
                        // the indicators and redraws.
                        e.printStackTrace();
                        if (RecycleProductRecordFragment.this.pageIndex == 1) {
                            emptyImage.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFinished() {
                    super.onFinished();
                    listView.stopRefresh();
                    listView.stopLoadMore();
                    listView.setRefreshTime(listView.getContext().getString(R.string.now));
                    progressBar.setVisibility(View.GONE);
                    productRecycleAdapter.notifyDataSetChanged();
                    loadingMore = false;
                }
            });
        } else {
            // No request is made offline, so no callback exists to do the cleanup: the indicators
            // are stopped here, records and the adapter stay unchanged, and the empty image
            // appears while the list keeps its visibility.
            Toast.makeText(getActivity(), R.string.prompt_check_network, Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
            emptyImage.setVisibility(View.VISIBLE);
            listView.stopRefresh();
            listView.stopLoadMore();
            loadingMore = false;
        }
    }

    private View createView(LayoutInflater inflater, ViewGroup container) {
        View contentView = inflater.inflate(R.layout.fragment_return_product, container, false);
        initViews(contentView);
        return contentView;
    }

    private void initViews(View view) {
        listView = (XListView) view.findViewById(R.id.list_view);
        emptyImage = (ImageView) view.findViewById(R.id.empty_img);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        productRecycleAdapter = new ProductRecycleRecordAdpter(getActivity(), records);
        listView.setAdapter(productRecycleAdapter);
    }
}
