/*
 * Shows the work-order categories for a project as a list and opens the task-creation screen for
 * the one tapped. initData reads projectId from the launching intent, registers for EventBus
 * events and starts the HTTP fetch. initView installs the adapter that the fetch callback later
 * fills, so typeAdapter must exist before a success response is handled. A tap sends the chosen
 * category's key and value, the project id and isEdit=false to ProjectTaskCreateActivity. A
 * BACK_ACTIVITY event closes the screen, and onDestroy unregisters from the bus.
 */
package com.elneto.esh.activity.application.project.project;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.project.task.ProjectTaskCreateActivity;
import com.elneto.esh.adapter.common.CreateOrderTypeAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.domain.common.WordOrderType;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

//创建项目选择工单类型
public class ProjectCreateTaskChooseTypeActivity extends BaseAnnotationActivity {

    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.list_view)
    ListView list_view;

    private CreateOrderTypeAdapter typeAdapter;

    /**
     * Starts empty and is replaced as a whole by the server list; taps index into it, so its order
     * must match what the adapter shows.
     */
    private List<KeyValueBean> types = new ArrayList<>();
    private String projectId ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_order_type_project;
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                intent.setClass(mContext, ProjectTaskCreateActivity.class);
                // Row position maps straight to the list, e.g. tapping the third row sends
                // types.get(2).getKey().
                intent.putExtra("categoryId", types.get(i).getKey());//工单类型id
                intent.putExtra("categoryName", types.get(i).getValue());//工单类型名称
                intent.putExtra("projectId", projectId);
                intent.putExtra("isEdit", false);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // Passed on unchanged to the next screen, null included if the caller set no extra.
        projectId = getIntent().getStringExtra("projectId");
        // Paired with the unregister in onDestroy so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().register(this);
        loadTypes();
    }

    @Override
    public void initView() {
        tl.setRightTextVisible(false);
        typeAdapter = new CreateOrderTypeAdapter(this);
        list_view.setAdapter(typeAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //    EventBus事件监听
    @Subscribe(threadMode =ThreadMode.MAIN )
    public void onMessageEvent(MessageEvent event) {
        // Any other message is ignored.
        if (event.getMessage().equals("BACK_ACTIVITY")) {
            finish();
        }
    }

    private void loadTypes() {

        // The service space id is appended directly to the base URL, followed by userId,
        // serviceNetworkId and serviceNetworkType as query parameters read from stored
        // preferences.
        HttpRequestUtils.httpGet(ConstantValue.getProjectTaskCategorysUrl + getPreferences().getServiceSpaceId() +
                        "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Hides the loading dialog once the request ends.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);

                        // A null body changes nothing: no empty view, and the list keeps its data.
                        if (s != null) {
                            try {
                                JSONObject json = new JSONObject(s);
                                // Only the result code is read with org.json first; a missing
                                // ResultCode throws JSONException and ends in the empty view, and
                                // only code 0 goes on to full Gson parsing.
                                if (json.getInt("ResultCode") == 0) {
                                    Gson gson = new Gson();
                                    WordOrderType wordOrderType = gson.fromJson(s, WordOrderType.class);
                                    // Replacing the reference means later taps read this new list,
                                    // which the adapter also receives.
                                    types = wordOrderType.getResultValue();
                                    typeAdapter.setData(types);
                                    // An empty but successful result still goes to the adapter,
                                    // clearing any shown rows, before the empty view appears.
                                    if(types.size()==0)
                                        showEmptyView();
                                    else
                                        hideEmptyView();
                                } else {
                                    // A nonzero code shows the empty view but leaves the earlier
                                    // list and adapter data as they were.
                                    showEmptyView();
                                }
                            } catch (JSONException e) {
                                // A malformed body is logged and shows the empty view; the list
                                // keeps its earlier data.
                                e.printStackTrace();
                                showEmptyView();
                            }
                        }

                    }
                });

    }
}
