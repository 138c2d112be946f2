/*
 * Shows a list of staff tags passed in through the intent, lets the user tick any number of them,
 * and returns the ticked ones under "Data" with RESULT_OK. No network request is made; both pull
 * actions are disabled.
 */
package com.elneto.esh.activity.common;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.ChooseStaffFlagAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class ChooseStaffFlagActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    /**
     * Replaced in initData by the list from the intent. The adapter and getCheckedFilters both
     * read that list, and click toggles edit it.
     */
    private List<BaseFilter> filters = new ArrayList<>();
    private String labels;
    private ChooseStaffFlagAdapter adapter;
    XListView xlist_view;
    TitleLayout title_layout;

    @Override
    protected int getLayoutId() {
        return R.layout.choose_staff_flag_excutor_activity;
    }

    @Override
    public void addListneer() {
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.log("gton", "onItemClick-POS:" + position);
                // The list's click positions run one ahead of the data, so position 1 is filters
                // index 0.
                position--;
                filters.get(position).setChecked(!filters.get(position).isChecked());
                adapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    public void initData() {
        // Dismisses the loading dialog, since the data comes from the intent rather than from a
        // request.
        hideLoadingDialog();
        labels = getIntent().getStringExtra("labelsFlag");
        filters.clear();
        // The list object created at construction is discarded here; from now on the adapter,
        // click handler and confirm button share the list taken from the intent.
        filters = (List<BaseFilter>) getIntent().getSerializableExtra("data");
        adapter = new ChooseStaffFlagAdapter(this, filters, labels);
        xlist_view.setAdapter(adapter);
        adapter.initViewMap(filters);
        adapter.notifyDataSetChanged();
        // An empty tag list swaps the list view for the empty view.
        if(filters.size() != 0){
            hideEmptyView();
            xlist_view.setVisibility(View.VISIBLE);
        }else {
            showEmptyView();
            xlist_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        title_layout.setRightTextVisible(true).setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                // An empty result shows a toast and keeps the screen open; otherwise the ticked
                // tags are returned and the screen closes.
                ArrayList<BaseFilter> filter = getCheckedFilters();
                if (filter.size() != 0) {
                    Intent intent = new Intent();
                    intent.putExtra("Data", filter);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showToast("请选择员工标签");
                }
            }
        });
        // Both pull gestures are off, which is why onRefresh and onLoadMore are empty.
        xlist_view.setPullRefreshEnable(false);
        xlist_view.setPullLoadEnable(false);
        xlist_view.setXListViewListener(this);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * 获取选择的状态
     */
    private ArrayList<BaseFilter> getCheckedFilters() {
        // Keeps the tags in the same order as the displayed list.
        ArrayList<BaseFilter> filtersCheck = new ArrayList<BaseFilter>();
        for (BaseFilter filter : filters) {
            if (filter.isChecked()) {
                filtersCheck.add(filter);
            }
        }
        return filtersCheck;
    }
}
