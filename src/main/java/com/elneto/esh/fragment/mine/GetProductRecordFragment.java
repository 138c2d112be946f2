/*
 * Loads the staff member's product picking records page by page and shows them in a
 * pull-to-refresh list, 10 rows per request. The visibility callback, onRefresh and onLoadMore
 * each call loadData with the shared pageIndex. The GET callback clears the rows when that index
 * is 1, appends new rows and moves the index on. It also toggles between the list and the empty
 * image. onFinished closes the list's header and footer and tells the adapter the data changed.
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

/*领料记录*/
public class GetProductRecordFragment extends BaseFragment implements XListView.IXListViewListener {


    /**
     * Set only by onLoadMore and cleared in onFinished or when no network is available. While set,
     * a ResultCode of -1 means there are no further pages.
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
    private int pageSize = 10;
    /**
     * The next page to fetch. It starts at 1 and increases by one only for each page that arrives
     * with rows.
     */
    private int pageIndex = 1;
    /**
     * The list given to ProductGetReturnAdpter. The code below only clears it or adds to it.
     */
    private List<ProductUsedResult.ResultValueEntity> records = new ArrayList<>();
    private ProductGetReturnAdpter adapter;
    private Preferences preferences;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The preference values read here are used to build each request URL in loadData.
        preferences = new Preferences(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    @Override
    public void onJustDoIt(boolean isVisibleToUser) {
        super.onJustDoIt(isVisibleToUser);
        // When the page becomes visible, the data is reloaded from the first page.
        if (isVisibleToUser) {
            pageIndex = 1;
            loadData(pageIndex);
        }

    }


    @Override
    public void onLoadMore() {
        // For example, once page 1 has returned rows, pageIndex is 2 and this call asks for page
        // 2.
        loadingMore = true;
        loadData(pageIndex);
    }

    @Override
    public void onRefresh() {
        // With pageIndex back at 1, onSuccess empties records before adding the reply.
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
        // Routes the list's pull-to-refresh and load-more gestures to this fragment.
        listView.setXListViewListener(this);
        progressBar = ((ProgressBar) view.findViewById(R.id.progressBar));
        adapter = new ProductGetReturnAdpter(getActivity(), records);
        adapter.setDisplayType(1001);
        listView.setAdapter(adapter);
        return view;
    }

    /**
     * The argument hides the field. Inside the callback, GetProductRecordFragment.this.pageIndex
     * is the live value.
     */
    private void loadData(int pageIndex) {
        if (CommonUtil.isNetworkAvailable(getActivity())) {
            // The query string is built by plain concatenation in this order: space id, network
            // id, user id, page size and page index.
            String url = ConstantValue.getStaffProductPickingUrl + preferences.getStringValue("ServiceSpaceID") + "&serviceNetworkId=" + preferences.getStringValue("ServiceNetworkID") + "&userId=" + preferences.getUserId() + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex;
            LogUtils.log("TAG", "获取领料记录url" + url);
            HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
                @Override
                public void onFinished() {
                    super.onFinished();
                    listView.stopRefresh();
                    // Both are stopped because either gesture may have started this request.
                    listView.stopLoadMore();
                    listView.setRefreshTime(listView.getContext().getString(R.string.just_refresh));
                    progressBar.setVisibility(View.GONE);
                    // Adapter refresh happens only here, after onSuccess has changed records.
                    adapter.notifyDataSetChanged();
                    loadingMore = false;
                }

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    LogUtils.log("TAG", "获取领料结果的结果是：" + result);
                    // Done before the JSON is checked, so a failed first page ends with no rows
                    // shown.
                    if (GetProductRecordFragment.this.pageIndex == 1) {
                        records.clear();
                    }
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            ProductUsedResult usedResult = gson.fromJson(result, ProductUsedResult.class);
                            final List<ProductUsedResult.ResultValueEntity> data = usedResult.getResultValue();
                            // A success reply with no rows leaves pageIndex, records and both
                            // views unchanged.
                            if (data != null && data.size() > 0) {
                                GetProductRecordFragment.this.pageIndex++;
                                emptyImage.setVisibility(View.GONE);
                                records.addAll(data);
                                listView.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // The "no more data" toast needs both conditions. Otherwise the empty
                            // image replaces the list, even during load more.
                            if (loadingMore && object.getInt("ResultCode") == -1) {
                                Toast.makeText(getActivity(), R.string.no_more_data, Toast.LENGTH_SHORT).show();
                            } else {
                                emptyImage.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // The empty view is shown only if bad JSON comes back for the first page.
                        if (GetProductRecordFragment.this.pageIndex == 1) {
                            emptyImage.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    }
                }

            });

        } else {
            // No request is made offline. The list is hidden, the empty image is shown and the
            // footers are closed here.
            Toast.makeText(getActivity(), R.string.network_not_available, Toast.LENGTH_SHORT).show();
            listView.stopRefresh();
            listView.stopLoadMore();
            loadingMore = false;
            progressBar.setVisibility(View.GONE);
            emptyImage.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }
}
