/*
 * Lets the user pick a destination warehouse for an inventory allocation and returns it to the
 * calling screen. initView builds the list, adapter and Preferences, and initData reads the intent
 * extras; loadWarehouses then needs both the stored service ids and warehouseType. The GET
 * response is filtered against fromWarehouse into the shared warehouses list that the adapter
 * draws. A row tap records selectedPosition, and the title's right text sends back either that row
 * or the earlier pick (flagWarehouse) as the "Data" extra with RESULT_OK. Pull-to-refresh reloads
 * the list and clears any tap.
 */
package com.elneto.esh.activity.application.accessory.inventoryallocation;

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
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 调拨修改仓库仓库列表页面
 */
public class WarehousesLocalActivity extends BaseActivity implements XListView.IXListViewListener {

    private TitleLayout titleLayout;

    private XListView listView;
    private WarehousesAdapter adapter;
    private List<Warehouses> warehouses = new ArrayList<>();
    private ImageView emptyImage;
    private ProgressBar loadingBar;
    /**
     * Set by row taps and reset to -1 after every load, so an index never outlives the list it was
     * taken from.
     */
    private int selectedPosition = -1;//当前选中仓库的位置，-1表示未选择
    private Warehouses fromWarehouse;
    /**
     * Used as the result when nothing is tapped, and its ID marks the matching row via
     * markSelected.
     */
    private Warehouses flagWarehouse;//用于存储已经选过的仓库

    private Preferences preferences;
    private int warehouseType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouses);
        initView();
        initData();
        loadWarehouses();
        bindItemClick();
    }

    private void initData() {
        flagWarehouse = getIntent().getParcelableExtra("wareHouseFlag");
        fromWarehouse = getIntent().getParcelableExtra("from");
        // Defaults to 0 when the extra is absent; the value is sent as the type query parameter.
        warehouseType = getIntent().getIntExtra("warehouseTypeFalg",0);
    }

    private void initView() {
        preferences = new Preferences(this);
        listView = findViewById(R.id.xListView);
        listView.setPullRefreshEnable(true);
        // Load-more is off, which is why onLoadMore does nothing.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        emptyImage = findViewById(R.id.emptyImage);
        loadingBar = findViewById(R.id.initLoadingBar);
        titleLayout = findViewById(R.id.titleLayout);
        // activity_warehouses holds the title bars and progress bars of three pickers, all hidden; this one's are shown.
        titleLayout.setVisibility(View.VISIBLE);
        loadingBar.setVisibility(View.VISIBLE);
        titleLayout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Opens the main screen without finishing this activity.
                startActivity(new Intent(WarehousesLocalActivity.this, MainActivity.class));

            }
        }).setRightTextVisible(true).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                Intent intent = new Intent();
                // A tapped row takes precedence over flagWarehouse; with neither, a toast asks for
                // a choice and the activity stays open.
                if(selectedPosition!=-1){
                    //如果仓库功能类型为0，进行修改后，把类型设置为1
                    if (warehouses.get(selectedPosition).getProductType()==0)
                        warehouses.get(selectedPosition).setProductType(1);
                    intent.putExtra("Data", warehouses.get(selectedPosition));
                    WarehousesLocalActivity.this.setResult(RESULT_OK, intent);
                    WarehousesLocalActivity.this.finish();
                }else if (flagWarehouse != null){
                    if (flagWarehouse.getProductType()==0)
                        flagWarehouse.setProductType(1);
                    intent.putExtra("Data", flagWarehouse);
                    WarehousesLocalActivity.this.setResult(RESULT_OK, intent);
                    WarehousesLocalActivity.this.finish();
                }else {
                    Toast.makeText(getApplicationContext(), "请选择仓库", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // The adapter holds this same list instance, so the clear and add calls in onSuccess reach
        // it once notifyDataSetChanged runs.
        adapter = new WarehousesAdapter(this, warehouses);
        listView.setAdapter(adapter);

    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(WarehousesLocalActivity.this, LoginActivity.class));
        this.finish();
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions run one ahead of warehouses indexes, so tapping position 3
                // selects warehouses.get(2) and checks key 2.
                selectedPosition = position - 1;
                // Clearing first keeps at most one row checked.
                adapter.clearChecked();
                adapter.getCheckedMap().put(position - 1, true);
                adapter.notifyDataSetChanged();

            }
        });
    }

    private void loadWarehouses() {

        // Rebuilt on each load, so changed preference values take effect on the next refresh.
        String url = ConstantValue.getWarehousesUrl + "?serviceSpaceId=" + preferences.getStringValue("ServiceSpaceID") + "&serviceNetworkId=" + preferences.getStringValue("ServiceNetworkID") + "&type=" + warehouseType;

        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                loadingBar.setVisibility(View.GONE);
                listView.stopRefresh();//停止刷新
                // Rebuilds the checked map for whatever the list now holds, including an empty one
                // after a failed response.
                adapter.initMap(warehouses);//初始化选中状态map
                selectedPosition = -1;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // Emptied before parsing, so a non-zero ResultCode or bad JSON leaves an empty
                // list behind the empty image.
                warehouses.clear();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("ResultCode");
                    if (code == 0) {
                        Gson gson = new Gson();
                        WarehousesResult warehousesResult = gson.fromJson(response, WarehousesResult.class);
                        List<Warehouses> temperays = warehousesResult.getResultValue();

                        for (int j = 0; j < temperays.size(); j++) {
                            //从列表中去掉已选择的调出仓库，并且只能在同一级仓库进行选择
                            if (!temperays.get(j).getID().equals(fromWarehouse.getID()) && temperays.get(j).getProductType()==fromWarehouse.getProductType()) {
                                warehouses.add(temperays.get(j));
                            }
                        }
                        // The empty image and the list are never shown together; one is visible
                        // and the other gone.
                        if (warehouses.size() == 0){
                            emptyImage.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                        else{
                            emptyImage.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                        }
                        //标记已选择的项
                        markSelected();
                        adapter.initMap(warehouses); // a frame may draw the rows before onFinished

                    } else {
                        emptyImage.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    emptyImage.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }

            }
        });

    }
    /**
     * Sets selected on every row whose ID equals flagWarehouse's; it clears no other row's flag
     * and does nothing when there was no earlier pick.
     */
    private void markSelected(){

        if (flagWarehouse != null){

            for(Warehouses warehouse : warehouses){
                if(flagWarehouse.getID().equals(warehouse.getID())){
                    warehouse.setSelected(true);

                }
            }
        }
    }

}
