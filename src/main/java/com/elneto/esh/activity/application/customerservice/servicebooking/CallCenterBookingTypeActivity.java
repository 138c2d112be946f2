/*
 * Loads the customer booking categories for the current service space and network, shows them in
 * an XListView, and returns the tapped one to the caller through setResult before finishing.
 * Pull-to-refresh and load-more are both turned off, so the two listener callbacks are empty and
 * loadTypes runs only from initData. onFinished hides the loading dialog and stops the list's
 * refresh and load indicators after both success and error.
 */
package com.elneto.esh.activity.application.customerservice.servicebooking;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.customerservice.servicebooking.CallCenterBookingChooseTypeAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customerservice.servicebooking.CallCenterBookingType;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CallCenterBookingTypeActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    XListView list_view;
    TitleLayout tl;
    private CallCenterBookingChooseTypeAdapter chooseTypeAdapter;
    /**
     * Cleared and refilled on each successful load. It is the same list object given to the
     * adapter, so click positions map into it.
     */
    private List<CallCenterBookingType.ResultValueBean> typeList=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_booking_type;
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The chosen item is returned as a Serializable under the key "data".
                        // Example: tapping the first item gives position 1, so typeList.get(0) is
                        // returned.
                        Intent intent = new Intent();
                        // offset for the list header
                        intent.putExtra("data", (Serializable)typeList.get(position-1));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
        );
    }

    @Override
    public void initData() {
        loadTypes();
    }

    @Override
    public void initView() {
        // The listener is registered, but with pull-refresh and load-more disabled, its empty
        // callbacks are not triggered by the user.
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(false);
        list_view.setPullLoadEnable(false);
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        chooseTypeAdapter = new CallCenterBookingChooseTypeAdapter(this);
        list_view.setAdapter(chooseTypeAdapter);


    }

    @Override
    protected void launchLogin() {
        // Opens LoginActivity and finishes this screen, so pressing back does not return to it.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }



    private void loadTypes() {
        String url= ConstantValue.getCustomerSubscribeCategorysUrl+getPreferences().getServiceSpaceId()+"&serviceNetworkId="+getPreferences().getServiceNetworkId()+"&serviceNetworkType="+getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network error shows the empty view and keeps load-more turned off.
                super.onError(ex, isOnCallback);
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();

            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The list is cleared before parsing, so a reply with no ResultValue leaves it
                // empty.
                typeList.clear();
                CallCenterBookingType   callCenterBookingType= new Gson().fromJson(result, CallCenterBookingType.class);
                // A ResultCode of -1 only adds a toast, and ResultValue is still read. Example:
                // code -1 with a null ResultValue shows the toast and then the empty view.
                if(callCenterBookingType.getResultCode() == -1){
                    showToast(R.string.no_more_data);
                }
                if(callCenterBookingType.getResultValue()!=null){
                    typeList.addAll(callCenterBookingType.getResultValue());
                }
                if(typeList==null||typeList.size()==0){
                    showEmptyView();
                }else {
                    hideEmptyView();
                }
                // The adapter gets the same list object each time, which keeps its rows in step
                // with the positions used by the click listener.
                chooseTypeAdapter.setData(typeList);
            }
        });

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
