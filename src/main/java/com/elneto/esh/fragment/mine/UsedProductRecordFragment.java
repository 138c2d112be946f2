/*
 * Shows a paged list of used product records for the current user, fetched over HTTP and parsed
 * with Gson. First display, pull to refresh and load more all go through loadData, which builds
 * the request from stored IDs and the page fields. The success callback adds rows to resultList,
 * which the adapter was built over, and moves pageIndex on only when a page returned rows. The
 * finish callback then stops the list's loading indicators and redraws the list. pageIndex and
 * loadingMore are shared between the list callbacks and the request callbacks.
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
import com.elneto.esh.adapter.application.accessory.stafftakesummary.ProductUsedRecordAdpter;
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

public class UsedProductRecordFragment extends BaseFragment implements XListView.IXListViewListener {


    private XListView listView;

    private ProductUsedRecordAdpter adapter;

    private int pageSize=10;

    /**
     * Next page to request: it starts at 1, goes back to 1 on refresh or first display, and goes
     * up by one only after a page comes back with rows.
     */
    private int pageIndex=1;

    private List<ProductUsedResult.ResultValueEntity> resultList=new ArrayList<>();

    private ImageView emptyView;

    /**
     * Set while a load-more request runs, so that a ResultCode of -1 shows a no-more toast instead
     * of the empty image; cleared when the request ends or the network is down.
     */
    private boolean loadingMore;

    private ProgressBar progressBar;

    private Preferences preferences;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        preferences=new Preferences(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_used_product_record,container,false);
        initViews(view);
        return view;
    }

    @Override
    public void onJustDoIt(boolean isInit) {
        super.onJustDoIt(isInit);
        // Only the initial call loads; later calls keep the current page and rows.
        if (isInit) {
            pageIndex = 1;
            loadData(pageIndex);
        }
    }
    @Override
    public void onLoadMore() {
        loadingMore=true;
        // Requests the page after the last one that returned rows; for example, after two filled
        // pages pageIndex is 3.
        loadData(pageIndex);
    }

    @Override
    public void onRefresh() {
        // Rows are not cleared here; onSuccess clears them when the reply arrives, so the old list
        // stays visible until then.
        pageIndex=1;
        loadData(pageIndex);
    }

    private void loadData(int pageIndex) {
        if (CommonUtil.isNetworkAvailable(getActivity())) {
            // The base URL is followed directly by the space ID, then the network ID, user ID and
            // paging values.
            String url = ConstantValue.getStaffProductUseUrl + preferences.getStringValue("ServiceSpaceID") + "&serviceNetworkId="
                    + preferences.getStringValue("ServiceNetworkID") + "&userId=" + preferences.getUserId()
                    + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex;
            LogUtils.log("TAG", "获取使用配件url" + url);
            HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
                @Override
                public void onFinished() {
                    super.onFinished();
                    // Stops both pull indicators because the same request serves refresh and load
                    // more.
                    listView.stopLoadMore();
                    listView.stopRefresh();
                    listView.setRefreshTime(listView.getContext().getString(R.string.just_now));
                    progressBar.setVisibility(View.GONE);
                    // resultList was changed in onSuccess; the list redraws from it only after
                    // this call.
                    adapter.notifyDataSetChanged();
                    loadingMore = false;
                }

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    // Reads the field, not the parameter, so a first-page reply replaces the rows
                    // instead of adding to them.
                    if (UsedProductRecordFragment.this.pageIndex ==1) {
                        resultList.clear();
                    }
                    LogUtils.log("TAG", "获取使用配件是：" + result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            ProductUsedResult productUsedResult = gson.fromJson(result, ProductUsedResult.class);
                            List<ProductUsedResult.ResultValueEntity> datas = productUsedResult.getResultValue();
                            // A successful reply with no rows leaves pageIndex, the rows and the
                            // views as they are.
                            if (datas!=null&&datas.size()>0) {
                                UsedProductRecordFragment.this.pageIndex++;
                                //隐藏空显示图
                                emptyView.setVisibility(View.GONE);
                                //把下载的数据添加到总的集合中
                                resultList.addAll(datas);
                                listView.setVisibility(View.VISIBLE);
                            }

                        } else if (loadingMore && jsonObject.getInt("ResultCode") == -1) {
                            // Only during load more is -1 treated as the end of the data; other
                            // codes fall through to the empty image.
                            Toast.makeText(getActivity(), R.string.no_more, Toast.LENGTH_SHORT).show();
                        } else {
                            //显示空的图片
                            emptyView.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // An unparsable reply shows the empty image only on the first page; on
                        // later pages the loaded rows stay.
                        if (UsedProductRecordFragment.this.pageIndex == 1) {
                            emptyView.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    }
                }
            });
        } else {
            // Without a network no request is made, so the loading state is reset here instead of
            // in onFinished.
            Toast.makeText(getActivity(), R.string.netconnect, Toast.LENGTH_SHORT).show();
            listView.stopLoadMore();
            listView.stopRefresh();
            loadingMore = false;
            progressBar.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void initViews(View view) {
        listView= (XListView) view.findViewById(R.id.listView);
        emptyView= (ImageView) view.findViewById(R.id.emptyimage);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        // Both pull directions call back into this fragment's onRefresh and onLoadMore.
        listView.setXListViewListener(this);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_loading);
        adapter=new ProductUsedRecordAdpter(getActivity(),resultList);
        listView.setAdapter(adapter);
    }
}
