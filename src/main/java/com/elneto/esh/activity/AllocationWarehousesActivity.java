/*
 * Lets the user pick one warehouse from a list handed over by the previous screen and returns the
 * choice as an activity result. initView builds the list view and adapter. initData then reads the
 * list and any earlier choice from the intent, flags that earlier choice and fills the adapter.
 * The confirm button returns the tapped warehouse, or the earlier choice if nothing was tapped,
 * under the "Data" extra with RESULT_OK.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.AllocationWarehousesAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.Warehouses;
import com.elneto.esh.view.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 选择仓库界面
 */
public class AllocationWarehousesActivity extends BaseAnnotationActivity implements View.OnClickListener, XListView.IXListViewListener {
    // 选择的仓库
    private Warehouses selectedWarehouse;
    /**
     * Starts empty and is replaced in initData by the list from the "list" extra; row taps and the
     * confirm button index into this same list.
     */
    private List<Warehouses> warehouses = new ArrayList<>();
    private AllocationWarehousesAdapter adapter;
    private XListView listView;
    // 仓库选择位置，默认为-1
    private int selectedIndex = -1;

    /**
     * 如果上个界面传递了选中的仓库，则在列表中标注出来
     */
    private void markSelectedWarehouse() {
        // 标记上个界面传递的选择仓库
        if (selectedWarehouse != null) {
            // Matching is by ID, so every entry whose ID equals the earlier choice's ID is
            // flagged; the ID of selectedWarehouse must be non-null because equals is called on
            // it.
            for (Warehouses warehouse : warehouses) {
                if (selectedWarehouse.getID().equals(warehouse.getID())) {
                    warehouse.setSelected(true);
                }
            }
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void addListneer() {
        // 列表点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The view reports positions one higher than the data index, so a tap at position
                // 3 selects warehouses.get(2).
                selectedIndex = position - 1;
                // All flags are cleared first so only the tapped warehouse stays selected,
                // including one flagged by markSelectedWarehouse.
                for (int z = 0; z < warehouses.size(); z++) {
                    warehouses.get(z).setSelected(false);
                }
                warehouses.get(selectedIndex).setSelected(true);
                adapter.setItems(warehouses);

            }
        });
    }

    @Override
    public void initData() {
        hideLoadingDialog();
        // 获取上一界面传递的数据列表
        warehouses = (ArrayList<Warehouses>) getIntent().getSerializableExtra("list");
        // 上一界面传递的选择仓库
        selectedWarehouse = getIntent().getParcelableExtra("wareHouseFlag");
        // Flagging happens before setItems so the first drawing already shows the earlier choice;
        // the adapter must already exist from initView.
        markSelectedWarehouse();
        adapter.setItems(warehouses);
    }

    @Override
    public void initView() {
        listView = (XListView) findViewById(R.id.lv_warehouse);
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        findViewById(R.id.center_title_tx).setOnClickListener(this);
        findViewById(R.id.btn_confrim).setOnClickListener(this);
        adapter = new AllocationWarehousesAdapter(AllocationWarehousesActivity.this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void launchLogin() {
        // 启动登录界面
        Intent i = new Intent(AllocationWarehousesActivity.this, LoginActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 关闭界面
            case R.id.center_title_tx:
                finish();
                break;
            // 确定提交选中的仓库信息并且关闭当前界面
            case R.id.btn_confrim:
                Intent intent = new Intent();
                // selectedIndex stays -1 until a row is tapped, so a tap always takes precedence
                // over the warehouse passed in by the previous screen.
                if (selectedIndex != -1) {
                    // ProductType为0时设为1
                    if (warehouses.get(selectedIndex).getProductType() == 0) {
                        warehouses.get(selectedIndex).setProductType(1);
                    }
                    // For example, a tapped warehouse with product type 0 is sent back with type
                    // 1, while type 2 is sent unchanged; the object in the list is itself
                    // modified.
                    intent.putExtra("Data", warehouses.get(selectedIndex));
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (selectedWarehouse != null) {
                    if (selectedWarehouse.getProductType() == 0) {
                        selectedWarehouse.setProductType(1);
                    }
                    intent.putExtra("Data", selectedWarehouse);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Reached only when nothing was tapped and no earlier choice was passed in, so
                    // the screen stays open.
                    Toast.makeText(this, "请选择仓库", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 设置布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_warehouses;
    }

}
