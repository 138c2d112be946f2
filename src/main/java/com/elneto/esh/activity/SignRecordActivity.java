/*
 * Shows the current user's sign records for one work order. onCreate sets the layout and calls
 * initView, which binds the pull-to-refresh list to a shared records list and loads the first
 * page. requestSignRecords fetches up to 50 records for pageIndex. On ResultCode 0 it turns them
 * into display items with toSignInfos and swaps them into records, and onFinished then stops the
 * indicators and notifies the adapter. Pull-to-refresh resets to page 1, clears the list and loads
 * again; loading more is turned off.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.SignRecordsAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.domain.SignRecordsInfo;
import com.elneto.esh.domain.SignRecordsList;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签到记录
 */

public class SignRecordActivity extends BaseActivity implements View.OnClickListener,XListView.IXListViewListener{

    private ImageView backButton;
    private String workerOrderId;
    private Preferences preferences;
    private ProgressBar progressBar;
    private XListView listView;
    private LinearLayout emptyLayout;
    /**
     * The same list instance is handed to the adapter. Its contents are cleared and refilled,
     * never reassigned, so the adapter keeps showing whatever it holds.
     */
    private ArrayList<SignRecordsInfo> records= new ArrayList<>();
    private SignRecordsAdapter adapter;

    /**
     * pageIndex is only ever set to 1, so each request asks for the first 50 records.
     */
    private int pageSize = 50;
    private int pageIndex = 1;
    /**
     * Selects fragment_type 1 or 2 for MainActivity, matching SignNewActivity.
     */
    private boolean fromFragmentIndexOrder;


    private void initView(){
        fromFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder",false);
        workerOrderId = getIntent().getStringExtra("workerOrderID");
        preferences = new Preferences(this);
        emptyLayout = (LinearLayout) findViewById(R.id.ly_empty);
        progressBar = (ProgressBar) findViewById(R.id.pb_wait);
        listView = (XListView) findViewById(R.id.list_view);
        backButton = (ImageView) findViewById(R.id.sign_record_back);
        findViewById(R.id.tv_right_record).setOnClickListener(this);
        backButton.setOnClickListener(this);
        // Pull-to-refresh is enabled and pull-to-load-more is disabled, which matches the empty
        // onLoadMore.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        adapter = new SignRecordsAdapter(this,records);
        listView.setAdapter(adapter);
        loadRecords(workerOrderId, preferences.getUserId());
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.pop_exit, R.anim.pop_exit_remain);
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.sign_record_back:
                SignRecordActivity.this.finish();
                break;

            case R.id.tv_right_record:
                if(fromFragmentIndexOrder){
                    Intent in = new Intent(this, MainActivity.class);
                    in.putExtra("fragment_type",1);
                    startActivity(in);
                }else{
                    Intent in = new Intent(this, MainActivity.class);
                    in.putExtra("fragment_type",2);
                    startActivity(in);
                }
                finish();
                break;

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Plays the entry animation before the layout is set; initView needs the inflated views.
        overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
        setContentView(R.layout.activity_somedaysigns);
        initView();
    }

    /**
     * Records are cleared before the reload, so if the request fails or returns a non-zero code
     * the list stays empty.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        progressBar.setVisibility(View.VISIBLE);
        records.clear();
        loadRecords(workerOrderId, preferences.getUserId());
    }

    @Override
    public void onLoadMore() {

    }

    private void requestSignRecords(String workOrderId,String staffId){
        String url = "http://app.example/api/WorkOrder/SignIns?"
                +"workOrderID=" + workOrderId
                + "&staffID=" + staffId
                + "&pageSize=" + pageSize
                + "&pageIndex=" + pageIndex;
        LogUtils.log("TAG", "signrecords-url:" + url);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            // Runs after success or error: it hides the progress bar, stops both list animations
            // and redraws the adapter with whatever records now holds.
            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
                //隐藏加载
                listView.stopRefresh();
                //隐藏加载更多
                listView.stopLoadMore();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("TAG","签到记录:"+result);
                try {
                    JSONObject object = new JSONObject(result);
                    int resultCode = object.getInt("ResultCode");
                    if (resultCode == 0){
                        SignRecordsList signRecordsList = new Gson().fromJson(result,SignRecordsList.class);
                        List<SignRecordsList.SignRecord> signRecords = signRecordsList.getResultValue();
                        ArrayList<SignRecordsInfo> signRecordsInfos = toSignInfos(signRecords);
                        // An empty result shows the empty view and leaves records untouched; a
                        // non-empty result replaces the whole list.
                        if (signRecordsInfos.size() == 0){
                            emptyLayout.setVisibility(View.VISIBLE);
                        }else{
                            emptyLayout.setVisibility(View.GONE);
                            records.clear();
                            records.addAll(signRecordsInfos);
                        }
                    }else{
                        // Any non-zero ResultCode is shown as an empty list.
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Each createTime is parsed as "yyyy-MM-dd HH:mm:ss" and turned into a time (HH:mm), a month,
     * a day and a month-day key. The address and title are joined with a space.
     */
    private ArrayList<SignRecordsInfo> toSignInfos(List<SignRecordsList.SignRecord> signRecords){

        ArrayList<SignRecordsInfo> psData = new ArrayList<SignRecordsInfo>();
        // Begins as the format pattern text, which contains no digits, so the first record's
        // month-day key never matches and that record is always marked as starting a group.
        String containMonth = "yyyyMMddHHmmss";
        for(int i= 0;i<signRecords.size();i++){
            SignRecordsList.SignRecord record = signRecords.get(i);
            SignRecordsInfo signRecordsInfo = new SignRecordsInfo();
            String address = record.getAddress();
            String title = record.getTitle();
            String createTime = record.getCreateTime();
            String signTypeName = record.getSignTypeName();
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat dateFormat1 = new SimpleDateFormat("HH:mm");
                SimpleDateFormat dateFormat2 = new SimpleDateFormat("MM");
                SimpleDateFormat dateFormat3 = new SimpleDateFormat("dd");
                SimpleDateFormat dateFormat4 = new SimpleDateFormat("MM-dd");
                Date date = dateFormat.parse(createTime);
                String String1 = dateFormat1.format(date);
                String String2 = dateFormat2.format(date);
                String String3 = dateFormat3.format(date);
                String String4 = dateFormat4.format(date);
                signRecordsInfo.setSignAddress(address+" "+title);
                signRecordsInfo.setSignDay(String3);
                signRecordsInfo.setSignMonth(String2);
                signRecordsInfo.setSignTime(String1);
                signRecordsInfo.setSignTitle(signTypeName);
                // Only the previous group's key is checked. Two records on one day followed by one
                // on the next day give true, false, true, and a day that comes back after a
                // different day is flagged again.
                if(!containMonth.contains(String4)){
                    signRecordsInfo.setContain(true);
                    containMonth=String4;
                }else{
                    signRecordsInfo.setContain(false);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            psData.add(signRecordsInfo);
        }

        return psData;
    }

    private void loadRecords(String workerOrderId, String staffId){
        // Without a network a toast is shown, the loading indicators are hidden and no request is made.
        if (CommonUtil.isNetworkAvailable(this)) {
            requestSignRecords(workerOrderId,staffId);
        } else {
            Toast.makeText(this, "网络连接不上", Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
            listView.stopRefresh();
            adapter.notifyDataSetChanged();
        }
    }
}
