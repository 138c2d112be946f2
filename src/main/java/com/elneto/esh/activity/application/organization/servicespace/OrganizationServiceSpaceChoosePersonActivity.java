/*
 * Lets the user pick one service person from a list the caller passes in, then returns that
 * choice. initData reads the serializable "list" extra and shows either its entries or the empty
 * view. The last entry already flagged as checked becomes the starting selection. Tapping a row
 * moves the single check mark to that entry. The right title text sends back the chosen entry as
 * "data", together with the whole list, whose check flags now record the choice, and then
 * finishes.
 */
package com.elneto.esh.activity.application.organization.servicespace;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.organization.servicespace.OrganizationServiceSpaceChooseRoleAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.application.organization.servicespace.OrgnazationServiceTransferBean;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

import java.io.Serializable;
import java.util.ArrayList;

import butterknife.BindView;

/**
 * @aboutContent:选择人员
 */
public class OrganizationServiceSpaceChoosePersonActivity extends BaseAnnotationActivity {

    @BindView(R.id.xlist_view)
    XListView xlist_view;
    @BindView(R.id.tl)
    TitleLayout tl;
    private OrganizationServiceSpaceChooseRoleAdapter adapter;

    private ArrayList<OrgnazationServiceTransferBean.ResultValueBean.ServicePersonListBean> personList;
    /**
     * -1 means no person is chosen; while it holds this value the right title action shows a toast
     * instead of returning.
     */
    private int selectedPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_servicespace_chooseperson;
    }

    @Override
    public void initView() {
        xlist_view.setPullRefreshEnable(false);
        xlist_view.setPullLoadEnable(false);
        adapter = new OrganizationServiceSpaceChooseRoleAdapter(mContext);
        xlist_view.setAdapter(adapter);
        hideLoadingDialog();
        tl.setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                // Closing does not return a result; it opens MainActivity with fragment_type 3.
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                if (selectedPosition == -1) {
                    showToast("请选择人员");
                } else {
                    Intent intent = new Intent();
                    // The entry is cast to Serializable so that putExtra stores it as a single
                    // object; the full list is also returned so the caller keeps the updated check
                    // flags.
                    intent.putExtra("data", (Serializable) personList.get(selectedPosition));
                    intent.putExtra("list", personList);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

    }

    @Override
    public void initData() {
        personList = (ArrayList<OrgnazationServiceTransferBean.ResultValueBean.ServicePersonListBean>) getIntent().getSerializableExtra("list");
        // The list extra is read without a null check, so the caller must always supply it.
        if (personList.isEmpty()) {
            showEmptyView();
        } else {
            hideEmptyView();
            adapter.setData(personList);
        }
        // The loop does not break, so if several entries are checked the last one becomes
        // selectedPosition.
        for (int i = 0; i < personList.size(); i++) {
            if (personList.get(i).isCheck()) {
                selectedPosition = i;
            }
        }
    }

    @Override
    public void addListneer() {
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The click position is one higher than the list index, so position 1 selects
                // personList.get(0).
                selectedPosition = i - 1;
                // Clearing every flag before setting one keeps at most one entry checked.
                for (int ii = 0; ii < personList.size(); ii++) {
                    personList.get(ii).setCheck(false);
                }
                personList.get(selectedPosition).setCheck(true);
                adapter.setData(personList);
            }
        });
    }
}
