/*
 * Shows a list of CeShiBean items passed in the launching Intent under the "list" extra, with an
 * empty view when that list is missing. initView sets the title bar's close action and attaches
 * the adapter to the list view. initData then reads the extra and hands it to that adapter, so
 * initView must have run first or reportAdapter is still null.
 */
package com.elneto.esh.activity.application.datareport.explain;

import android.content.Intent;
import android.widget.ListView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.datareport.explain.DataReportExplainAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.view.titlelayout.TitleLayout;

import java.util.List;

public class DataReportExplainActivity extends BaseAnnotationActivity {

    TitleLayout tl;
    ListView list_view;
    private DataReportExplainAdapter reportAdapter;
    private List<CeShiBean> dataList;

    @Override
    public void initData() {
        dataList = (List<CeShiBean>) getIntent().getSerializableExtra("list");
        reportAdapter.setData(dataList);
        // The adapter already received the list, even a null one; a null list and a list of size 0
        // both lead to the empty view.
        if (dataList == null || dataList.size() == 0) {
            showEmptyView();
        }
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing opens MainActivity; this activity is not finished here.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        reportAdapter = new DataReportExplainAdapter(this);
        list_view.setAdapter(reportAdapter);
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_report_explain;
    }
}
