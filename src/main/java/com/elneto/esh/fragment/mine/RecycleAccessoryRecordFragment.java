/*
 * Lists accessory usage records fetched by HTTP GET in pages of 10, with pull-to-refresh and
 * load-more, and builds its view by hand instead of through annotations. Here pageIndex names the
 * next page to fetch: it grows only after a page returns items, so load-more simply requests
 * pageIndex again. loadRecords first checks the network, builds the URL from preferences created
 * in onAttach, and appends the results into records, which the adapter shares. The loadingMore
 * flag decides whether a ResultCode of -1 gives a "no more data" toast or the empty image.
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
import com.elneto.esh.adapter.mine.AccessoryRecycleRecordAdpter;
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

public class RecycleAccessoryRecordFragment extends BaseFragment implements XListView.IXListViewListener {

    private XListView listView;

    private AccessoryRecycleRecordAdpter adapter;

    /**
     * This is the list the adapter displays, so it is changed in place only.
     */
    private List<AccessoryUsedResult.ResultValueEntity> records = new ArrayList<>();
    /**
     * 页大小
     */
    private int pageSize = 10;
    /**
     * 页码
     */
    private int pageIndex = 1;
    /**
     * 加载进度框
     */
    private ProgressBar progressBar;

    private ImageView emptyImage;
    /**
     * 加载更多
     */
    private boolean loadingMore;

    private Preferences preferences;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // preferences is created on attach, so it exists before loadRecords reads the ids from it.
        preferences=new Preferences(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createContentView(inflater, container);
    }

    @Override
    public void onJustDoIt(boolean fromNetWork){
        super.onJustDoIt(fromNetWork);
        if (fromNetWork){
            // Only a true fromNetWork reloads from page 1; this path shows no dialog.
            pageIndex=1;
            loadRecords(pageIndex);
        }
    }

    @Override
    public void onLoadMore() {
        // No increment here, because pageIndex already points past the last loaded page. For
        // example, page 1 returns 10 items, pageIndex becomes 2, and load-more asks for page 2.
        loadingMore = true;
        loadRecords(pageIndex);
    }

    @Override
    public void onRefresh() {
        // The rows stay until the page-1 reply clears them.
        pageIndex = 1;
        loadRecords(pageIndex);
    }

    //加载记录数据
    private void loadRecords(int index) {

        // When there is no network, no request is made and the else branch resets the UI.
        boolean isConnect = CommonUtil.isNetworkAvailable(getActivity());
        if (isConnect) {
            // The space and network ids are read as string preferences under fixed keys.
            String uri = ConstantValue.getStaffBackUrl + preferences.getStringValue("ServiceSpaceID")
                    + "&serviceNetworkId=" + preferences.getStringValue("ServiceNetworkID")
                    + "&userId=" + preferences.getUserId()
                    + "&pageSize=" + pageSize
                    + "&pageIndex=" + index;
            LogUtils.log("TAG", "获取回收配件url" + uri);

            HttpRequestUtils.httpGet(uri, new HttpCommonCallBackListener() {
                @Override
                public void onFinished() {
                    super.onFinished();
                    listView.stopRefresh();

                    listView.stopLoadMore();

                    listView.setRefreshTime(listView.getContext().getString(R.string.just_now));

                    // The progress bar is hidden after the first response and is not shown again
                    // by this class.
                    progressBar.setVisibility(View.GONE);

                    adapter.notifyDataSetChanged();
                    // Resetting the flag here means a later refresh that gets -1 shows the empty
                    // image rather than the toast.
                    loadingMore = false;
                }

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);

                    // This tests pageIndex before it is raised below, so only a request for page 1
                    // clears the rows.
                    if (pageIndex == 1) {

                        records.clear();
                    }

                    try {

                        JSONObject obj = new JSONObject(result);
                        if (obj.getInt("ResultCode") == 0) {

                            AccessoryUsedResult accessoryRecord = new Gson().fromJson(result, AccessoryUsedResult.class);

                            List<AccessoryUsedResult.ResultValueEntity> list = accessoryRecord.getResultValue();

                            // Only a non-empty page advances pageIndex and shows the list. A null
                            // or empty list with code 0 changes nothing, so the same page is
                            // requested next time.
                            if (list != null && list.size() > 0) {

                                pageIndex++;
                                //有数据时隐藏提示图标
                                emptyImage.setVisibility(View.GONE);
                                records.addAll(list);
                                listView.setVisibility(View.VISIBLE);
                            }
                        } else if (loadingMore && obj.getInt("ResultCode") == -1) {
                            // During load-more a -1 only shows a toast and keeps the rows. Any
                            // other code, or -1 on a refresh, hides the list and shows the empty
                            // image.
                            Toast.makeText(getActivity(), R.string.no_more_data, Toast.LENGTH_SHORT).show();
                        } else {
                            //显示没有数据时提示图标
                            emptyImage.setVisibility(View.VISIBLE);
                            //隐藏列表
                            listView.setVisibility(View.GONE);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A parse failure hides the list only for a page-1 request; for later
                        // pages the existing rows stay visible.
                        if (pageIndex == 1) {
                            emptyImage.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    }
                }
            });
        } else {
            // The offline path mirrors onFinished for the indicators and the flag, but it leaves
            // the list visible and its rows unchanged.
            Toast.makeText(getActivity(), R.string.network_unuseful, Toast.LENGTH_SHORT).show();
            listView.stopRefresh();
            listView.stopLoadMore();
            loadingMore = false;
            progressBar.setVisibility(View.GONE);
            emptyImage.setVisibility(View.VISIBLE);
        }
    }

    private View createContentView(LayoutInflater inflater, ViewGroup container) {
        // The view is not attached to the container here because onCreateView returns it.
        View view = inflater.inflate(R.layout.fragment_moveaccessoryrecord, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        listView = view.findViewById(R.id.my_accessories_listView);
        emptyImage = view.findViewById(R.id.image_datanull_icon);
        //设置下拉刷新功能
        listView.setPullRefreshEnable(true);
        //设置上拉加载功能
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        progressBar = view.findViewById(R.id.progress_view);
        // The adapter is given the records field itself, so later changes show after
        // notifyDataSetChanged.
        adapter = new AccessoryRecycleRecordAdpter(getActivity(), records);
        listView.setAdapter(adapter);
    }
}
