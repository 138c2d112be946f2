/*
 * Lists suppliers page by page for the user to pick from, and returns the picked supplier to the
 * caller under the "data" extra with RESULT_OK. loadSuppliers is the single request path.
 * initData, pull-to-refresh, pull-to-load-more, search submit and clearing the search each set the
 * shared pageIndex and searchKey, then call it. Its callback rebuilds or extends the shared
 * suppliers list, hands it to the adapter and decides whether load-more is allowed.
 */
package com.elneto.esh.activity.application.project.materialplan;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.organization.supplier.SupplierAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.supplier.SuppierBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProjectMateriaManageChooseSupplyActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
	XListView list_view;
	TitleLayout tlayout;
	SimpleSearchView mSimpleSearchView;
	private SupplierAdapter adapter;
	/**
	 * The 1-based page number sent with each request. It is reset to 1 for a fresh list and raised
	 * by one for load-more.
	 */
	private int pageIndex = 1;
	private String searchKey = "";
	/**
	 * Accumulates every page loaded since the last page-1 response; item clicks index into it.
	 */
	private List<SuppierBean.ResultValueBean> suppliers = new ArrayList<>();

	@Override
	public void addListneer() {
		list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				// The clicked position is reduced by one before indexing, so row 1 returns
				// suppliers.get(0).
				intent.putExtra("data", (Serializable) suppliers.get(position - 1));
				setResult(RESULT_OK, intent);
				finish();
			}
		});

		mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
			@Override
			public void onDelete() {
				pageIndex = 1;
				searchKey = "";
				loadSuppliers();
			}
		});

		mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				// searchKey is updated before the empty check. An empty submit therefore shows a
				// toast without reloading, but it leaves the next refresh unfiltered.
				searchKey = mSimpleSearchView.getQueryText();
				if (TextUtils.isEmpty(searchKey)) {
					CommonUtil.showToastText(mContext, "请输入内容");
				} else {
					// A new query starts again at page 1, so the success callback replaces the
					// list instead of appending to it.
					pageIndex = 1;
					loadSuppliers();
				}
				return false;
			}
		});

	}

	@Override
	public void initData() {
		loadSuppliers();
	}

	@Override
	public void initView() {
		// 标题
		tlayout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
			@Override
			public void onClose() {
				startActivity(new Intent(mContext, MainActivity.class));
			}
		});
		list_view.setPullRefreshEnable(true);
		// Load-more starts disabled and is turned on only after a successful load leaves the list
		// non-empty.
		list_view.setPullLoadEnable(false);
		list_view.setXListViewListener(this);
		adapter = new SupplierAdapter(this);
		list_view.setAdapter(adapter);

	}

	/**
	 * 上拉
	 */
	@Override
	public void onLoadMore() {
		// Example: after page 2, pulling up requests page 3. If that request fails, onError sets
		// pageIndex back to 2, so the next pull asks for page 3 again.
		pageIndex++;
		loadSuppliers();
	}

	/**
	 * 下拉
	 */
	@Override
	public void onRefresh() {
		pageIndex = 1;
		loadSuppliers();
	}

	private void loadSuppliers() {
		// The request asks for 20 items per page, with pageIndex starting at 1. searchKey is
		// URL-encoded before it is appended to the URL.
		HttpRequestUtils.httpGet(ConstantValue.getSupplierBySearchKeyUrl + getPreferences().getServiceSpaceId() +
						"&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
						"&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=20&pageIndex=" + pageIndex,
				new HttpCommonCallBackListener() {
					@Override
					public void onError(Throwable ex, boolean isOnCallback) {
						super.onError(ex, isOnCallback);
						// A failed first page shows the empty view; a failed later page keeps the
						// rows already shown.
						if (pageIndex == 1) {
							showEmptyView();
							list_view.setPullLoadEnable(false);
						} else {
							pageIndex--;
						}
					}

					@Override
					public void onFinished() {
						super.onFinished();
						hideLoadingDialog();
						// onFinished runs after both success and error, so both pull indicators
						// stop in either case.
						list_view.stopLoadMore();
						list_view.stopRefresh();
					}

					@Override
					public void onSuccess(String result) {
						super.onSuccess(result);
						if (pageIndex == 1) {
							// A page-1 response replaces the list; later pages append to it.
							suppliers.clear();
						}
						SuppierBean bean = new Gson().fromJson(result, SuppierBean.class);
						if (bean.getResultCode() == 0) {
							suppliers.addAll(bean.getResultValue());
							if (suppliers == null || suppliers.size() == 0) {
								showEmptyView();
								list_view.setPullLoadEnable(false);
							} else {
								hideEmptyView();
								list_view.setPullLoadEnable(true);
							}
						} else {
							// A non-zero result code on page 1 leaves nothing to show. On a later
							// page it is treated as the end of the data: a toast is shown and the
							// loaded rows stay.
							if (pageIndex == 1) {
								showEmptyView();
								list_view.setPullLoadEnable(false);
							} else {
								showToast(R.string.activity_client_project_no_more_data);
								list_view.setPullLoadEnable(true);
								hideEmptyView();

							}
						}
						// The adapter receives the full accumulated list after every successful
						// response, including those with a non-zero result code.
						adapter.setData(suppliers);
					}
				});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_project_materia_manage_choose_supply;
	}
}
