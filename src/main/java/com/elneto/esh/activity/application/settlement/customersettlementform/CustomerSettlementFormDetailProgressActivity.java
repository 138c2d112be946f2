/*
 * Shows the list of process steps that the detail screen hands over in the "bean" intent extra,
 * with pull to refresh and load more both turned off. initView creates the adapter and configures
 * the list, and initData then feeds the received list into it and toggles the empty view. initData
 * therefore relies on initView having run first. The XListView callbacks are empty because neither
 * pull gesture is enabled.
 */
package com.elneto.esh.activity.application.settlement.customersettlementform;

import android.content.Intent;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.accessory.accessoryinwarehouse.InAndOutAccessoryProcessAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.base.BaseProcessBean;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 结算单详情进度
 */
public class CustomerSettlementFormDetailProgressActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    @BindView(R.id.xlist_view)
    XListView xlist_view;
    private InAndOutAccessoryProcessAdapter processAdapter;
    private List<BaseProcessBean> processes = new ArrayList<>();
    private String exchangeOrderId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_settlement_form_detail_progress;
    }

    @BindView(R.id.title_layout)
    TitleLayout title_layout;

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        // Unchecked cast of the serializable extra; a missing extra gives null, and then the empty
        // view is shown.
        processes = (List<BaseProcessBean>) getIntent().getSerializableExtra("bean");
        exchangeOrderId = getIntent().getStringExtra("ExchangeOrderID");
        processAdapter.setData(processes);
        if (processes == null) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }

    @Override
    public void initView() {
        // Hides any loading dialog, since this screen makes no request of its own.
        hideLoadingDialog();
        title_layout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Close goes back to MainActivity without the fragment_type extra that the detail
                // screen sends.
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
            }
        });


        //跟踪进度
        processAdapter = new InAndOutAccessoryProcessAdapter(mContext);
        xlist_view.setXListViewListener(this);
        // Both pull gestures are off, so pulling does not trigger onRefresh or onLoadMore.
        xlist_view.setPullLoadEnable(false);
        xlist_view.setPullRefreshEnable(false);
        xlist_view.setAdapter(processAdapter);

    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
