/*
 * Shows the contacts of one customer, whose id is passed in, and returns the tapped contact to the
 * caller under the "Data" extra with RESULT_OK. The list is reloaded by GET on every resume and on
 * pull-to-refresh. A response with result code 0 replaces the list, and any other code shows the
 * empty view. The title bar opens contact creation for the same customer, and returning from it
 * reloads the list through onResume.
 */
package com.elneto.esh.activity.common;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.customer.contact.CreateConstractsActivity;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.ChooseConstractAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.ContractsInfo;
import com.elneto.esh.domain.common.CustomerInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择联系人页面
 */
public class ChooseContactActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
	private XListView listView;
	private LinearLayout emptyView;
	private List<ContractsInfo.ResultValueEntity> contracts = new ArrayList<>();
	private ChooseConstractAdapter adapter;
	private ContractsInfo.ResultValueEntity selectedContract;
	private String customerId, dialCode;
	private TitleLayout titleLayout;
	/**
	 * Intent extra keys for the contact to show as selected, the customer id and the dial code.
	 */
	public static String contractItemFlag = "contractItemFlag";
	public static String contractFlag = "contractFlag";
	public static String nationDialFlag = "nationDialFlag";

	@Override
	protected void launchLogin() {
		startActivity(new Intent(this, LoginActivity.class));
		finish();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_choose_contract;
	}

	@Override
	public void initView() {
		// The extras are read before the adapter is built, because the adapter takes the selected
		// contact and the dial code.
		dialCode = getIntent().getStringExtra(nationDialFlag);
		customerId = getIntent().getStringExtra(contractFlag);
		selectedContract = getIntent().getParcelableExtra(contractItemFlag);
		listView = (XListView) findViewById(R.id.id_list_contract);
		listView.setXListViewListener(this);
		emptyView = (LinearLayout) findViewById(R.id.id_empty_layout);
		titleLayout = (TitleLayout) findViewById(R.id.tl);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(false);
		adapter = new ChooseConstractAdapter(this, contracts, selectedContract);
		adapter.setAreaCode(dialCode);
		listView.setAdapter(adapter);
		titleLayout.setCloseVisible(true).setRight3Image(R.mipmap.icon_add_black).setRight3Visible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
			@Override
			public void onClose() {//返回首页
				startActivity(new Intent(mContext, MainActivity.class));
			}
		}).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
			@Override
			public void onRight3Click() {//创建联系人
				Intent intent = new Intent(getApplicationContext(), CreateConstractsActivity.class);
				CustomerInfo.CustomerMessage customer = new CustomerInfo.CustomerMessage();
				customer.setID(customerId);
				// A plus is added only when missing: "44" becomes "+44", while "+44" and an empty
				// or null code stay as they are.
				customer.setDial(!TextUtils.isEmpty(dialCode) && !dialCode.startsWith("+") ? "+" + dialCode : dialCode);
				intent.putExtra("customerItemFalg", customer);
				startActivity(intent);
			}
		});
	}

	@Override
	public void initData() {

	}

	@Override
	public void addListneer() {
		listView.setOnItemClickListener((parent, view, position, id) -> {
			// List positions run one ahead of indices into contracts: position 3 maps to
			// contracts.get(2). Position 0, or anything past the last contact, is ignored.
			if (position - 1 < 0 || position - 1 >= contracts.size()) {
				return;
			}
			if (adapter != null) {
				// The selection is reset so that only the tapped row is marked before the screen
				// finishes.
				adapter.resetSelection();
				adapter.getSelectedMap().put(position - 1, true);
				adapter.notifyDataSetChanged();
			}
			selectedContract = contracts.get(position - 1);
			Intent intent = new Intent();
			intent.putExtra("Data", selectedContract);
			setResult(RESULT_OK, intent);
			finish();
		});
	}

	@Override
	public void onRefresh() {
		loadContracts(customerId);
	}

	@Override
	public void onLoadMore() {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading here also refreshes the list after returning from contact creation.
		loadContracts(customerId);
	}

	private void stopRefreshing() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	private void loadContracts(String customerId) {
		// The customer id is appended directly to the contacts URL.
		String url = ConstantValue.getContactsUrl + customerId;
		listView.setVisibility(View.VISIBLE);
		HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
			@Override
			public void onFinished() {
				// Once the request finishes, the adapter is notified and the pull-to-refresh
				// indicators stop; the list itself changes only in onSuccess.
				super.onFinished();
				hideLoadingDialog();
				adapter.notifyDataSetChanged();
				stopRefreshing();
			}

			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				if (result != null) {
					// The list is emptied as soon as a non-null response arrives, so a non-zero
					// code or a JSON error leaves it empty.
					contracts.clear();
					try {
						JSONObject json = new JSONObject(result);
						int resultcode = json.getInt("ResultCode");
						// Only result code 0 counts as success, and the body is then parsed a
						// second time with Gson into ContractsInfo.
						if (resultcode == 0) {

							ContractsInfo contractsInfo = new Gson().fromJson(result, ContractsInfo.class);
							List<ContractsInfo.ResultValueEntity> resultValue = contractsInfo.getResultValue();
							contracts.clear();
							contracts.addAll(resultValue);
							listView.setVisibility(View.VISIBLE);
							emptyView.setVisibility(View.GONE);
						} else {
							emptyView.setVisibility(View.VISIBLE);
							listView.setVisibility(View.GONE);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}
}
