/*
 * Lets the user tick any number of customer labels in the current service space and returns the
 * ticked ones. onCreate builds the views, then the adapter (seeded with the label ids passed as
 * "labelsFlag"), then fetches labels; each fetch empties the shared labels list, refills it on
 * success, and hands it to the adapter when finished. Row taps flip each label's checked flag in
 * place, and confirm collects the checked labels, returning them under "Data" with RESULT_OK or
 * showing a toast when none are checked.
 */
package com.elneto.esh.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.ChooseCustomerLabelAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.domain.CustomerLabel;
import com.elneto.esh.domain.CustomerLabelResult;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseCustomerFlagActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {
    private XListView labelList;
    /**
     * Shared with the adapter and rebuilt on every fetch; the checked state lives on these label
     * objects.
     */
    private List<CustomerLabel> labels = new ArrayList<>();
    private ProgressBar progressBar;
    private ImageView backButton;
    private TextView confirmButton;
    private ImageView emptyImage;
    private ChooseCustomerLabelAdapter adapter;
    /**
     * Label ids passed in by the caller, given to the adapter as they are.
     */
    private String labelIds;
    private Preferences preferences;

    private void loadLabels() {
        // The service space id is read from Preferences under the key "ServiceSpaceID" rather than
        // through a dedicated getter.
        String labelsUrl = "http://api.aftersales.example/newapi/Customer/GetCustomerLabels?serviceSpaceId=" + preferences.getStringValue("ServiceSpaceID");
        LogUtils.log("ChooseCustomerFlagActiv", "labelsUrl:" + labelsUrl);
        HttpRequestUtils.httpGet(labelsUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                labelList.stopRefresh();
                progressBar.setVisibility(View.GONE);
                // The list is handed to the adapter here before notifying, so rows only change
                // once this callback runs.
                adapter.setLabels(labels);
                adapter.notifyDataSetChanged();
                labelList.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                //清除之前获取的客户标签
                labels.clear();
                LogUtils.log("ChooseCustomerFlagActiv", "labelsUrl-result:" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // ResultCode 0 shows the list with the parsed labels; any other code, or a
                    // body that fails to parse, shows the empty image and hides the list.
                    if (resultCode == 0) {
                        labelList.setVisibility(View.VISIBLE);
                        CustomerLabelResult customerLabelResult = new Gson().fromJson(result, CustomerLabelResult.class);
                        List<CustomerLabel> resultValue = customerLabelResult.getResultValue();
                        labels.addAll(resultValue);
                    } else {
                        emptyImage.setVisibility(View.VISIBLE);
                        labelList.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    emptyImage.setVisibility(View.VISIBLE);
                    labelList.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Must run after initView because it sets the adapter on labelList, and before loadLabels
     * because that needs preferences and the adapter.
     */
    private void initData() {
        labelIds = getIntent().getStringExtra("labelsFlag");
        LogUtils.log("ChooseCustomerFlagActiv", "labelIDs-:" + labelIds);
        preferences = new Preferences(this);
        adapter = new ChooseCustomerLabelAdapter(this, labels,labelIds);
        labelList.setAdapter(adapter);
    }

    private void initView() {
        backButton = (ImageView) findViewById(R.id.iv_flag_back);
        labelList = (XListView) findViewById(R.id.lv_customer_flag);
        progressBar = (ProgressBar) findViewById(R.id.pb_customer_flag);
        emptyImage = (ImageView) findViewById(R.id.iv_flag_nodata);
        confirmButton = (TextView) findViewById(R.id.tv_flag_confirm);
        confirmButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        labelList.setPullRefreshEnable(true);
        // Labels come back in one request, so only pull-to-refresh is enabled.
        labelList.setPullLoadEnable(false);
        labelList.setXListViewListener(this);
    }

    @Override
    protected void launchLogin() {

        //启动到登录页面
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_flag_back:
                finish();
                break;
            case R.id.tv_flag_confirm:
                // Checked labels are collected in list order; an empty selection keeps the screen
                // open and shows a toast.
                ArrayList<CustomerLabel> checkedLabels = getCheckedLabels();
                if (checkedLabels.size() != 0) {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("Data", checkedLabels);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    Toast.makeText(this, "请选择客户标签", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_customer_flag);
        initView();
        initData();
        // Loads once on creation; unlike the other pickers, it does not reload in onResume.
        loadLabels();
        setItemClickListener();
    }

    @Override
    public void onRefresh() {
        loadLabels();
    }

    @Override
    public void onLoadMore() {
    }

    private void setItemClickListener() {
        labelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.log("ChooseCustomerFlagActiv", "onItemClick-POS:" + position);
                // Position is one greater than the index into labels, so position 1 toggles
                // labels.get(0); each tap flips that label, letting several stay checked at once.
                labels.get(position - 1).setChecked(!labels.get(position - 1).isChecked());
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns a new list, possibly empty but not null, holding the checked labels in the order
     * they appear in labels.
     */
    @NonNull
    private ArrayList<CustomerLabel> getCheckedLabels() {
        ArrayList<CustomerLabel> checkedLabels = new ArrayList<>();
        for (CustomerLabel label : labels) {
            if (label.isChecked()) {
                checkedLabels.add(label);
            }
        }
        return checkedLabels;
    }
}
