/*
 * Shows the customer labels of the current service space in a pull-to-refresh list, lets the user
 * toggle labels by tapping, and hands the checked ones back to the calling screen. onCreate must
 * call initView, then initData, then loadLabels: initData sets the adapter on the list that
 * initView finds, and loadLabels reads the Preferences that initData creates. Each load refills
 * labelList in place before the adapter built on it is redrawn. The title bar's right text returns
 * the checked labels as the result.
 */
package com.elneto.esh.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.adapter.common.ChooseCustomerLabelAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.customer.CustomerLabel;
import com.elneto.esh.domain.application.customer.customer.CustomerLabelResult;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：选择客户标签
 */

public class ChooseCustomerFlagActivity extends BaseActivity implements XListView.IXListViewListener {
    private XListView listView;
    private ProgressBar progressBar;
    private ImageView emptyImage;
    private Preferences preferences;
    private ChooseCustomerLabelAdapter adapter;
    /**
     * Read from the launching Intent's labelsFlag extra and passed to the adapter as is; it is
     * null when the extra is absent.
     */
    private String labelsFlag;
    private TitleLayout titleLayout;
    private List<CustomerLabel> labelList = new ArrayList<>();

    private void initData() {
        labelsFlag = getIntent().getStringExtra("labelsFlag");
        LogUtils.log("ChooseCustomerFlagActiv", "labelIDs-:" + labelsFlag);
        preferences = new Preferences(this);
        adapter = new ChooseCustomerLabelAdapter(this, labelList, labelsFlag);
        listView.setAdapter(adapter);
    }

    private void initView() {
        listView = (XListView) findViewById(R.id.choose_customer_flag_lv);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        emptyImage = (ImageView) findViewById(R.id.Iv_Empty_Image);

        titleLayout = (TitleLayout) findViewById(R.id.Rl_TitleLayout);
        // Confirming returns RESULT_OK with the checked labels under Data and finishes. With none
        // checked, the screen stays open and shows a toast, so this path never returns an empty
        // list.
        titleLayout.setCloseVisible(false).setRightTextVisible(true).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                ArrayList<CustomerLabel> checkedLabels = getCheckedLabels();
                if(checkedLabels.size() != 0){
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("Data", checkedLabels);
                    setResult(RESULT_OK, intent);
                    finish();
                }else {
                    Toast.makeText(getApplicationContext(),"请选择客户标签",Toast.LENGTH_SHORT).show();
                }

            }
        });
        listView.setPullRefreshEnable(true);
        // Labels come in one request, so only pull-to-refresh is enabled, and onLoadMore does
        // nothing.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_customer_flag);
        initView();
        initData();
        loadLabels();
        setupItemClick();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // Fetches all labels again; onSuccess rebuilds labelList from the reply.
        loadLabels();
    }

    /**
     * 设置标签的点击事件
     */
    private void setupItemClick() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.log("ChooseCustomerFlagActiv", "onItemClick-POS:" + position);
                //--切换选中状态（列表有头部，位置减一）
                labelList.get(position - 1).setChecked(!labelList.get(position - 1).isChecked());
                adapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * 查找被选中的标签
     */
    private ArrayList<CustomerLabel> getCheckedLabels() {
        // Keeps the list order, and returns an empty list rather than null when nothing is
        // checked, which the confirm handler's size check relies on.
        ArrayList<CustomerLabel> checkedLabels = new ArrayList<>();
        for (CustomerLabel label : labelList) {
            if (label.isChecked()) {
                checkedLabels.add(label);
            }
        }
        return checkedLabels;
    }

    /**
     * 加载标签
     */
    private void loadLabels() {
        // The space id is read with a raw preference key and appended after '?', so the prefix
        // must be the bare endpoint.
        String labelsUrl = ConstantValue.getCustomerLabelsUrl + "?serviceSpaceId=" + preferences.getStringValue("ServiceSpaceID");
        LogUtils.log("ChooseCustomerFlagActiv", "labelsUrl:" + labelsUrl);
        HttpRequestUtils.httpGet(labelsUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The old labels are dropped as soon as any reply arrives, so a failed parse
                // leaves the list empty behind the empty image.
                labelList.clear();
                LogUtils.log("ChooseCustomerFlagActiv", "labelsUrl-result:" + result);
                try {
                    JSONObject obj = new JSONObject(result);
                    int resultCode = obj.getInt("ResultCode");
                    // Code 0 parses the reply with Gson and fills the list; any other code, or
                    // JSON that fails to parse, shows the empty image instead.
                    if (resultCode == 0) {
                        listView.setVisibility(View.VISIBLE);
                        Gson gson = new Gson();
                        CustomerLabelResult labelResult = gson.fromJson(result, CustomerLabelResult.class);
                        List<CustomerLabel> customerLabels = labelResult.getResultValue();
                        labelList.addAll(customerLabels);
                    } else {
                        emptyImage.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    emptyImage.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                listView.stopRefresh();
                progressBar.setVisibility(View.GONE);
                // The current labels go to the adapter's initViewMap before the redraw, and both
                // list spinners are stopped.
                adapter.initViewMap(labelList);
                adapter.notifyDataSetChanged();
                listView.stopLoadMore();
            }
        });
    }
}
