/*
 * Shows help categories as an expandable list: each group is a category name and each child is a
 * help entry. initData shows a loading dialog and fetches the categories for typeCode "0". On
 * success, bindTypeList builds the group names and the per-group child lists and attaches the
 * adapter. Tapping a child opens the entry in WebBaseActivity. Tapping a group toggles it by hand,
 * and the search bar opens MsgTypeSearchActivity with the same typeCode.
 */
package com.elneto.esh.fragment.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.elneto.esh.R;
import com.elneto.esh.activity.msg.MsgTypeSearchActivity;
import com.elneto.esh.activity.msg.WebBaseActivity;
import com.elneto.esh.adapter.mine.MsgSecretaryHomeTypeAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.msg.MsgTypeBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MsgSecretaryHomeFragment extends BaseAnnotationFragment {
    /**
     * Left package-visible so that MsgSecretaryHomeFragment$$ViewBinder can assign and clear these
     * fields.
     */
    ExpandableListView expandable_listview;
    LinearLayout ll_search;

    private MsgSecretaryHomeTypeAdapter typeAdapter;
    private List<MsgTypeBean.ResultValueBean> typeList;
    private ArrayList<String> groupNames;
    /**
     * Sent both in the category request and to the search screen, so both use the same category
     * code.
     */
    private String typeCode="0";
    /**
     * Outer index is the group position and inner index the child position, matching the order of
     * typeList.
     */
    private List<List<MsgTypeBean.ResultValueBean.HelpListBean>> helpLists=new ArrayList<>();

    @Override
    public void addListneer() {

        expandable_listview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                // The extras are read from helpLists using the clicked positions, so helpLists
                // must be in the same order as the adapter's groups.
                Intent intent = new Intent(mContext, WebBaseActivity.class);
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
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
                //判断是否已经打开列表
                boolean flag = false;
                if (expandableListView.isGroupExpanded(groupPosition)) {
                    expandableListView.collapseGroup(groupPosition);
                    //flag为true 表示点击前已打开
                    flag = true;
                } else {
                    // Passing true expands the group with animation.
                    expandableListView.expandGroup(groupPosition, true);
                }
                // The flag is true when the group was open before this click. For example, tapping
                // an expanded group collapses it and passes true.
                typeAdapter.updateGroupIndicator(groupPosition, flag);
                // Returning true stops ExpandableListView from toggling the group a second time
                // after the manual toggle above.
                return true;
            }
        });
        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MsgTypeSearchActivity.class);
                intent.putExtra("type", typeCode);
                intent.putExtra("title", "功能介绍");
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_secretary;
    }



    @Override
    public void initData() {
        // The dialog is closed in onFinished of the request.
        showLoadDialog();
        loadTypes();
    }

    private void bindTypeList() {
        // groupNames is rebuilt on each call, while helpLists is only appended to.
        groupNames = new ArrayList<>();
        for (int i = 0; i < typeList.size(); i++) {
            groupNames.add(typeList.get(i).getName());
            List<MsgTypeBean.ResultValueBean.HelpListBean> chidList = new ArrayList<>();
            // The reference from getHelpList replaces the empty list created on the line above.
            chidList = typeList.get(i).getHelpList();
            helpLists.add(chidList);
        }
        // typeAdapter exists only from here on, and the group click listener calls it.
        typeAdapter = new MsgSecretaryHomeTypeAdapter(mContext, groupNames, helpLists);
        expandable_listview.setAdapter(typeAdapter);
    }

    private void loadTypes() {
        HttpRequestUtils.httpGet(ConstantValue.getAllCategorysUrl + typeCode, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);

                // Only the ResultValue of the parsed reply is used; no result code is checked.
                MsgTypeBean result = new Gson().fromJson(response, MsgTypeBean.class);
                typeList = result.getResultValue();
                bindTypeList();

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showErrToast();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The loading dialog is hidden once the request has finished.
                hideLoadingDialog();
            }
        });
    }
}
