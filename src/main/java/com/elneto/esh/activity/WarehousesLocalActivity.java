/*
 * Lists warehouses of the requested type, filtered against a source warehouse passed in the
 * intent, and returns the one the user picks. onCreate sets up the views, reads the preselected
 * warehouse, the source warehouse and the type, loads the list and then binds item clicks;
 * pull-to-refresh reloads, and load-more is off. Each successful load rebuilds the list from the
 * server's answer, keeping only warehouses that pass the source filter. It then flags the
 * preselected one by ID and lets the adapter rebuild its selection. Confirm returns the tapped
 * warehouse, or else the preselected one, under the "Data" extra.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.WarehousesAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.domain.Warehouses;
import com.elneto.esh.domain.WarehousesResult;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择与来源仓库类型相同的其他仓库
 */
public class WarehousesLocalActivity extends BaseActivity implements View.OnClickListener,XListView.IXListViewListener{
    private XListView listView;
    private ImageView emptyView;
    private ProgressBar progressBar;
    private List<Warehouses> warehouses = new ArrayList<>();
    private WarehousesAdapter adapter;
    private Preferences preferences;
    /**
     * Index into the filtered warehouses list, not the server's list; -1 until a row is tapped
     * after a load.
     */
    private int selectedPosition = -1;
    /**
     * fromWarehouse comes from the "from" extra; the load filter reads its ID and product type, so
     * it must be set before a successful response arrives.
     */
    private Warehouses preselectedWarehouse, fromWarehouse;
    private int warehouseType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouses);
        initView();
        // initData runs before the load so warehouseType and fromWarehouse are set when the
        // request is built and answered; initView runs first because the URL reads preferences.
        initData();
        loadWarehouses();
        bindItemClick();
    }
    private void initData() {
        preselectedWarehouse = (Warehouses) getIntent().getParcelableExtra("wareHouseFlag");
        fromWarehouse = (Warehouses) getIntent().getParcelableExtra("from");
        warehouseType = getIntent().getIntExtra("warehouseTypeFalg", 0);

    }

    private void initView() {
        preferences = new Preferences(this);
        listView = (XListView) findViewById(R.id.warehouseListView);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        emptyView = (ImageView) findViewById(R.id.iv_empty);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        findViewById(R.id.iv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        adapter = new WarehousesAdapter(this,warehouses);
        listView.setAdapter(adapter);
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.tv_confirm:
                Intent intent = new Intent();
                if (selectedPosition != -1) {
                    // Product type 0 is changed to 1 on the returned warehouse; other values pass
                    // through.
                    if (warehouses.get(selectedPosition).getProductType()==0) {
                        warehouses.get(selectedPosition).setProductType(1);
                    }
                    intent.putExtra("Data", warehouses.get(selectedPosition));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // With no tapped row the preselected warehouse is returned after the same
                    // change; without one a toast is shown and the screen stays open.
                    if (preselectedWarehouse != null) {
                        if (preselectedWarehouse.getProductType()==0) {
                            preselectedWarehouse.setProductType(1);
                        }
                        intent.putExtra("Data", preselectedWarehouse);
                        setResult(RESULT_OK, intent);
                        finish();
                    }else {
                        Toast.makeText(WarehousesLocalActivity.this,"请选择仓库",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        loadWarehouses();
    }

    @Override
    public void onLoadMore() {

    }

    private void bindItemClick() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i maps to filtered index i - 1; clearing the adapter's map first leaves
                // a single selected row.
                selectedPosition = i - 1;
                adapter.clearSelection();
                adapter.getSelectionMap().put(i - 1, true);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void loadWarehouses() {
        // The server returns every warehouse of warehouseType; narrowing to the source's product
        // type happens here on the client.
        final String warehousesUrl = "http://api.service.example/newapi/Accessory/GetWarehouses?" + "serviceSpaceId=" + preferences.getStringValue("ServiceSpaceID") + "&serviceNetworkId=" + preferences.getStringValue("ServiceNetworkID")+"&type="+warehouseType;
        HttpRequestUtils.httpGet(warehousesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
                listView.stopRefresh();
                adapter.initSelection(warehouses);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Each successful response replaces the list and drops the tapped index, since
                // positions refer to the new filtered list.
                warehouses.clear();
                selectedPosition = -1;
                try {
                    JSONObject resultObject = new JSONObject(result);
                    int resultCode = resultObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        WarehousesResult warehousesResult = gson.fromJson(result, WarehousesResult.class);
                        List<Warehouses> warehousesList = warehousesResult.getResultValue();
                        // Keeps a warehouse only if its ID differs from the source's and its
                        // product type equals the source's; e.g. with source ID A and type 2,
                        // entries (A,2), (B,1) and (C,2) leave just C.
                        for (int i = 0; i < warehousesList.size(); i++) {
                            if (!warehousesList.get(i).getID().equals(fromWarehouse.getID())) {
                                if (warehousesList.get(i).getProductType() == fromWarehouse.getProductType()) {
                                    warehouses.add(warehousesList.get(i));
                                }
                            }
                        }
                        // Visibility follows the filtered count, so a response holding only the
                        // source warehouse still shows the empty view.
                        if (warehouses.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                        }
                        // The preselected warehouse is flagged only if it passed the filter.
                        markPreselected();
                    } else {
                        // A non-zero ResultCode, like a JSON error below, hides the list and shows
                        // the empty view.
                        emptyView.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    emptyView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Sets the selected flag on every filtered warehouse whose ID equals the preselected one's;
     * does nothing when no warehouse was passed in.
     */
    private void markPreselected() {
        if (preselectedWarehouse != null) {
            for (Warehouses warehouses1 : warehouses) {
                if (preselectedWarehouse.getID().equals(warehouses1.getID())) {
                    warehouses1.setSelected(true);
                }
            }
        }

    }
}
