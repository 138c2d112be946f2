/*
 * Shows a list of CeShiBean entries passed in the "data" extra, lets taps flip each entry's
 * checked flag, and on confirm returns the whole list under the same key. mListView is assigned by
 * the generated view binder, and no network request is made.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.workorder.ServicePriceRemindAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.CeShiBean;

import java.io.Serializable;
import java.util.List;

public class ServicePriceRemindActivity extends BaseAnnotationActivity {
    /**
     * Package-private so the view binder can assign it.
     */
    ListView mListView;
    private ServicePriceRemindAdapter adapter;
    private List<CeShiBean> items;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_price_remaind;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Nothing is loaded here, so any loading dialog from the base class is dismissed at once.
        hideLoadingDialog();
        Intent intent = getIntent();
        // An unchecked cast: the extra must be a serializable List of CeShiBean.
        items = (List<CeShiBean>) intent.getSerializableExtra("data");
        adapter=new ServicePriceRemindAdapter(this);
        mListView.setAdapter(adapter);
        adapter.setItems(items);
    }

    @Override
    public void addListneer() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position indexes items directly, as this plain ListView has no header row.
                items.get(i).setChecked(!items.get(i).isChecked());
                adapter.notifyDataSetChanged();
            }
        });
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.remind_back:
                finish();
                break;

            case R.id.confirm:
                Intent intent = new Intent();
                // The full list is returned, checked and unchecked; the caller reads the flags.
                // The cast holds because the list came from a serializable extra.
                intent.putExtra("data", (Serializable) items);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

}
