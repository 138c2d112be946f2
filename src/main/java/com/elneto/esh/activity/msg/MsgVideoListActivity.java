/*
 * Shows a grouped list of help entries fetched from the server and opens the chosen entry in
 * WebBaseActivity. initView creates the adapter, addListneer attaches the row listener to it, and
 * initData sets the title and starts the request. On success the parsed groups are kept in
 * resultValues and handed to the adapter. The row listener reads that same resultValues list, so
 * each click resolves against the data last loaded.
 */
package com.elneto.esh.activity.msg;

import android.content.Intent;
import android.widget.ListView;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.msg.MsgVideoListAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.msg.MsgTypeBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MsgVideoListActivity extends BaseAnnotationActivity {


    ListView expandable_listview;
    TitleLayout tl;
    private String title;
    private List<MsgTypeBean.ResultValueBean> resultValues;
    private List<List<MsgTypeBean.ResultValueBean.HelpListBean>> helpLists = new ArrayList<>();
    private MsgVideoListAdapter adapter;

    @Override
    public void addListneer() {
        // Needs adapter to exist already, since it is only created in initView.
        adapter.setOnRowClickListener(new MsgVideoListAdapter.OnClickListener() {
            @Override
            public void onRowClick(int groupPosition, int childPosition) {
                Intent intent = new Intent(mContext, WebBaseActivity.class);
                intent.putExtra("title", resultValues.get(groupPosition).getHelpList().get(childPosition).getCaption());
                intent.putExtra("content", resultValues.get(groupPosition).getHelpList().get(childPosition).getAbstract());
                intent.putExtra("url", resultValues.get(groupPosition).getHelpList().get(childPosition).getLinkUrl());
                intent.putExtra("imgUrl", resultValues.get(groupPosition).getHelpList().get(childPosition).getImgUrl());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        title = getIntent().getStringExtra("title");
        tl.setTitle(title);
        loadData();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing opens MainActivity with fragment_type 1; this screen itself is not
                // finished here.
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 1);
                startActivity(intent);
            }
        });
        adapter = new MsgVideoListAdapter(this);
        expandable_listview.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_video_list;
    }


    private void loadData() {
        // The loading dialog is hidden when the request finishes; a failure shows an error toast
        // and leaves resultValues and the adapter unchanged.
        HttpRequestUtils.httpGet(ConstantValue.getCourseCategorysUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showErrToast();

            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                // Gson maps the JSON response onto MsgTypeBean; its result list becomes both the
                // click lookup source and the adapter data.
                MsgTypeBean typeBean = gson.fromJson(result, MsgTypeBean.class);
                resultValues = typeBean.getResultValue();
                onDataLoaded();
                adapter.setData(resultValues);
            }
        });
    }

    private void onDataLoaded() {

    }

}
