/*
 * Shows the sign-in records of one work order as a pull-to-refresh list, with each row flagged
 * when it starts a new day. initView reads the intent extras and wires up the list, the adapter
 * and the close button. initData and onRefresh both go through checkNetworkAndLoad, which either
 * reports the missing network or sends the GET request. The response is parsed in onSuccess,
 * turned into display rows by convertToInfos and added to records. onFinished then stops the
 * refresh header and tells the adapter to redraw.
 */
package com.elneto.esh.activity.workorder;

import android.content.Intent;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.workorder.SignRecordsAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.SignRecordsInfo;
import com.elneto.esh.domain.workorder.SignRecordsList;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SignRecordActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    private XListView listView;
    private TitleLayout titleLayout;
    private SignRecordsAdapter adapter;
    /**
     * Backing list handed to the adapter in initView; onSuccess clears and refills it, and the
     * adapter is notified in onFinished.
     */
    private ArrayList<SignRecordsInfo> records = new ArrayList<>();
    /**
     * Paging values sent as query parameters; pageIndex 1 is the first page and is also the signal
     * in onSuccess to clear records before adding.
     */
    private int pageSize = 50;
    private int pageIndex = 1;
    /**
     * Set from the isFragmentIndexOrder extra; decides which MainActivity tab the close button
     * returns to.
     */
    private boolean isFromIndex;
    private String workOrderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_records;
    }

    @Override
    public void initData() {
        checkNetworkAndLoad();
    }

    @Override
    public void initView() {
        isFromIndex = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        // Read under the key workerOrderID as spelled; the value is concatenated straight into the
        // request URL.
        workOrderId = getIntent().getStringExtra("workerOrderID");
        listView = (XListView) findViewById(R.id.flist);
        titleLayout = (TitleLayout) findViewById(R.id.title_layout);
        titleLayout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // fragment_type is 1 when opened from the index fragment and 2 otherwise;
                // MainActivity is started first and this screen finished after, so the user lands
                // on that tab.
                if (isFromIndex) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.putExtra("fragment_type", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.putExtra("fragment_type", 2);
                    startActivity(intent);
                }
                finish();
            }
        });
        // Only pull-to-refresh is turned on, and onLoadMore is empty, so no later page is
        // requested from this screen.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        adapter = new SignRecordsAdapter(this, records);
        listView.setAdapter(adapter);
    }

    @Override
    public void addListneer() {
    }


    @Override
    protected void launchLogin() {
        // Opens LoginActivity and finishes this activity so it is not left in the back stack.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onRefresh() {
        // Back to the first page, so onSuccess clears records instead of appending to them.
        pageIndex = 1;
        checkNetworkAndLoad();
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * Single loading entry, used by initData and onRefresh. When offline, the loading dialog and
     * the refresh header are stopped here, because no request callback will run to stop them.
     */
    private void checkNetworkAndLoad() {
        if (CommonUtil.isNetworkAvailable(this)) {
            requestSignRecords();
        } else {
            showToast("网络连接不上");
            hideLoadingDialog();
            listView.stopRefresh();
        }
    }

    private void requestSignRecords() {
        // The query string is built by plain concatenation: work order ID, then staffID, pageSize
        // and pageIndex, none of them URL-encoded.
        HttpRequestUtils.httpGet(ConstantValue.getSignInsUrl + workOrderId + "&staffID="
                + getPreferences().getUserId() + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                // Once the request ends, this stops the dialog and the refresh header and redraws
                // the adapter from whatever records now holds.
                super.onFinished();
                hideLoadingDialog();
                listView.stopRefresh();
                listView.stopLoadMore();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The list is cleared before the response is checked, so a first-page error code
                // or bad JSON leaves the list empty and shows the empty view.
                if (pageIndex == 1) {
                    records.clear();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getInt throws JSONException when ResultCode is missing; that goes to the
                    // catch and shows the empty view.
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        SignRecordsList allRecords = gson.fromJson(result, SignRecordsList.class);
                        List<SignRecordsList.SignRecord> signRecords = allRecords.getResultValue();
                        ArrayList<SignRecordsInfo> infos = convertToInfos(signRecords);
                        // An empty page shows the empty view and adds nothing.
                        if (infos.size() == 0) {
                            showEmptyView();
                        } else {
                            hideEmptyView();
                            records.addAll(infos);
                        }
                    } else {
                        showEmptyView();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showEmptyView();
                }
            }
        });
    }

    /**
     * Maps server records to display rows. CreateTime (yyyy-MM-dd HH:mm:ss) is split into HH:mm
     * time, month and day. The address joins getAddress and getTitle with a space, and
     * getSignTypeName becomes the title. contain marks the first row of each run of equal MM-dd
     * dates, so grouping only matches consecutive rows.
     */
    private ArrayList<SignRecordsInfo> convertToInfos(List<SignRecordsList.SignRecord> beans) {
        ArrayList<SignRecordsInfo> infos = new ArrayList<SignRecordsInfo>();
        // Seeded with the pattern text, which holds no hyphen, so the first record never matches
        // and always starts a group. Example: dates 03-15, 03-15, 03-14 give contain true, false,
        // true, with beforeTime becoming 03-15 and then 03-14.
        String beforeTime = "yyyyMMddHHmmss";
        for (int i = 0; i < beans.size(); i++) {
            SignRecordsList.SignRecord valuesBean = beans.get(i);
            SignRecordsInfo info = new SignRecordsInfo();
            String imgLat = valuesBean.getAddress();
            String address = valuesBean.getTitle();
            String time = valuesBean.getCreateTime();
            String icoUrl = valuesBean.getSignTypeName();
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat formatTime = new SimpleDateFormat("HH:mm");
                SimpleDateFormat formatMonth = new SimpleDateFormat("MM");
                SimpleDateFormat formatDay = new SimpleDateFormat("dd");
                SimpleDateFormat formatDay1 = new SimpleDateFormat("MM-dd");
                // A CreateTime that fails to parse throws ParseException; the row is still added
                // with no fields set, and beforeTime keeps its value.
                Date date = format.parse(time);
                String signTime = formatTime.format(date);
                String month = formatMonth.format(date);
                String day = formatDay.format(date);
                String currTime = formatDay1.format(date);
                info.setSignAddress(imgLat + " " + address);
                info.setSignDay(day);
                info.setSignMonth(month);
                info.setSignTime(signTime);
                info.setSignTitle(icoUrl);
                if (beforeTime.contains(currTime)) {
                    info.setContain(false);
                } else {
                    info.setContain(true);
                    beforeTime = currTime;
                }
            } catch (
                    ParseException e) {
                e.printStackTrace();
            }
            infos.add(info);
        }
        return infos;
    }
}
