/*
 * Lets the user pick one warehouse from a list passed in the intent and returns it as a result.
 * initView sets up the title bar and the list and creates the adapter. initData reads the list and
 * any earlier choice from the extras list and wareHouseFlag, and marks that choice. A row tap
 * moves the selected flag to that row, and tapping the right text returns the tapped warehouse, or
 * else the earlier choice, under the key Data with RESULT_OK.
 */
package com.elneto.esh.activity.application.accessory.netallocation;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.accessory.netallocation.AllocationWarehousesAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.common.Warehouses;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作流：选择仓库
 */
public class AllocationWarehousesActivity extends BaseAnnotationActivity
        implements XListView.IXListViewListener {
    /**
     * Set by the binder.
     */
    TitleLayout tl;
    /**
     * -1 until a row is tapped; after that, the index into warehouses.
     */
    private int selectedIndex = -1;
    /**
     * The choice handed in by the caller, returned when no row is tapped.
     */
    private Warehouses selectedWarehouse;
    private List<Warehouses> warehouses = new ArrayList<>();
    private XListView warehouseList;
    private AllocationWarehousesAdapter warehouseAdapter;

    @Override
    public void addListneer() {
        //选择仓库
        warehouseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // One is subtracted from the list position, so position 1 maps to index 0. This
                // treats the list as having one row ahead of the data.
                selectedIndex = position - 1;
                // Every flag is cleared first, so only the tapped warehouse is marked afterwards.
                for (int i = 0; i < warehouses.size(); i++) {
                    warehouses.get(i).setSelected(false);
                }
                warehouses.get(selectedIndex).setSelected(true);
                warehouseAdapter.setData(warehouses);
            }
        });
    }

    @Override
    public void initData() {
        // The data comes from the intent and no request is made here, so the loading dialog is
        // hidden straight away.
        hideLoadingDialog();
        // The cast expects the caller to have put an ArrayList of Warehouses under the key list.
        warehouses = (ArrayList<Warehouses>) getIntent().getSerializableExtra("list");
        //已选中的仓库
        this.selectedWarehouse = (Warehouses) getIntent().
                getParcelableExtra("wareHouseFlag");
        //标记已选中的仓库
        markSelectedWarehouse();
        // Uses warehouseAdapter, which initView creates.
        warehouseAdapter.setData(warehouses);
    }

    @Override
    public void initView() {
        // 设置"X"
        tl
                .setCloseVisible(false)
                .setRightTextVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {

                    @Override
                    public void onClose() {
                        // The close action opens MainActivity with fragment_type 3 and sets no
                        // result for the caller.
                        Intent intent = new Intent(mContext,
                                MainActivity.class);
                        intent.putExtra("fragment_type", 3);
                        startActivity(intent);
                    }
                })
                //设置完成
                .setOnRightTextListener(new TitleLayout.OnRightTextListener() {

                    @Override
                    public void onRightTextClick() {
                        Intent intent = new Intent();
                        // A tapped row takes priority over the earlier choice.
                        if (selectedIndex != -1) {
                            // A product type of 0 is changed to 1 before the warehouse is
                            // returned: type 0 comes back as 1, and type 2 is left as it is.
                            if (warehouses.get(selectedIndex).getProductType() == 0) {
                                warehouses.get(selectedIndex).setProductType(1);
                            }
                            intent.putExtra("Data", (Parcelable) warehouses.get(selectedIndex));
                            AllocationWarehousesActivity.this.setResult(RESULT_OK, intent);
                            AllocationWarehousesActivity.this.finish();
                        } else {
                            // With no tap, the earlier choice is returned under the same rule.
                            // With neither a tap nor an earlier choice, a toast asks the user to
                            // pick a warehouse and the screen stays open.
                            if (selectedWarehouse != null) {
                                if (selectedWarehouse.getProductType() == 0) {
                                    selectedWarehouse.setProductType(1);
                                }
                                intent.putExtra("Data", selectedWarehouse);
                                AllocationWarehousesActivity.this.setResult(RESULT_OK, intent);
                                AllocationWarehousesActivity.this.finish();
                            } else {
                                showToast("请选择仓库");
                            }
                        }
                    }
                });

        // 设置XListView
        this.warehouseList = ((XListView) findViewById(R.id.listView1));
        // Pull-to-refresh and load-more are both off, so onRefresh and onLoadMore are left empty.
        this.warehouseList.setPullRefreshEnable(false);
        this.warehouseList.setPullLoadEnable(false);
        this.warehouseList.setXListViewListener(this);

        warehouseAdapter = new AllocationWarehousesAdapter(this);
        warehouseList.setAdapter(warehouseAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_work_warehouses;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected void launchLogin() {
        // Opens the login screen and closes this one.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 标记已选中的仓库
     */
    private void markSelectedWarehouse() {
        // Matching is by ID, so the earlier choice is marked on the list's own objects even when
        // they are different instances. Every entry with that ID gets marked.
        if (selectedWarehouse != null) {
            for (Warehouses warehouse : warehouses) {
                if (selectedWarehouse.getID().equals(warehouse.getID())) {
                    warehouse.setSelected(true);
                }
            }
        }
    }
}
