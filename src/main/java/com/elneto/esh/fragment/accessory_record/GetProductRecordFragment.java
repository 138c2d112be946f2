/*
 * Shows a paged list of product records from a server query keyed by the space, network and user
 * ids kept in Preferences, 10 rows per page, with pull-to-refresh and load-more. Refresh and
 * onJustDoIt(true) clear records and start again at page 1, while onLoadMore asks for the current
 * pageIndex. loadRecords advances pageIndex only after a page with rows has been appended to
 * records, the list the adapter was built on. loadingMore is set for the length of a load-more
 * request so that a ResultCode of -1 then shows a toast rather than replacing the list with the
 * empty view.
 */
package com.elneto.esh.fragment.accessory_record;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.ProductGetReturnAdpter;
import com.elneto.esh.base.BaseFragment;
import com.elneto.esh.domain.ProductUsedResult;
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

public class GetProductRecordFragment extends BaseFragment implements XListView.IXListViewListener {
    private XListView listView;
    private List<ProductUsedResult.ResultValueEntity> records = new ArrayList<>();
    private Preferences preferences;
    private ImageView emptyView;
    private ProgressBar progressBar;
    private ProductGetReturnAdpter adapter;
    private int pageSize = 10;
    /**
     * Next page to request; because it rises only after rows arrive, an empty or failed page is
     * requested again on the next pull.
     */
    private int pageIndex = 1;
    /**
     * Distinguishes a load-more from a first load or refresh when the server answers -1.
     */
    private boolean loadingMore;

    public GetProductRecordFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Built at attach time, before onCreateView, so loadRecords can read the stored ids.
        preferences = new Preferences(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return createView(inflater, container);
    }

    @Override
    public void onJustDoIt(boolean canDoIt) {
        super.onJustDoIt(canDoIt);
        if (canDoIt){
            pageIndex = 1;
            records.clear();
            loadRecords(pageIndex);
        }
    }

    @Override
    public void onLoadMore() {
        // No reset: pageIndex already points past the last page received, e.g. 2 after page 1
        // loaded.
        loadingMore = true;
        loadRecords(pageIndex);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        records.clear();
        loadRecords(pageIndex);
    }

    @NonNull
    private View createView(LayoutInflater inflater, ViewGroup container) {
        return inflateView(inflater, container);
    }

    @NonNull
    private View inflateView(LayoutInflater inflater, ViewGroup container) {
        View view;
        view = inflater.inflate(R.layout.receive_record_list_view, container, false);
        emptyView = (ImageView) view.findViewById(R.id.empty);
        listView = (XListView) view.findViewById(R.id.list);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);

        listView.setXListViewListener(this);
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        adapter = new ProductGetReturnAdpter(getActivity(), records);
        // The adapter wraps records directly, so appended rows show up after the notify in
        // onFinished.
        adapter.setOperationType(1001);
        listView.setAdapter(adapter);
        return view;
    }

    /**
     * The parameter shadows the field; the callback updates the field through
     * GetProductRecordFragment.this.
     */
    private void loadRecords(int pageIndex) {
        if (CommonUtil.isNetworkAvailable(getActivity())) {
            String url = "http://app.backend.example/newapi/Accessory/GetStaffProductPicking?serviceSpaceId="
                    + preferences.getStringValue("ServiceSpaceID") + "&serviceNetworkId="
                    + preferences.getStringValue("ServiceNetworkID") + "&userId=" + preferences.getUserId()
                    + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex;
            LogUtils.log("TAG", "获取领料记录url" + url);
            HttpRequestUtils.httpGet( url, new HttpCommonCallBackListener() {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    LogUtils.log("TAG", "获取领料结果的结果是：" + result);
                    try {
                        JSONObject obj = new JSONObject(result);
                        if (obj.getInt("ResultCode") == 0) {
                            List<ProductUsedResult.ResultValueEntity>  resultValue = new Gson()
                                    .fromJson(result, ProductUsedResult.class).getResultValue();
                            // With ResultCode 0 but no rows, pageIndex stays put and the views
                            // keep their current state.
                            if (null != resultValue && resultValue.size() > 0) {
                                GetProductRecordFragment.this.pageIndex++;
                                emptyView.setVisibility(View.GONE);
                                records.addAll(resultValue);
                                listView.setVisibility(View.VISIBLE);

                            }

                        } else if (loadingMore&&obj.getInt("ResultCode") == -1) {
                            // -1 during load-more keeps the rows already loaded and only tells the
                            // user the data has run out.
                            Toast.makeText(GetProductRecordFragment.this.getActivity(), R.string.data_load_over_tip, Toast.LENGTH_SHORT).show();
                        }else {
                            // Any other code, or -1 on a first load or refresh, replaces the list
                            // with the empty view.
                            emptyView.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinished() {
                    super.onFinished();
                    listView.stopRefresh();
                    listView.stopLoadMore();
                    listView.setRefreshTime(getResources().getString(R.string.xlistview_header_hint_normal_data));
                    progressBar.setVisibility(View.GONE);
                    // Placed here so a refresh that cleared records is redrawn even when no rows
                    // come back.
                    adapter.notifyDataSetChanged();
                    // Cleared so the next refresh treats -1 as an empty list rather than end of
                    // data.
                    loadingMore = false;
                }
            });
        } else {
            Toast.makeText(getActivity(), R.string.need_to_check_net_state, Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            // Offline, the list is hidden as well as the empty view shown, while records and
            // pageIndex stay as they were, so a later pull retries the same page.
            listView.setVisibility(View.GONE);
            listView.stopRefresh();
            listView.stopLoadMore();
            adapter.notifyDataSetChanged();
            loadingMore = false;
        }
    }
}
