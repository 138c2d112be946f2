/*
 * Lets the user toggle the three reminder channels received from ServicePriceActivity. initView
 * reads the list from the intent's data extra and shows it, and each row tap flips that entry's
 * checked flag in place. The title bar's right text returns the same list as the result with
 * RESULT_OK. Entries keep their received order, which the caller relies on when it reads them back
 * by position.
 */
package com.elneto.esh.activity.workorder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.workorder.ServicePriceRemindAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.view.titlelayout.TitleLayout;

import java.io.Serializable;
import java.util.List;

/**
 * 报价信息提醒界面
 */

public class ServicePriceRemindActivity extends BaseAnnotationActivity {

    ListView mListView;
    TitleLayout tl;

    private ServicePriceRemindAdapter remindAdapter;
    private List<CeShiBean> remindItems;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_price_remind;
    }

    @Override
    public void addListneer() {

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Flips the flag on the shared list object itself, so the list returned later
                // already holds every toggle; notifyDataSetChanged redraws the rows.
                remindItems.get(i).setChecked(!remindItems.get(i).isChecked());
                remindAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        hideLoadingDialog();

        // Close is hidden and its listener does nothing, so the right text is the way to end the
        // screen with a result.
        tl.setCloseVisible(false)
                .setRightTextVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                    }
                })

                .setOnRightTextListener(new TitleLayout.OnRightTextListener() {
                    @Override
                    public void onRightTextClick() {
                        Intent intent = new Intent();
                        intent.putExtra("data", (Serializable) remindItems);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });

        // Assigned after the listeners are set; they read remindItems only when the user acts, by
        // which time it is filled.
        remindItems = (List<CeShiBean>) getIntent().getSerializableExtra("data");
        remindAdapter = new ServicePriceRemindAdapter(this);
        mListView.setAdapter(remindAdapter);
        remindAdapter.setData(remindItems);
    }
}
