/*
 * First step of creating a project: it loads the available project templates into a grid and opens
 * ProjectCreateActivity for the tapped one. It passes the template's key as categoryId, its value
 * as name, and isEdit as false. The activity stays registered on the default EventBus from
 * initData until onDestroy, so a MessageEvent with the message BACK_ACTIVITY posted in that span
 * finishes it. loadTypes runs once from initData, and its reply replaces typeList wholesale.
 */
package com.elneto.esh.activity.application.project.project;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.project.project.ProjectCreateChooseTypeAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.project.ProjectCreateChooseTypeBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新建项目，第一步，选择模板
 */


public class ProjectCreateChooseTypeActivity extends BaseAnnotationActivity {


    GridView list_view;

    TitleLayout tl;

    /**
     * Shared between loadTypes, which replaces the whole list on each successful reply, and the
     * grid click handler, which indexes it by the tapped position.
     */
    private List<ProjectCreateChooseTypeBean.ResultValueBean> typeList = new ArrayList<>();
    private ProjectCreateChooseTypeAdapter adapter;


    @Override
    public void addListneer() {
        //列表点击，进入新建项目
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(mContext, ProjectCreateActivity.class);
                // The grid position is used as the list index unchanged, so position 0 reads
                // typeList element 0.
                intent.putExtra("categoryId",typeList.get(position).getKey());
                intent.putExtra("name",typeList.get(position).getValue());
                intent.putExtra("isEdit",false);
                startActivity(intent);
            }


        });
    }

    @Override
    public void initData() {
        //注册消息，关闭页面
        EventBus.getDefault().register(this);
        loadTypes();
    }

    @Override
    public void initView() {
        tl.setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
            }
        });
        adapter = new ProjectCreateChooseTypeAdapter(this);
        list_view.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_create_choose_type;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the register in initData; without it the bus would keep a
        // reference to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 消息同步，关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only the exact text BACK_ACTIVITY closes the page, and any other message on the bus is
        // ignored.
        if (event.getMessage().equals("BACK_ACTIVITY")) {
            finish();
        }
    }

    /**
     * 获取项目模板类型
     */
    private void loadTypes() {
        // Appends the service space id straight after the base URL, then adds the user and network
        // values as named parameters.
        String url = ConstantValue.getProjectCategorysUrl + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    // A null reply does nothing here, so the grid and the empty view keep their
                    // previous state.
                    if (result != null) {
                        JSONObject json = new JSONObject(result);
                        // ResultCode is read through JSONObject first, so a non-zero code shows
                        // the empty view without a full Gson parse. Only code 0 is mapped into
                        // ProjectCreateChooseTypeBean.
                        int resultCode = json.getInt("ResultCode");
                        switch (resultCode) {
                            case 0:
                                Gson gson = new Gson();
                                ProjectCreateChooseTypeBean bean =
                                        gson.fromJson(result, ProjectCreateChooseTypeBean.class);
                                typeList = bean.getResultValue();
                                adapter.setData(typeList);
                                if (typeList.size() == 0) {
                                    showEmptyView();
                                } else {
                                    hideEmptyView();
                                }
                                break;
                            default:
                                showEmptyView();
                                break;
                        }
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged, which leaves typeList and the grid
                    // unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

}
