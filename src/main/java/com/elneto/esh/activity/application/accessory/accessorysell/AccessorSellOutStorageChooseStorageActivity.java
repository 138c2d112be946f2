/*
 * Shows the warehouse list passed in by the caller and lets the user tick exactly one. It then
 * hands the whole list back, checked flags included, as the activity result. initView builds the
 * adapter and initData fills it from the launching intent. Item clicks rewrite the checked flags
 * in place, and the title bar's right text returns that same list under the "Data" extra. Pull
 * refresh and pull load are both switched off, so the list listener callbacks stay empty.
 */
package com.elneto.esh.activity.application.accessory.accessorysell;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.accessory.accessorysell.AccessorySellWarehousesAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.application.accessory.accessorysell.AccessorySellOutStorageBean;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

import java.io.Serializable;
import java.util.List;

/**
 * 配件出库选择仓库
 */

public class AccessorSellOutStorageChooseStorageActivity extends
        BaseAnnotationActivity implements XListView.IXListViewListener {

    private XListView listView;
    private AccessorySellWarehousesAdapter adapter;
    private List<AccessorySellOutStorageBean.ResultValueBean.WarehousesBean> warehouses;
    private TitleLayout titleLayout;
    /**
     * Index into warehouses of the last clicked row, or -1 until the first click.
     */
    private int selectedIndex = -1;

    @Override
    public void addListneer() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The code treats list position 0 as a row before the first warehouse, so position
                // 1 maps to index 0. Every flag is cleared before one is set, so at most one
                // warehouse stays checked.
                selectedIndex = position - 1;
                for (int i = 0; i < warehouses.size(); i++) {
                    warehouses.get(i).setChecked(false);
                }
                warehouses.get(selectedIndex).setChecked(true);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        // Needs initView to have created the adapter first, because setData is called on it right
        // away; the list comes from the caller's "wareHouseFlag" extra.
        warehouses = (List<AccessorySellOutStorageBean.ResultValueBean.WarehousesBean>) getIntent().getSerializableExtra("wareHouseFlag");
        adapter.setData(warehouses);
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        listView = (XListView) findViewById(R.id.list_warehouses);
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        titleLayout = (TitleLayout) findViewById(R.id.tl);
        titleLayout.setCloseVisible(true).setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                Intent intent = new Intent();
                // The result holds the entire list rather than a single item, and the chosen
                // warehouse is marked only by its checked flag.
                intent.putExtra("Data", (Serializable) warehouses);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        adapter = new AccessorySellWarehousesAdapter(this);
        listView.setAdapter(adapter);
    }

    /**
     * Both pull gestures are disabled in initView, so neither this nor onLoadMore is expected to
     * be triggered.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessor_sell_out_storage_choose_storage;
    }
}
