/*
 * Shows a pull-to-refresh list of customers fetched from the server 20 at a time, keeping every
 * loaded page in one shared list `customers`. `initData` loads page 1, `onLoadMore` moves to the
 * next page and `onRefresh` resets to page 1 with an empty list; all three go through
 * `loadCustomers`. On a success code, the HTTP callback appends the page's rows. Otherwise it
 * shows a "no more" toast on later pages, or the empty view on the first page. `onFinished` then
 * refreshes the adapter and stops both list indicators.
 */
package com.elneto.esh.activity.fragmenthelp;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.CustomerChooseAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.common.CustomerInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseContractTypeActivity extends BaseAnnotationActivity implements View.OnClickListener, XListView.IXListViewListener {
    /**
     * One-based page number sent with the next request; `onRefresh` sets it back to 1 and
     * `onLoadMore` increments it before loading.
     */
    private int pageIndex = 1;
    private XListView listView;
    private CustomerChooseAdapter adapter;
    private ImageView headerImage;
    /**
     * Handed to the adapter in `initView` and only changed in place with `clear` and `addAll`,
     * never reassigned, followed by `adapter.notifyDataSetChanged`.
     */
    private List<CustomerInfo.CustomerMessage> customers = new ArrayList<>();

    @Override
    public void initData() {
        loadCustomers();
    }

    @Override
    public void initView() {
        findViewById(R.id.img_back).setOnClickListener(this);
        headerImage = (ImageView) findViewById(R.id.im_HeadImage);
        listView = (XListView) findViewById(R.id.contrack_listView);
        // Both pull gestures are enabled, so a pull down calls `onRefresh` and a pull up calls
        // `onLoadMore`.
        listView.setXListViewListener(this);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        headerImage.setOnClickListener(this);
        adapter = new CustomerChooseAdapter(ChooseContractTypeActivity.this, customers);
        listView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_contract_type;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void addListneer() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            hideKeyboard(v);
            finish();
        }
    }

    @Override
    public void onLoadMore() {
        // For example, after page 1 is shown, `pageIndex` becomes 2 and the request asks for
        // `pageIndex=2` with `pageSize=20`.
        pageIndex++;
        loadCustomers();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        // Clearing before the request keeps page 1 from being appended after the old rows; the
        // notify empties the list on screen at once.
        customers.clear();
        adapter.notifyDataSetChanged();
        loadCustomers();
    }

    protected void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // First toggles the soft keyboard with `HIDE_NOT_ALWAYS`, then hides it using the window
        // token of the clicked view.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    private void loadCustomers() {
        // Space id and network type come from preferences; page size is fixed at 20 and
        // `pageIndex` is read at call time.
        String url = "http://app.service.example/newapi/Customer/GetCustomers?serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&pageSize=20&pageIndex=" + pageIndex;
        listView.setVisibility(View.VISIBLE);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null body is ignored; `onFinished` still does the adapter refresh.
                if (result != null) {
                    try {
                        JSONObject rs = new JSONObject(result);
                        // Code 0 appends the page to the existing rows, so on a refresh the list
                        // was already cleared in `onRefresh`.
                        if (rs.getInt("ResultCode") == 0) {
                            CustomerInfo info = new Gson().fromJson(result, CustomerInfo.class);
                            List<CustomerInfo.CustomerMessage> customerList = info.getResultValue();
                            customers.addAll(customerList);
                            listView.setVisibility(View.VISIBLE);
                            hideEmptyView();
                        } else if (rs.getInt("ResultCode") != 0 && pageIndex != 1) {
                            Toast.makeText(mContext, R.string.no_more, Toast.LENGTH_SHORT).show();
                        } else {
                            showEmptyView();
                            listView.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        // Unparseable JSON is only logged, and the list stays as it was.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Notifying here covers every branch of `onSuccess` in one place.
                adapter.notifyDataSetChanged();
                finishRefresh();
            }
        });
    }

    private void finishRefresh() {
        // Both indicators are stopped because either a refresh or a load-more may be running.
        listView.stopLoadMore();
        listView.stopRefresh();
        listView.setRefreshTime("刚刚");
    }
}
