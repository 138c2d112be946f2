/*
 * Shows entries grouped under headers in a list that is fetched once when the fragment
 * initialises. loadData downloads the groups, stores them in items and hands them to the adapter.
 * A row click looks up the entry by header and child position in items and opens the web page
 * screen with its caption, abstract, link and image. No paging or refresh is done, and a failed
 * request only shows an error toast.
 */
package com.elneto.esh.fragment.mine;

import android.content.Intent;
import android.widget.ListView;

import com.elneto.esh.activity.msg.WebBaseActivity;
import com.elneto.esh.adapter.msg.MsgVideoListAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.msg.MsgTypeBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.google.gson.Gson;

import java.util.List;

/**
 * 视频消息首页
 */

public class MsgVideoHomeFragment extends BaseAnnotationFragment {

    ListView expandable_listview;
    private MsgVideoListAdapter adapter;

    /**
     * Stays null until the first successful response, then holds the list the adapter was given.
     */
    private List<MsgTypeBean.ResultValueBean> items;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg_video_home;
    }

    @Override
    public void addListneer() {
        // adapter must already exist, so initView has to run before this method.
        adapter.setOnRowClickListener((headerPosition, childPosition) -> {
            Intent intent = new Intent(mContext, WebBaseActivity.class);
            intent.putExtra("title", items.get(headerPosition).getHelpList().get(childPosition).getCaption());
            intent.putExtra("content", items.get(headerPosition).getHelpList().get(childPosition).getAbstract());
            intent.putExtra("url", items.get(headerPosition).getHelpList().get(childPosition).getLinkUrl());
            intent.putExtra("imgUrl", items.get(headerPosition).getHelpList().get(childPosition).getImgUrl());
            startActivity(intent);
        });
    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public void initView() {
        adapter = new MsgVideoListAdapter(mContext);
        expandable_listview.setAdapter(adapter);
    }

    private void loadData() {
        HttpRequestUtils.httpGet(ConstantValue.getCourseCategorysUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Parses the whole response into MsgTypeBean without first checking a result code.
                MsgTypeBean bean = new Gson().fromJson(result, MsgTypeBean.class);
                items = bean.getResultValue();
                adapter.setData(items);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showErrToast();
            }
        });
    }
}
