/*
 * Lists the return-visit records for one process of a work order. initData reads the ids from the
 * intent, attaches an adapter over the visits list and sends a GET request. On success Gson parses
 * the response, and the records are either added through the adapter or replaced by the empty
 * view. An error shows an error toast, and the loading dialog is hidden when the request finishes.
 */
package com.elneto.esh.activity.workorder;

import android.widget.ListView;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.workorder.LookReturnVisitAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.LookReturnVisitBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:回访记录
 */
public class LookReturnVisitActivity extends BaseAnnotationActivity {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tl)
    TitleLayout tl;
    private String workOrderId;//工单id
    private String processId;//过程Id
    /**
     * Holds only the last parsed response; visits is the list the adapter actually displays.
     */
    private List<LookReturnVisitBean.ResultValueBean> resultList;
    /**
     * Handed to the adapter at construction, so it is changed in place for notifyDataSetChanged to
     * show new rows.
     */
    private List<LookReturnVisitBean.ResultValueBean> visits = new ArrayList<>();
    private LookReturnVisitAdapter adapter;

    @Override
    public void initData() {
        workOrderId = getIntent().getStringExtra("workOrderId");
        processId = getIntent().getStringExtra("processId");
        adapter = new LookReturnVisitAdapter(mContext, visits);
        listView.setAdapter(adapter);
        requestVisits();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main();
            }
        });
    }

    @Override
    public void addListneer() {
    }

    /**
     * 请求数据
     */
    private void requestVisits() {
        // The work order id follows the base URL directly, then userId, processId and the service
        // network id and type from getPreferences().
        HttpRequestUtils.httpGet(ConstantValue.getReturnVisitByProcessIdUrl + workOrderId + "&userId=" + getPreferences().getUserId() + "&processId=" + processId + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showErrToast();
            }

            @Override
            public void onFinished() {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                LookReturnVisitBean bean = new Gson().fromJson(result, LookReturnVisitBean.class);
                resultList = bean.getResultValue();
                // An empty result shows the empty view and leaves visits untouched; otherwise the
                // empty view is hidden and the records are added.
                if (resultList.size() == 0) {//数据为空展示空的布局
                    showEmptyView();
                } else {
                    hideEmptyView();
                    refreshList();//刷新数据
                }
                // The base handler runs only after the list and empty view are updated.
                super.onSuccess(result);
            }
        });

    }

    /**
     * 刷新列表
     */
    private void refreshList() {
        // Appends to visits rather than replacing it, then tells the adapter to redraw.
        visits.addAll(resultList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_return_visit;
    }

}
