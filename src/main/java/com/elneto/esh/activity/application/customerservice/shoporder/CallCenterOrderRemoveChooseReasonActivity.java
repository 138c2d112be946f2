/*
 * Lets the user pick one removal reason from a list passed in by the caller and returns it as the
 * activity result. initView builds a static list with pull refresh and load-more turned off, and
 * initData fills it from the serializable "bean" extra. A tap puts the chosen BaseKeyValueBean
 * under "data", sets RESULT_OK and finishes.
 */
package com.elneto.esh.activity.application.customerservice.shoporder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.customerservice.shoporder.CallCenterOrderRemoveChooseReasonAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.base.BaseKeyValueBean;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CallCenterOrderRemoveChooseReasonActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    XListView list_view;
    TitleLayout tl;

    private CallCenterOrderRemoveChooseReasonAdapter adapter;
    private List<BaseKeyValueBean> reasons = new ArrayList<>();

    @Override
    protected int getLayoutId() { return R.layout.activity_call_center_order_remove_choose_reason; }

    @Override
    public void initData() {
        // The extra is cast unchecked to a list of BaseKeyValueBean; reasons is cleared first so a
        // repeated initData call does not duplicate entries.
        List<BaseKeyValueBean> datas = (List<BaseKeyValueBean>) getIntent().getSerializableExtra("bean");
        reasons.clear();
        reasons.addAll(datas);
        if (reasons == null || reasons.size() == 0){
            showEmptyView();
        }else {
            hideEmptyView();
        }
        adapter.setData(reasons);
    }

    @Override
    public void initView() {
        // No network request is made on this screen, so the loading dialog is dismissed right
        // away.
        hideLoadingDialog();
        tl.setRightTextVisible(false);
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(false);
        list_view.setPullLoadEnable(false);
        adapter = new CallCenterOrderRemoveChooseReasonAdapter(this);
        list_view.setAdapter(adapter);
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // List positions run one ahead of the reasons index: tapping position 1 returns
                // reasons.get(0).
                intent.putExtra("data", (Serializable) reasons.get(position - 1));
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    /**
     * Left empty because both pull actions are disabled in initView; the listener interface still
     * requires these callbacks.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }
}
