/*
 * Shows one help type's categories as an expandable list, with each category as a group whose
 * children are its help entries, and opens a tapped entry in a web screen. initData reads the
 * title and type code from the intent, shows the title, and loadTypes fetches the categories.
 * bindTypeData then builds the group names and child lists at matching indexes and hands both to
 * the adapter. The click handlers read helpLists by the same group and child positions, and the
 * search button passes the type and title on.
 */
package com.elneto.esh.activity.msg;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.mine.MsgSecretaryHomeTypeAdapter;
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

public class MsgSecretaryListActivity extends BaseAnnotationActivity {
    TitleLayout tl;
    ExpandableListView expandable_listview;
    private String typeCode;
    private String title;
    private List<MsgTypeBean.ResultValueBean> typeList;
    private ArrayList<String> typeNames;
    /**
     * Indexed by group position, then child position; filled by bindTypeData and read by the
     * child-click handler.
     */
    private List<List<MsgTypeBean.ResultValueBean.HelpListBean>> helpLists = new ArrayList<>();
    private MsgSecretaryHomeTypeAdapter typeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_secretary_list;
    }

    @Override
    public void addListneer() {
        expandable_listview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View view, int
                    groupPosition, int childPosition, long id) {
                Intent intent = new Intent(mContext, WebBaseActivity.class);
                // The tapped entry's caption, abstract, link and image become the web screen's
                // title, content, url and imgUrl.
                intent.putExtra("title", helpLists.get(groupPosition).get(childPosition).getCaption());
                intent.putExtra("content", helpLists.get(groupPosition).get(childPosition).getAbstract());
                intent.putExtra("url", helpLists.get(groupPosition).get(childPosition).getLinkUrl());
                intent.putExtra("imgUrl", helpLists.get(groupPosition).get(childPosition).getImgUrl());
                startActivity(intent);
                // Returning false leaves the click unconsumed.
                return false;
            }
        });
        expandable_listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int
                    groupPosition, long id) {
                // Read before toggling, so the adapter gets the state the group was in when
                // tapped.
                boolean isExpanded = parent.isGroupExpanded(groupPosition);
                if (isExpanded) {
                    parent.collapseGroup(groupPosition);
                } else {
                    // The second argument animates the expansion.
                    parent.expandGroup(groupPosition, true);
                }
                typeAdapter.updateGroupIndicator(groupPosition, isExpanded);
                // Returning true stops the list's own expand/collapse, which would otherwise
                // toggle the group a second time.
                return true;
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        typeCode = intent.getStringExtra("type");
        // The title comes from the intent and is shown before the categories load.
        tl.setTitle(title);
        loadTypes();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setRight3Image(R.mipmap.search).setRight3Visible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 1);
                startActivity(intent);
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                Intent intent = new Intent(mContext, MsgTypeSearchActivity.class);
                intent.putExtra("type", typeCode);
                intent.putExtra("title", title);
                startActivity(intent);
            }
        });
    }

    /**
     * 加载分类列表
     */
    private void loadTypes() {
        // typeCode is appended as the last query value.
        HttpRequestUtils.httpGet(ConstantValue.getAllCategorysUrl + typeCode, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                MsgTypeBean msgTypeBean = new Gson().fromJson(result, MsgTypeBean.class);
                typeList = msgTypeBean.getResultValue();
                bindTypeData();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On error no adapter is set, so the list stays empty.
                showErrToast();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs on success and on error alike.
                hideLoadingDialog();
            }
        });
    }

    /**
     * 绑定数据
     */
    private void bindTypeData() {
        //初始化一级列表数据
        typeNames = new ArrayList<>();
        // Each category's name and help list are added at the same index i, so typeNames and
        // helpLists stay aligned; category 0's entries, for example, are helpLists.get(0).
        for (int i = 0; i < typeList.size(); i++) {
            typeNames.add(typeList.get(i).getName());
            List<MsgTypeBean.ResultValueBean.HelpListBean> childList = new ArrayList<>();
            childList = typeList.get(i).getHelpList();
            helpLists.add(childList);
        }

        //初始化Adapter
        typeAdapter = new MsgSecretaryHomeTypeAdapter(this, typeNames, helpLists);
        // The adapter is given typeNames and helpLists, which the click handlers also index by
        // position.
        expandable_listview.setAdapter(typeAdapter);
    }
}
