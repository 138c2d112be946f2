/*
 * Builds a return order for stock: the user picks a source warehouse, then either accessories or
 * products, adds a remark, and submits it as JSON to a create or edit endpoint. onCreate wires the
 * views and adapters, pre-fills from an order passed in the intent, and then hooks the adapter
 * callbacks. Picker screens are opened from onClick, and onActivityResult merges their results
 * into the selection lists. The field productType (1 accessories, 2 products) decides which list
 * is shown, checked on submit and serialized by buildStockOrder. Only one kind of line is kept at
 * a time.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.ProductOperationAdapter;
import com.elneto.esh.adapter.ReturnAccessoryOperationAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.domain.AccessoryItemDetail;
import com.elneto.esh.domain.StockOrder;
import com.elneto.esh.domain.StockOrder.DetailsEntity;
import com.elneto.esh.domain.Warehouses;
import com.elneto.esh.domain.workorder.ProductNewBean.ResultValueBean.Bean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.ExpendListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds the form state across picker round trips; every list mutation is followed by
 * notifyDataSetChanged on the adapter that wraps it.
 */
public class CreateReturnAccessoryActivity extends BaseActivity implements View.OnClickListener {
	private TextView titleView;
	private TextView warehouseNameView;
	private TextView recipientNameView;
	private EditText remarkEdit;
	private ExpendListView accessoryListView;
	private ProgressBar loadingBar;
	/**
	 * This is the list that is submitted and validated. checkedAccessories is what the adapter
	 * shows and what goes to the picker; both are filled together, but the adapter callback
	 * refreshes only this one.
	 */
	private List<AccessoryItemDetail> accessoryDetails = new ArrayList<>();
	private Preferences preferences;
	//记录已选中的配件
	private ArrayList<AccessoryItemDetail> checkedAccessories = new ArrayList<>();
	/**
	 * Read from the "editedFlag" extra. It fixes the warehouse, switches title and endpoint, and
	 * makes buildStockOrder take the warehouse data from the loaded order.
	 */
	private boolean editMode;
	/**
	 * Order passed under "returnAccessoryFlag"; it may be null, in which case the form starts
	 * empty.
	 */
	private StockOrder stockOrder;
	private ReturnAccessoryOperationAdapter accessoryAdapter;
	private Warehouses warehouse;
	/**
	 * 0 hides the selector, 1 means accessory lines and 2 means product lines; it is set from the
	 * loaded order or the picked warehouse.
	 */
	private int productType;// 单据类型
	private RelativeLayout typeSelectLayout;// 选择配件、产品
	private TextView typeSelectText;// 选择配件、产品
	private ExpendListView productListView;
	private ProductOperationAdapter productAdapter;
	/**
	 * The three request codes are matched in onActivityResult to tell which picker returned.
	 */
	private final int productRequestCode = 4099;
	private final int accessoryRequestCode = 1002;
	private final int warehouseRequestCode = 1001;
	private ArrayList<Bean> checkedProducts = new ArrayList<>();
	/**
	 * Stays 0 until an order is loaded or a warehouse is picked; onClick refuses to open the line
	 * picker while it is 0 or less.
	 */
	private int warehouseType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initView must run before initData, because initData writes into the views and adapters
		// that initView creates.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_return_accessory);
		initView();
		initData();
		bindAdapterListeners();
	}

	private void initView() {
		typeSelectLayout = (RelativeLayout) findViewById(R.id.rl_select_type);
		typeSelectText = (TextView) findViewById(R.id.tv_select_value);
		preferences = new Preferences(this);
		titleView = (TextView) findViewById(R.id.tv_title);
		warehouseNameView = (TextView) findViewById(R.id.tv_warehouse_name_value);
		recipientNameView = (TextView) findViewById(R.id.tv_input_recipient_name);
		remarkEdit = (EditText) findViewById(R.id.et_remark);
		accessoryListView = (ExpendListView) findViewById(R.id.elv_accessory);
		productListView = (ExpendListView) findViewById(R.id.elv_product);
		loadingBar = (ProgressBar) findViewById(R.id.pb_loading);
		// Defaults to the logged-in user; initData overwrites it with the loaded order's
		// recipient.
		recipientNameView.setText(preferences.getUserName());
		findViewById(R.id.ib_back).setOnClickListener(this);
		findViewById(R.id.rl_warehouse_name).setOnClickListener(this);
		findViewById(R.id.rl_select_bj).setOnClickListener(this);
		findViewById(R.id.btn_submit).setOnClickListener(this);
		// The adapters wrap the checked lists directly, so changing the lists and then calling
		// notifyDataSetChanged refreshes the screen.
		accessoryAdapter = new ReturnAccessoryOperationAdapter(this, checkedAccessories);
		accessoryAdapter.setShowStock(false);
		accessoryAdapter.setShowDelete(false);
		accessoryListView.setAdapter(accessoryAdapter);
		productAdapter = new ProductOperationAdapter(this, checkedProducts);
		productAdapter.setShowStock(false);
		productAdapter.setShowDelete(false);
		productListView.setAdapter(productAdapter);
	}

	private void initData() {
		editMode = getIntent().getBooleanExtra("editedFlag", false);
		stockOrder = (StockOrder) getIntent().getParcelableExtra("returnAccessoryFlag");
		if (editMode) {
			titleView.setText("编辑退料单");
			accessoryAdapter.setEditMode(true);
		} else {
			titleView.setText("新建退料单");
		}
		if (stockOrder != null) {
			LogUtils.log("CreateReturnAccessoryAc", "mStockOrder:" + new Gson().toJson(stockOrder));
			warehouseType = stockOrder.getWarehouseType();//退料单来源仓库
			LogUtils.log("CreateReturnAccessoryAc", "warehouseType---:" + warehouseType);
			warehouseNameView.setText(stockOrder.getWarehouseName());
			recipientNameView.setText(stockOrder.getRecipientName());
			remarkEdit.setText(stockOrder.getRemark());
			// Places the cursor after the loaded remark.
			remarkEdit.setSelection(remarkEdit.getText().length());
			productType = stockOrder.getProductType();
			List<DetailsEntity> accessoryDetailEntities = stockOrder.getAccessoryDetails();
			List<DetailsEntity> productDetailEntities = stockOrder.getProductDetails();
			// Only the detail list that matches productType is converted. For example, an order
			// with productType 1 ignores any product details it carries.
			if (productType == 1 && accessoryDetailEntities != null && accessoryDetailEntities.size() > 0) {
				for (DetailsEntity accessoryDetail : accessoryDetailEntities) {
					AccessoryItemDetail accessoryItemDetail = new AccessoryItemDetail();
					accessoryItemDetail.setID(accessoryDetail.getID());
					accessoryItemDetail.setCode(accessoryDetail.getCode());
					accessoryItemDetail.setName(accessoryDetail.getName());
					accessoryItemDetail.setCount(accessoryDetail.getCount());
					accessoryDetails.add(accessoryItemDetail);
					// The same object goes into both lists, so a count changed through the adapter
					// shows in both.
					checkedAccessories.add(accessoryItemDetail);
				}
				accessoryAdapter.notifyDataSetChanged();
			}
			if (productType == 2 && productDetailEntities != null && productDetailEntities.size() > 0) {
				for (DetailsEntity productDetail : productDetailEntities) {
					Bean productBean = new Bean();
					productBean.setID(productDetail.getID());
					productBean.setCode(productDetail.getCode());
					productBean.setName(productDetail.getName());
					productBean.setType(productDetail.getType());
					productBean.setCount(productDetail.getCount());
					checkedProducts.add(productBean);
				}
				productAdapter.notifyDataSetChanged();
			}
		}
		// Without a loaded order productType is still 0 here, so the selector stays hidden until a
		// warehouse is picked.
		updateTypeSelectView();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == warehouseRequestCode && resultCode == resultCode && data != null) {//仓库
			// Keeps the current selection when the same warehouse is picked again. On the first
			// pick oldID is null, so any warehouse ID counts as a change.
			String oldID = null;
			if (warehouse != null) {
				oldID = warehouse.getID();
			}
			warehouse = data.getParcelableExtra("Data");
			if (warehouse != null && !warehouse.getID().equals(oldID)) {//仓库改变,清空配件/产品listView
				//配件
				checkedAccessories.clear();
				accessoryDetails.clear();
				accessoryAdapter.notifyDataSetChanged();
				//产品
				checkedProducts.clear();
				productAdapter.notifyDataSetChanged();
			}
			productType = warehouse.getProductType();//获取单据类型 通过仓库接口
			// A warehouse without a type is treated as accessories, so after a pick the selector
			// is always visible.
			if (productType == 0) {
				productType = 1;//无单据型选择仓库时默认选择配件
			}
			warehouseType = warehouse.getType();
			// Only types 1 and 2 write the name view. Submit checks that view for emptiness to
			// decide whether a warehouse was chosen.
			if (warehouse.getType() == 1) {
				warehouseNameView.setText(warehouse.getName() + "（良品）");
			} else if (warehouse.getType() == 2) {
				warehouseNameView.setText(warehouse.getName() + "（废品）");
			}
			updateTypeSelectView();
		} else if (requestCode == accessoryRequestCode && resultCode == resultCode && data != null) {//添加配件
			ArrayList<AccessoryItemDetail> accessoryItemDetailArrayList = data.getParcelableArrayListExtra("Data");
			//记录下当前选择，供下次选择时使用
			if (accessoryItemDetailArrayList != null && accessoryItemDetailArrayList.size() > 0) {
				// Both lists are cleared first, so the first branch runs. Every returned item is
				// reset to count 1 and the selection is replaced; for example, A with count 3
				// picked again together with B gives A=1 and B=1.
				checkedAccessories.clear();
				accessoryDetails.clear();
				if (checkedAccessories.size() == 0) {
					for (AccessoryItemDetail detail : accessoryItemDetailArrayList) {
						detail.setCount(1);
					}
					accessoryDetails.addAll(accessoryItemDetailArrayList);
					checkedAccessories.addAll(accessoryItemDetailArrayList);
				} else {
					for (int i = 0; i < checkedAccessories.size(); i++) {
						AccessoryItemDetail accessoryItemDetailTemp = checkedAccessories.get(i);
						for (int j = 0; j < accessoryItemDetailArrayList.size(); j++) {
							AccessoryItemDetail accessoryItemDetail = accessoryItemDetailArrayList.get(j);
							if (!accessoryItemDetailTemp.getID().equals(accessoryItemDetail.getID())) {
								if (!containsAccessory(accessoryItemDetail)) {
									LogUtils.log("CreateReturnAccessoryAc", "newAccessory-count:" + accessoryItemDetail.getCount());
									accessoryItemDetail.setCount(1);
									checkedAccessories.add(accessoryItemDetail);
									accessoryDetails.add(accessoryItemDetail);
								}
							}
						}
					}
				}

			}
			// Choosing accessories drops any product lines, so an order holds one kind of line
			// only.
			accessoryAdapter.notifyDataSetChanged();
			//清空产品
			checkedProducts.clear();
			productAdapter.notifyDataSetChanged();
		} else if (requestCode == productRequestCode && resultCode == RESULT_OK && data != null) {//添加产品
			// Products come back as a Serializable extra, unlike accessories, which come back as
			// Parcelables.
			ArrayList<Bean> productBeanList = (ArrayList<Bean>) data.getSerializableExtra("Data");
			//记录下当前选择，供下次选择时使用
			if (productBeanList != null && productBeanList.size() >= 0) {
				// The product list is replaced with the picker's result, keeping the counts it
				// returns.
				checkedProducts.clear();
				checkedProducts.addAll(productBeanList);
			}
			productAdapter.notifyDataSetChanged();
			//清空配件
			checkedAccessories.clear();
			accessoryAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Linear scan of checkedAccessories by ID equality; the detail passed in must have a non-null
	 * ID.
	 */
	private boolean containsAccessory(AccessoryItemDetail detail) {
		for (AccessoryItemDetail accessoryItem : checkedAccessories) {
			if (detail.getID().equals(accessoryItem.getID())) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void launchLogin() {
		// Finishing this screen after starting login means Back does not return to a half-filled
		// form.
		startActivity(new Intent(this, LoginActivity.class));
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ib_back:
				finish();
				break;
			case R.id.rl_warehouse_name://选择仓库
				// In edit mode the warehouse cannot change, because the saved order's lines belong
				// to it.
				if (editMode) {
					Toast.makeText(this, "不能编辑仓库", Toast.LENGTH_SHORT).show();
				} else {
					Intent intent = new Intent(this, WarehousesActivity.class);
					// The current warehouse, possibly null, is passed along to the picker.
					intent.putExtra("wareHouseFlag", warehouse);
					intent.putExtra("warehouseTypeFalg", 0);
					startActivityForResult(intent, warehouseRequestCode);
				}
				break;
			case R.id.rl_select_bj://添加配件
				// Both warehouse and line type must be known first; the picker opened depends on
				// productType.
				if (warehouseType <= 0) {
					Toast.makeText(this, R.string.please_choose_warehouse, Toast.LENGTH_SHORT).show();
				} else if (productType == 1) {
					Intent intentAccessory = new Intent(this, UserAccessoryActivity.class);
					// The current accessory selection is handed over, as the field comment above
					// notes, for use in the next selection.
					intentAccessory.putParcelableArrayListExtra("checkedAccessoryFlag", checkedAccessories);
					intentAccessory.putExtra("warehouseTypeFalg", warehouseType);
					intentAccessory.putExtra("type", productType);// 配件类型
					startActivityForResult(intentAccessory, accessoryRequestCode);
				} else if (productType == 2) {
					Intent intentReturnProduct = new Intent(this, ChooseProductMultipleReturnActivity.class);
					intentReturnProduct.putExtra("checkedProductFlag", checkedProducts);
					intentReturnProduct.putExtra("warehouseTypeFalg", warehouseType);
					startActivityForResult(intentReturnProduct, productRequestCode);
				}
				break;
			case R.id.btn_submit:
				// Checks run in order: warehouse label, then the list for the current mode.
				// Accessory mode checks accessoryDetails, the adapter-synced list, not
				// checkedAccessories.
				if (TextUtils.isEmpty(warehouseNameView.getText())) {
					Toast.makeText(this, R.string.please_choose_warehouse, Toast.LENGTH_SHORT).show();
				} else if (productType == 1 && accessoryDetails.size() == 0) {
					Toast.makeText(this, "请选择配件", Toast.LENGTH_SHORT).show();
				} else if (productType == 2 && checkedProducts.size() == 0) {
					CommonUtil.showToastText(CreateReturnAccessoryActivity.this, "请选择产品");
				} else {
					submitStockOrder();
				}
				break;
		}
	}

	/**
	 * Picks the endpoint from editMode, posts the Gson JSON of buildStockOrder, and shows the
	 * progress bar until onFinished hides it.
	 */
	private void submitStockOrder() {
		String createStockOrderUrl;
		if (editMode) {
			createStockOrderUrl = "https://app.stock-service.example/newapi/Accessory/EditStockOrder";
		} else {
			createStockOrderUrl = "https://app.stock-service.example/newapi/Accessory/CreateStockOrder";
		}
		final StockOrder stockOrder = buildStockOrder();
		loadingBar.setVisibility(View.VISIBLE);
		LogUtils.log("CreateReturnAccessoryAc", "createStockOrderUrl:" + createStockOrderUrl);
		LogUtils.log("CreateReturnAccessoryAc", "createStockOrderUrl-json:" + new Gson().toJson(stockOrder));
		HttpRequestUtils.httpPostJson(createStockOrderUrl, new Gson().toJson(stockOrder), new HttpCommonCallBackListener() {
			@Override
			public void onFinished() {
				super.onFinished();
				loadingBar.setVisibility(View.GONE);
			}

			@Override
			public void onSuccess(String resultStr) {
				super.onSuccess(resultStr);
				LogUtils.log("CreateReturnAccessoryAc", "createStockOrder结果:" + resultStr);
				try {
					JSONObject resultObj = new JSONObject(resultStr);
					// ResultCode 0 means success. The screen then sets the
					// "isCreateApplicationOrder" preference and closes; any other code shows the
					// server's ErrorMsg.
					if (resultObj.getInt("ResultCode") == 0) {
						if (editMode) {
							Toast.makeText(CreateReturnAccessoryActivity.this, "编辑退料单成功", Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(CreateReturnAccessoryActivity.this, "创建退料单成功", Toast.LENGTH_SHORT).show();
						}
						preferences.setBoolean("isCreateApplicationOrder", true);
						finish();
					} else {
						Toast.makeText(CreateReturnAccessoryActivity.this, resultObj.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(CreateReturnAccessoryActivity.this, "提交结果未知，请刷新后确认", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	@NonNull
	private StockOrder buildStockOrder() {
		StockOrder stockOrder = new StockOrder();
		stockOrder.setServiceSpaceID(preferences.getStringValue("ServiceSpaceID"));
		stockOrder.setServiceNetworkID(preferences.getStringValue("ServiceNetworkID"));
		stockOrder.setProductType(productType);
		// In edit mode the warehouse ID and name come from the loaded order, and AccessoryType
		// comes from the order's warehouse type. In create mode they come from the picked warehouse.
		if (editMode && this.stockOrder != null) {
			stockOrder.setID(this.stockOrder.getID());
			stockOrder.setWarehouseID(this.stockOrder.getWarehouseID());
			stockOrder.setWarehouseName(this.stockOrder.getWarehouseName());
			stockOrder.setAccessoryType(this.stockOrder.getWarehouseType());
		} else {
			// In create mode, if no warehouse was picked the warehouse fields stay unset; onClick
			// blocks this case through the empty warehouse label.
			if (warehouse != null) {
				stockOrder.setWarehouseID(warehouse.getID());
				stockOrder.setWarehouseName(warehouse.getName());
				stockOrder.setAccessoryType(warehouse.getType());
			}
		}
		stockOrder.setType(1);
		stockOrder.setRecipientID(preferences.getUserId());
		stockOrder.setRecipientName(preferences.getUserName());
		stockOrder.setOperatorID(preferences.getUserId());
		stockOrder.setOperatorName(preferences.getUserName());
		stockOrder.setRemark(remarkEdit.getText().toString());
		List<DetailsEntity> detailsEntities = new ArrayList<>();
		// Each accessory becomes one detail, with its count in AccessoryCount and its ID, code and
		// name in Accessory; two accessories give two details.
		if (productType == 1) {
			for (AccessoryItemDetail accessoryItemDetail : accessoryDetails) {
				DetailsEntity detailsEntity = new DetailsEntity();
				detailsEntity.setAccessoryCount(accessoryItemDetail.getCount());
				StockOrder.DetailsEntity.AccessoryEntity accessoryEntity = new StockOrder.DetailsEntity.AccessoryEntity();
				accessoryEntity.setID(accessoryItemDetail.getID());
				accessoryEntity.setCode(accessoryItemDetail.getCode());
				accessoryEntity.setName(accessoryItemDetail.getName());
				detailsEntity.setAccessory(accessoryEntity);
				detailsEntities.add(detailsEntity);
			}
		}
		// Product lines reuse AccessoryEntity and AccessoryCount, but are stored under
		// AccessoryProduct instead of Accessory.
		if (productType == 2) {
			for (Bean bean : checkedProducts) {
				DetailsEntity detailsEntity = new DetailsEntity();
				detailsEntity.setAccessoryCount(bean.getCount());
				StockOrder.DetailsEntity.AccessoryEntity accessoryEntity = new StockOrder.DetailsEntity.AccessoryEntity();
				accessoryEntity.setID(bean.getID());
				accessoryEntity.setCode(bean.getCode());
				accessoryEntity.setName(bean.getName());
				detailsEntity.setAccessoryProduct(accessoryEntity);
				detailsEntities.add(detailsEntity);
			}
		}
		stockOrder.setDetails(detailsEntities);
		return stockOrder;
	}

	/**
	 * 更新单据选择状态
	 */
	private void updateTypeSelectView() {
		// Values other than 0, 1 and 2 leave the selector as it is.
		if (productType == 0) {//仓库不支持配件/产品单据类型
			typeSelectLayout.setVisibility(View.GONE);
		} else if (productType == 1) {//配件单据类型
			typeSelectLayout.setVisibility(View.VISIBLE);
			typeSelectText.setText("选择配件");
		} else if (productType == 2) {
			typeSelectLayout.setVisibility(View.VISIBLE);
			typeSelectText.setText("选择产品");
		}

	}

	/**
	 * Keeps the submit-side lists in step with edits made inside the two adapters.
	 */
	private void bindAdapterListeners() {
		accessoryAdapter.setListener(new ReturnAccessoryOperationAdapter.AddBeijianListener() {
			@Override
			public void onItemsChanged(List<AccessoryItemDetail> itemDetailList) {
				LogUtils.log("TAG", "AccessoryItemDetail-list:" + itemDetailList.size());
				for (int i = 0; i < itemDetailList.size(); i++) {
					LogUtils.log("TAG", "AccessoryItemDetail-:" + i + "--" + itemDetailList.get(i).getName() + ",count:" + itemDetailList.get(i).getCount());
				}
				// Replaces the submitted accessory list with the adapter's report; an empty report
				// leaves it empty, so submit then shows the select-accessory toast.
				accessoryDetails.clear();
				if (itemDetailList.size() > 0) {
					accessoryDetails.addAll(itemDetailList);
				}
			}
		});

		productAdapter.setListener(new ProductOperationAdapter.AddBeijianListener() {
			@Override
			public void onBeijianChanged(List<Bean> productBeanList) {
				// Reassigns the field to the list the adapter reports. Later validation,
				// submission and the picker extra all use that list.
				checkedProducts = (ArrayList<Bean>) productBeanList;
			}
		});
	}
}
