/*
 * Lets the user pick one warehouse from a server list and hands it back to the calling screen as
 * the "Data" extra with RESULT_OK. onCreate runs initView (views, title bar, adapter,
 * Preferences), then initData (intent extras), then loadWarehouses, whose URL needs both the
 * Preferences and warehouseType. A successful response refills the shared warehouses list with
 * only the rows whose product type matches the one passed in, and marks the row matching any
 * previously chosen warehouse. Taps record selectedPosition for the adapter's check map.
 * Pull-to-refresh reloads the list and clears the tap.
 */
package com.elneto.esh.activity.application.accessory.netallocation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.WarehousesAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.Warehouses;
import com.elneto.esh.domain.common.WarehousesResult;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择仓库页
 */
public class NetAllocationChooseWarehousesActivity extends BaseActivity
        implements XListView.IXListViewListener {
    private Preferences preferences;
    private ImageView emptyImageView;
    private TitleLayout titleLayout;
    private XListView listView;
    private ProgressBar loadingBar;
    /**
     * Cleared and refilled in place by each load, never reassigned, so it stays the same list
     * object passed to WarehousesAdapter in initView.
     */
    private List<Warehouses> warehouses = new ArrayList<>();
    /**
     * Index into warehouses of the row tapped, or -1 when nothing has been tapped since the list
     * was last loaded.
     */
    private int selectedPosition = -1;
    private WarehousesAdapter warehousesAdapter;
    /**
     * Warehouse the caller passed in, or null; it is returned when the user confirms without
     * tapping a row, and is matched by ID to mark its row after each load.
     */
    private Warehouses selectedWarehouse;
    /**
     * Product type a row must have to be listed; 0 when the caller passes none.
     */
    private int productType;
    /**
     * Sent as the type query parameter of the warehouse request.
     */
    private int warehouseType;

    /**
     * Must run before loadWarehouses, which reads warehouseType, and before any load finishes,
     * since markSelectedWarehouse and the product filter read these fields.
     */
    private void initData() {
        selectedWarehouse = getIntent().getParcelableExtra("wareHouseFlag");
        warehouseType = getIntent().getIntExtra("warehouseTypeFalg", 0);
        productType = getIntent().getIntExtra("productType", 0);
        LogUtils.log("WarehousesActivity", "warehouseType:" + warehouseType);
    }

    private void initView() {
        // Created here rather than in initData because loadWarehouses reads the service space and
        // network IDs from it.
        preferences = new Preferences(this);
        listView = (XListView) findViewById(R.id.lv_common_list);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);

        emptyImageView = (ImageView) findViewById(R.id.iv_data_empty);
        loadingBar = (ProgressBar) findViewById(R.id.pb_loading);

        titleLayout = (TitleLayout) findViewById(R.id.tl_warehouses);
        // activity_warehouses holds the title bars and progress bars of three pickers, all hidden; this one's are shown.
        titleLayout.setVisibility(View.VISIBLE);
        loadingBar.setVisibility(View.VISIBLE);
        titleLayout
                .setCloseVisible(true)
                .setRightTextVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // Opens the main screen without setting a result for the caller.
                        startActivity(new Intent(NetAllocationChooseWarehousesActivity.this, MainActivity.class));
                    }
                })
                .setOnRightTextListener(new TitleLayout.OnRightTextListener() {
                    @Override
                    public void onRightTextClick() {
                        Intent intent = new Intent();
                        if (selectedPosition != -1) {
                            // A product type of 0 is changed to 1 on the returned object before it
                            // is sent back, for both the tapped row and the passed-in warehouse.
                            if (warehouses.get(selectedPosition).getProductType() == 0) {
                                warehouses.get(selectedPosition).setProductType(1);
                            }
                            intent.putExtra("Data", warehouses.get(selectedPosition));
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            if (selectedWarehouse != null) {
                                if (selectedWarehouse.getProductType() == 0) {
                                    selectedWarehouse.setProductType(1);
                                }
                                intent.putExtra("Data", selectedWarehouse);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                Toast.makeText(getApplicationContext(), "请选择仓库",
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

        warehousesAdapter = new WarehousesAdapter(this, this.warehouses);
        listView.setAdapter(warehousesAdapter);
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouses);

        initView();
        initData();
        loadWarehouses();
        // Taps before the first response arrive have no rows to hit, so registering the listener
        // after starting the load is harmless.
        setItemClickListener();
    }

    @Override
    public void onRefresh() {
        // Reloads with the same URL; onSuccess resets selectedPosition, so a tap made before the
        // refresh is dropped.
        loadWarehouses();
    }

    @Override
    public void onLoadMore() {
    }

    private void setItemClickListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.log("WarehousesActivity", "onItemClick-POS:" + position);
                // List positions run one ahead of indices into warehouses, so 1 is subtracted;
                // tapping position 3 selects warehouses.get(2) and checks key 2 in the adapter's
                // map.
                selectedPosition = position - 1;
                // Clearing first leaves exactly one checked row after each tap.
                warehousesAdapter.clearChecked();
                warehousesAdapter.getCheckedMap().put(position - 1, true);
                warehousesAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 获取仓库列表集合
     */
    private void loadWarehouses() {
        // Query values come from Preferences as stored, unencoded; a missing preference is
        // inserted as whatever getStringValue returns.
        String warehousesUrl = ConstantValue.getWarehousesUrl + "?serviceSpaceId="
                + preferences.getStringValue("ServiceSpaceID")
                + "&serviceNetworkId=" + preferences.getStringValue("ServiceNetworkID")
                + "&type=" + warehouseType;
        LogUtils.log("WarehousesActivity", "warehousesUrl:" + warehousesUrl);
        HttpRequestUtils.httpGet(warehousesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                loadingBar.setVisibility(View.GONE);
                listView.stopRefresh();
                warehousesAdapter.initMap(warehouses);
                warehousesAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Clearing before parsing means a non-zero ResultCode or malformed JSON leaves the
                // list empty rather than stale.
                warehouses.clear();
                selectedPosition = -1;
                LogUtils.log("WarehousesActivity", "warehousesUrl-result:" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    int resultCode = object.getInt("ResultCode");
                    // Only ResultCode 0 counts as success; any other code shows the empty image
                    // and hides the list.
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        WarehousesResult warehousesResult = gson
                                .fromJson(result, WarehousesResult.class);
                        List<Warehouses> warehousesList = warehousesResult.getResultValue();
                        if (warehousesList.isEmpty()) {
                            emptyImageView.setVisibility(View.VISIBLE);
                        } else {
                            for (int i = 0; i < warehousesList.size(); i++) {
                                // Keeps rows whose product type equals the caller's; with
                                // productType 2 and server rows of types 1, 2, 2, two rows are
                                // kept.
                                if (productType == warehousesList.get(i).getProductType()) {
                                    warehouses.add(warehousesList.get(i));
                                }
                            }
                            markSelectedWarehouse();
                            warehousesAdapter.initMap(warehouses); // a frame may draw the rows before onFinished
                        }
                        // Checked again after filtering: a non-empty server list whose rows all
                        // fail the product-type filter still shows the empty image.
                        emptyImageView.setVisibility(warehouses.isEmpty() ? View.VISIBLE : View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    } else {
                        emptyImageView.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    // Malformed JSON shows the empty image but leaves the list's visibility as it
                    // was.
                    e.printStackTrace();
                    emptyImageView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Flags every row whose ID equals the passed-in warehouse's ID; does nothing when no warehouse
     * was passed in.
     */
    private void markSelectedWarehouse() {
        if (selectedWarehouse != null) {
            for (int i = 0; i < warehouses.size(); i++) {
                if (selectedWarehouse.getID()
                        .equals(warehouses.get(i).getID())) {
                    warehouses.get(i).setSelected(true);
                }
            }
        }
    }
}
