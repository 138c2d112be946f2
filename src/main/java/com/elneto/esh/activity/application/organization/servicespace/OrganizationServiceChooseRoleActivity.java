/*
 * Shows a list of service persons that the caller passes in through the "list" intent extra and
 * lets the user check exactly one of them. Tapping a row moves the single checked flag to that row
 * and records its index in selectedIndex. Tapping the title bar's right text returns the chosen
 * person and the updated list to the caller with RESULT_OK. initData uses the adapter that
 * initView creates, so initView must run first.
 */
package com.elneto.esh.activity.application.organization.servicespace;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.organization.servicespace.OrganizationServiceSpaceChooseRoleAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.application.organization.servicespace.OrgnazationServiceTransferBean;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

import java.io.Serializable;
import java.util.ArrayList;

import butterknife.BindView;

/**
 * 服务空间 选择人员
 */
public class OrganizationServiceChooseRoleActivity extends BaseAnnotationActivity {
    @BindView(R.id.xlist_view)
    XListView xlist_view;
    @BindView(R.id.tl)
    TitleLayout tl;
    private OrganizationServiceSpaceChooseRoleAdapter roleAdapter;
    private ArrayList<OrgnazationServiceTransferBean.ResultValueBean.ServicePersonListBean> servicePersonList;

    /**
     * -1 means nothing is chosen yet, and confirming is refused while it stays -1.
     */
    private int selectedIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_service_choose_role;
    }

    @Override
    public void addListneer() {

        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the list view's header takes position 0
                selectedIndex = position - 1;
                // Every flag is cleared before one is set, so only the tapped row stays checked.
                // For example, position 3 becomes index 2 because of the header offset.
                for (int i = 0; i < servicePersonList.size(); i++) {
                    servicePersonList.get(i).setCheck(false);
                }
                servicePersonList.get(selectedIndex).setCheck(true);
                // The list is passed to the adapter again so that the changed check flags are
                // redrawn.
                roleAdapter.setData(servicePersonList);

            }
        });
    }

    @Override
    public void initData() {
        servicePersonList = (ArrayList<OrgnazationServiceTransferBean.ResultValueBean.ServicePersonListBean>) getIntent().getSerializableExtra("list");
        roleAdapter.setData(servicePersonList);
        // If several items arrive checked, the last one wins. If none is checked, selectedIndex
        // stays -1.
        for (int i = 0; i < servicePersonList.size(); i++) {
            if (servicePersonList.get(i).isCheck()) {
                selectedIndex = i;
            }
        }
    }

    @Override
    public void initView() {

        xlist_view.setPullRefreshEnable(false);
        xlist_view.setPullLoadEnable(false);
        // The adapter must exist before initData passes the incoming list to it.
        roleAdapter = new OrganizationServiceSpaceChooseRoleAdapter(mContext);
        xlist_view.setAdapter(roleAdapter);
        tl.setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                if (selectedIndex == -1) {
                    // 请选择人员
                    showToast("请选择人员");
                } else {
                    Intent intent = new Intent();
                    // "data" carries the chosen person and "list" carries the whole list with its
                    // current check flags, so the caller can reopen this screen with the same
                    // selection.
                    intent.putExtra("data", (Serializable) servicePersonList.get(selectedIndex));
                    intent.putExtra("list", servicePersonList);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        hideLoadingDialog();
    }


}
