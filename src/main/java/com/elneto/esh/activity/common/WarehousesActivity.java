/*
 * Lets the user pick one warehouse of a given type and returns it to the caller. onCreate sets up
 * the views, reads the preselected warehouse and the type from the intent, starts the first load,
 * and only then installs the row click listener. Each load fetches the warehouses for the stored
 * service space and network and flags the row whose ID matches the preselected one. It then
 * refreshes the adapter's checked map. The confirm text returns the clicked row, or failing that
 * the preselected warehouse, under "Data", first raising a product type of 0 to 1.
 */
package com.elneto.esh.activity.common;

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
 * 仓库选择
 */

public class WarehousesActivity extends BaseActivity implements XListView.IXListViewListener
{

	private TitleLayout titleLayout;
	private XListView listView;
	private ImageView emptyView;
	private ProgressBar progressBar;

	private WarehousesAdapter adapter;
	private List<Warehouses> warehouses = new ArrayList<Warehouses>();

	private Preferences preferences;

	private int warehouseType;
	/**
	 * -1 means no row has been clicked since the last successful response. onSuccess resets it
	 * because a reload can change which warehouse each index points to.
	 */
	private int selectedPosition = -1;
	/**
	 * May be null. It is used only to flag the matching row and as the fallback result.
	 */
	private Warehouses preselectedWarehouse;

	@Override
	protected void launchLogin()
	{
		startActivity(new Intent(this, LoginActivity.class));
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_warehouses);
		initView();
		initData();
		loadWarehouses();
		setItemClickListener();
	}

	private void initData()
	{
		preselectedWarehouse = getIntent().getParcelableExtra("wareHouseFlag");
		// A missing extra gives type 0, which is still sent as the type parameter.
		warehouseType = getIntent().getIntExtra("warehouseTypeFalg", 0);
		LogUtils.log("WarehousesActivity","warehouseType:"+warehouseType);
	}

	private void initView()
	{
		preferences = new Preferences(this);
		listView = (XListView) findViewById(R.id.listView);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(this);
		emptyView = (ImageView) findViewById(R.id.emptyView_imageView);
		progressBar = (ProgressBar) findViewById(R.id.progressBar2);
		titleLayout = (TitleLayout) findViewById(R.id.tl);
		// activity_warehouses holds the title bars and progress bars of three pickers, all hidden; this one's are shown.
		titleLayout.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.VISIBLE);
		titleLayout.setBackVisible(true).setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener()
		{
			@Override
			public void onClose()
			{
				// Close opens MainActivity without finishing this screen.
				startActivity(new Intent(WarehousesActivity.this, MainActivity.class));
			}
		}).setOnRightTextListener(new TitleLayout.OnRightTextListener()
		{
			@Override
			public void onRightTextClick()
			{ // 确定
				Intent intent = new Intent();
				// A clicked row wins over the preselection. With neither, a toast is shown and the
				// screen stays open.
				if (selectedPosition != -1)
				{
					// Example: a warehouse with productType 0 is returned with 1; any other value
					// is returned unchanged. The list entry itself is modified.
					if (warehouses.get(selectedPosition).getProductType() == 0)
					{
						warehouses.get(selectedPosition).setProductType(1);
					}
					intent.putExtra("Data", warehouses.get(selectedPosition));
					setResult(RESULT_OK, intent);
					finish();
				} else if(preselectedWarehouse != null)
				{
					if(preselectedWarehouse.getProductType()== 0)
					{
						preselectedWarehouse.setProductType(1);
					}
					intent.putExtra("Data", preselectedWarehouse);
					setResult(RESULT_OK, intent);
					finish();
				} else {
					Toast.makeText(getApplicationContext(), "请选择仓库", Toast.LENGTH_SHORT).show();
				}
			}
		});
		adapter = new WarehousesAdapter(this, warehouses);
		listView.setAdapter(adapter);
	}

	@Override
	public void onRefresh()
	{
		loadWarehouses();
	}

	@Override
	public void onLoadMore()
	{

	}

	private void setItemClickListener()
	{
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long l)
			{
				LogUtils.log("WarehousesActivity","onItemClick-POS:"+position);
				// Position minus one, so list position 1 selects warehouses[0]. The checked map is
				// cleared first so that only one row is checked.
				selectedPosition = position - 1;
				adapter.clearChecked();
				adapter.getCheckedMap().put(selectedPosition, true);
				adapter.notifyDataSetChanged();
			}
		});
	}

	private void loadWarehouses()
	{
		// The service space and network IDs come from preferences; the type is appended as a plain
		// integer.
		String warehousesUrl = ConstantValue.getWarehousesUrl + "?serviceSpaceId=" + preferences.getStringValue("ServiceSpaceID") + "&serviceNetworkId=" + preferences.getStringValue("ServiceNetworkID") + "&type=" + warehouseType;
		LogUtils.log("WarehousesActivity","warehousesUrl:"+warehousesUrl);
		HttpRequestUtils.httpGet(warehousesUrl, new HttpCommonCallBackListener()
		{
			@Override
			public void onSuccess(String result)
			{
				super.onSuccess(result);
				// Cleared before parsing, so an error code or a JSON failure leaves the list empty
				// with the empty view shown.
				warehouses.clear();
				selectedPosition = -1;
				LogUtils.log("WarehousesActivity","warehousesUrl-result:"+result);
				try
				{
					JSONObject jsonObject = new JSONObject(result);
					int resultCode = jsonObject.getInt("ResultCode");
					if (resultCode == 0)
					{
						WarehousesResult warehousesResult = new Gson().fromJson(result, WarehousesResult.class);
						List<Warehouses> items = warehousesResult.getResultValue();
						if (items.isEmpty())
						{
							// An empty successful result shows the empty view but leaves the
							// list's visibility unchanged.
							emptyView.setVisibility(View.VISIBLE);
						} else
						{
							emptyView.setVisibility(View.GONE);
							listView.setVisibility(View.VISIBLE);
							warehouses.addAll(items);
							markPreselected();
							adapter.initMap(warehouses); // a frame may draw the rows before onFinished
						}
					} else
					{
						emptyView.setVisibility(View.VISIBLE);
						listView.setVisibility(View.GONE);
					}
				} catch (JSONException e)
				{
					e.printStackTrace();
					emptyView.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onFinished()
			{
				super.onFinished();
				progressBar.setVisibility(View.GONE);
				listView.stopRefresh();
				// Rebuilds the adapter's map from the current warehouses and redraws, and the
				// progress bar is hidden.
				adapter.initMap(warehouses);
				adapter.notifyDataSetChanged();
			}

		});

	}

	private void markPreselected()
	{
		// Only sets the selected flag on ID matches; with no preselection nothing is flagged.
		if(preselectedWarehouse != null)
		{
			for(Warehouses warehouse : warehouses)
			{
				if(preselectedWarehouse.getID().equals(warehouse.getID()))
				{
					warehouse.setSelected(true);
				}
			}
		}
	}

}
