/*
 * Shows a customer's past work orders in a read-only list with pull-to-refresh and load-more, ten
 * rows per page. Showing the fragment, refreshing and loading more all go through loadOrders,
 * which requests one page for the customerId given to setCustomerId. The request's callback adds
 * the rows to orderList, which the adapter also uses, moves pageIndex on after a success, and
 * switches between the list and the empty image. onFinished then refreshes the adapter and ends
 * the progress bar and both pull indicators. customerId goes into the request URL as it is, so it
 * should be set before the fragment is shown.
 */
package com.elneto.esh.fragment.fragmenthelp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.WorkdOrderAdapter;
import com.elneto.esh.base.BaseFragment;
import com.elneto.esh.domain.SpaceWorkOrderList;
import com.elneto.esh.domain.WorkOrderItemDetail;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//历史工单
public class HistoricalOrderFragment extends BaseFragment implements XListView.IXListViewListener {

    private XListView listView;
    private ImageView emptyImage;
    private WorkdOrderAdapter adapter;
    /**
     * The adapter holds this same list object, so the callback changes it in place and never
     * replaces it; notifyDataSetChanged in onFinished then shows the change.
     */
    private List<WorkOrderItemDetail> orderList = new ArrayList<>();
    /**
     * True only while a load-more request is running, so the no-more-data toast appears for
     * load-more but not for a refresh or the first load; onFinished clears it.
     */
    private boolean loadingMore;
    private ProgressBar progressBar;
    private int pageSize = 10;
    /**
     * Next page to ask for, counting from 1; it only moves on after a successful page, so a failed
     * load-more asks for the same page again.
     */
    private int pageIndex = 1;
    private String customerId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateView(inflater, container);
    }

    @Override
    public void onJustDoIt(boolean isShowed) {
        super.onJustDoIt(isShowed);
        // Loads only when the fragment becomes visible, and uses the current pageIndex, so showing
        // it again after pages have loaded asks for the next page instead of page 1.
        if (isShowed) {
            LogUtils.log("HistoricalOrderFragment", "HistoricalOrderFragment-onJustDoIt");
            progressBar.setVisibility(View.VISIBLE);
            loadOrders(customerId, pageIndex);
        }
    }

    @Override
    public void onLoadMore() {
        // Set before the request starts so the callback, which runs later, can see it.
        loadingMore = true;
        LogUtils.log("HistoricalOrderFragment", "onLoadMore");
        loadOrders(customerId, pageIndex);
    }

    @Override
    public void onRefresh() {
        // With pageIndex back at 1 the success callback clears orderList before adding rows, so a
        // refresh replaces the list instead of growing it.
        pageIndex = 1;
        LogUtils.log("HistoricalOrderFragment", "onRefresh");
        loadOrders(customerId, pageIndex);
    }

    @NonNull
    private View buildContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_historical_order_list, container, false);
        progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
        listView = (XListView) view.findViewById(R.id.listView);
        listView.setAutoLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        emptyImage = (ImageView) view.findViewById(R.id.emptyImage);
        // The adapter is built on the orderList field itself, which is why that list is only ever
        // cleared and added to.
        adapter = new WorkdOrderAdapter(getActivity(), orderList);
        adapter.setEditable(false);
        listView.setAdapter(adapter);
        return view;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    @NonNull
    public View inflateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return buildContentView(inflater, container);
    }

    private void loadOrders(String customerId, int pageIndex) {
        // For example, with pageIndex 2 the query asks for pageSize=10 and pageIndex=2, which are
        // rows 11 to 20.
        String url = "http://app.service-orders.example/api/WorkOrder/GetWorkOrdersByCustomerId?customerId=" + customerId + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex;
        LogUtils.log("HistoricalOrderFragment", "fragmentIndex-url:" + url);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("HistoricalOrderFragment", "历史工单-Result:" + result);
                // Reads the field pageIndex, not the parameter; on page 1 the old rows are removed
                // before the reply is parsed, even when the reply later turns out to carry an
                // error code.
                if (HistoricalOrderFragment.this.pageIndex == 1) {
                    orderList.clear();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        // This local variable hides the field of the same name, so the field is
                        // reached below through HistoricalOrderFragment.this.
                        SpaceWorkOrderList orderList = gson.fromJson(result, SpaceWorkOrderList.class);
                        List<WorkOrderItemDetail> resultValue = orderList.getResultValue();
                        HistoricalOrderFragment.this.orderList.addAll(resultValue);
                        // For example, after page 1 returns its rows, pageIndex becomes 2 and the
                        // next load-more asks for page 2.
                        HistoricalOrderFragment.this.pageIndex++;
                        // The image only appears when there are no rows at all; an empty later
                        // page keeps the list, because the earlier rows are still in it.
                        if (HistoricalOrderFragment.this.orderList.size() == 0) {
                            emptyImage.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        } else {
                            listView.setVisibility(View.VISIBLE);
                            emptyImage.setVisibility(View.GONE);
                        }
                    } else if (jsonObject.getInt("ResultCode") == -1 && HistoricalOrderFragment.this.orderList.size() == 0) {
                        emptyImage.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    } else if (loadingMore) {
                        Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                LogUtils.log("TAG", "onError："+ex.getMessage());
                // Any error hides the whole list, even rows that loaded earlier, and shows the
                // no-work-order image.
                if (ex != null) {
                    listView.setVisibility(View.GONE);
                    emptyImage.setVisibility(View.VISIBLE);
                    emptyImage.setImageResource(R.mipmap.no_work_order);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Puts the screen back in its idle state: hides the progress bar, shows the
                // changed orderList, clears loadingMore and stops both pull animations so a new
                // pull can start.
                progressBar.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                loadingMore = false;
                listView.stopRefresh();
                listView.stopLoadMore();
                listView.setRefreshTime(listView.getResources().getString(R.string.refresh_just_now));
            }
        });
    }
}
