/*
 * Lets the user pick one warehouse from a list passed in the intent, with the warehouse passed as
 * the current choice pre-marked by matching ID. A tap marks only the tapped row as selected. The
 * right title action then returns that warehouse, or the pre-marked one when nothing was tapped,
 * as the Data extra with RESULT_OK. In both cases a product type of 0 is changed to 1 before
 * returning.
 */
package com.elneto.esh.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.mine.QuickChooseWarehousesAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.common.Warehouses;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class MyAccessoryQuickChooseWarehousesActivity extends BaseAnnotationActivity {

    XListView listWarehouses;
    TitleLayout tl;

    private List<Warehouses> warehouses = new ArrayList<>();
    private QuickChooseWarehousesAdapter adapter;
    private Warehouses initialWarehouse;
    /**
     * -1 means no row has been tapped yet; otherwise it is an index into warehouses.
     */
    private int selectedPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_accessory_quick_choose_warehouses;
    }

    @Override
    public void addListneer() {

        listWarehouses.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions run one ahead of the data: a tap reported as position 1 selects
                // warehouses index 0.
                selectedPosition = position - 1;
                // Clears every flag first so only one row stays marked.
                for (int i = 0; i < warehouses.size(); i++)
                    warehouses.get(i).setSelected(false);
                warehouses.get(selectedPosition).setSelected(true);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        initialWarehouse = getIntent().getParcelableExtra("wareHouseFlag");
        // Replaces the empty starting list with the caller's list; adapter is built in initView,
        // so that must have run first.
        warehouses = getIntent().getParcelableArrayListExtra("list");
        markSelectedWarehouse();
        adapter.setData(warehouses);
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        listWarehouses.setPullRefreshEnable(false);
        listWarehouses.setPullLoadEnable(false);
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Opens the main screen without finishing this one or setting a result.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        }).setRightTextVisible(true).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                Intent intent = new Intent();
                // A tapped row wins over the initial warehouse; with neither, a toast is shown and
                // the screen stays open.
                if (selectedPosition != -1) {
                    if (warehouses.get(selectedPosition).getProductType() == 0)
                        warehouses.get(selectedPosition).setProductType(1);
                    intent.putExtra("Data", warehouses.get(selectedPosition));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    if (initialWarehouse != null) {
                        if (initialWarehouse.getProductType() == 0)
                            initialWarehouse.setProductType(1);
                        intent.putExtra("Data", initialWarehouse);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        showToast("请选择仓库");
                    }
                }
            }
        });
        adapter = new QuickChooseWarehousesAdapter(this);
        listWarehouses.setAdapter(adapter);
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    private void markSelectedWarehouse() {
        // Only sets display flags; selectedPosition stays -1, so confirming without a tap returns
        // initialWarehouse itself rather than the matching list entry. The initial warehouse's ID
        // must be non-null for the equals call.
        if (initialWarehouse != null) {
            for (Warehouses warehouses : warehouses) {
                if (initialWarehouse.getID().equals(warehouses.getID()))
                    warehouses.setSelected(true);
            }
        }
    }
}
