/*
 * Shows one network settlement statement as a header of its fields, a paged list of its work
 * orders, a filter popup and a "more" menu of actions. initData reads the statement id and fetches
 * the filter options. initView creates the title bar, header, list, popup and dialog, and it must
 * run before addListneer, which attaches listeners to filterPop and deleteDialog. onResume reloads
 * page 1 and the detail, and the detail reply fills the header and builds the menu. Filter submit,
 * clearing, refresh and load-more all set pageIndex and condition before calling loadList.
 */
package com.elneto.esh.activity.application.settlement.netsettlementform;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.settlement.customersettlementform.CustomerSettlementFormDetailProgressActivity;
import com.elneto.esh.activity.application.settlement.netsettlement.NetSettlementAccountActivity;
import com.elneto.esh.activity.application.settlement.netsettlement.NetSettlementAccountDetailActivity;
import com.elneto.esh.activity.application.settlement.netsettlement.NetSettlementOverActivity;
import com.elneto.esh.activity.application.settlement.netsettlement.NetSettlementOverDetailActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.settlement.netsettlementform.NetSettlementFormDetailAdapter;
import com.elneto.esh.adapter.common.MoreOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.settlement.netsettlementform.NetSettlementFormDetailBean;
import com.elneto.esh.domain.application.settlement.netsettlementform.NetSettlementFormDetailFilterBean;
import com.elneto.esh.domain.application.settlement.netsettlementform.NetSettlementFormDetailFilterPostBean;
import com.elneto.esh.domain.application.settlement.netsettlementform.NetSettlementFormDetailMoreBean;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.settlement.netsettlementform.NetSettlementFormDetailFilterPop;
import com.elneto.esh.view.popanddialog.common.DeleteDialog;
import com.elneto.esh.view.popanddialog.common.ListPopupWindow;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NetSettlementFormDetailActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

	/**
	 * These four fields stay non-private because the binder assigns them by view id.
	 */
	XListView list_view;
	LinearLayout ll_show;
	TextView tv_show;
	TitleLayout tl;

	private View headerView;
	private NetSettlementFormDetailFilterPop filterPop;
	private ListPopupWindow listPopupWindow;

	private NetSettlementFormDetailAdapter adapter;     //适配器
	/**
	 * Holds every loaded page in order and is cleared when page 1 arrives or the filter changes.
	 */
	private List<NetSettlementFormDetailBean.ResultValueBean> dataList = new ArrayList<>();              //列表集合
	private DeleteDialog deleteDialog;
	/**
	 * The page index is 1-based and each request asks for 20 rows.
	 */
	private int pageIndex = 1;          //页面索引
	/**
	 * Holds the JSON of the last submitted filter, which is URI-encoded into the list URL; an
	 * empty string means no filter.
	 */
	private String condition = "";      //查询条件
	private NetSettlementFormDetailFilterPostBean filterPostBean;
	/**
	 * Stays null until a loadFilter request succeeds, and is handed to the filter popup each time
	 * it opens.
	 */
	private NetSettlementFormDetailFilterBean.ResultValueBean filterResult;
	private List<String> selectedCategories = new ArrayList<>();          //服务或商品类别集合
	private String statementId = "";        //结算单id
	/**
	 * Stays null until loadDetail succeeds; the info and progress entries in setOperation read it.
	 */
	private NetSettlementFormDetailMoreBean.ResultValueBean detailBean;       //结算单详情
	/**
	 * Holds the menu labels in order: progress first, then reconcile and settle from the server
	 * actions, then the log entries, with delete last.
	 */
	private List<String> moreOperations = new ArrayList<>();

	//根据不同的内容执行不同的操作
	private void setOperation(int index) {
		// The popup lists this same list through MoreOperationAdapter, so the tapped index picks a
		// label; the code matches on the text because which entries are present changes per
		// statement.
		String text = moreOperations.get(index);
		if ("对账".equals(text)) {
			Intent intent = new Intent(this, NetSettlementAccountActivity.class);
			intent.putExtra("id", statementId);
			startActivity(intent);
		} else if ("结账".equals(text)) {
			Intent intent = new Intent(this, NetSettlementOverActivity.class);
			intent.putExtra("id", statementId);
			startActivity(intent);
		} else if ("对账信息".equals(text)) {
			Intent intent = new Intent(this, NetSettlementAccountDetailActivity.class);
			intent.putExtra("id", statementId);
			intent.putExtra("data", detailBean.getCheckLog());
			startActivity(intent);
		} else if ("结账信息".equals(text)) {
			Intent intent = new Intent(this, NetSettlementOverDetailActivity.class);
			intent.putExtra("id", statementId);
			intent.putExtra("data", detailBean.getPayMentLog());
			startActivity(intent);
		} else if ("删除".equals(text)) {
			// This only opens the confirmation; the actual deletion runs from the listener set in
			// addListneer.
			if (deleteDialog != null && !deleteDialog.isShowing()) {
				deleteDialog.show();
				deleteDialog.setMessage("您确认要删除吗？");
			}
		} else if ( "跟踪进度".equals(text)){
			Intent intent = new Intent(mContext, CustomerSettlementFormDetailProgressActivity.class);
			// The processes list is cast to Serializable so it can travel as an intent extra.
			intent.putExtra("bean", (Serializable) detailBean.getProcesses());
			startActivity(intent);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_net_settlement_form_detail;
	}

	@Override
	public void initData() {
		statementId = getIntent().getStringExtra("id");
		loadFilter();
	}

	@Override
	public void initView() {
		// Right-2 opens the filter. Right-3 opens the more menu and stays hidden until
		// buildMoreOperations shows it.
		tl.setCloseVisible(true)
				.setRight3Image(R.drawable.more_selector)
				.setRight2Image(R.drawable.sift)
				.setRight2Visible(true)
				.setRight3Visible(false)
				.setOnCloseListener(new TitleLayout.OnCloseListener() {
					@Override
					public void onClose() {
						// Close starts MainActivity instead of just finishing this screen.
						startActivity(new Intent(mContext, MainActivity.class));
					}
				})
				.setOnRight2Listener(new TitleLayout.OnRight2Listener() {
					@Override
					public void onRight2Click() {
						// The latest options are passed in on every open because loadFilter can
						// finish after the popup is created.
						filterPop.setResultValue(filterResult);
						filterPop.togglePopup(tl);
					}
				})
				.setOnRight3Listener(new TitleLayout.OnRight3Listener() {
					@Override
					public void onRight3Click() {
						// A new adapter is built on each open so the menu matches the current
						// moreOperations.
						MoreOperationAdapter adapter = new MoreOperationAdapter(mContext, moreOperations);
						listPopupWindow.setAdapter(adapter);
						// The menu drops 10 dp below the right-3 button, converted to pixels.
						listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10f));
					}
				});
		headerView = getLayoutInflater().inflate(R.layout.header_net_settlement_form_detail, null);
		list_view.addHeaderView(headerView);
		listPopupWindow = new ListPopupWindow(this);
		listPopupWindow.setOnItemClickListener(index -> setOperation(index));

		list_view.setXListViewListener(this);
		// Both pull gestures start off; loadList turns on load-more once rows exist.
		list_view.setPullRefreshEnable(false);
		list_view.setPullLoadEnable(false);
		adapter = new NetSettlementFormDetailAdapter(this);
		list_view.setAdapter(adapter);
		filterPop = new NetSettlementFormDetailFilterPop(this);
		deleteDialog = new DeleteDialog(this);
		// This must come after headerView is inflated.
		bindHeaderViews();
	}

	@Override
	public void addListneer() {
		//筛选
		filterPop.setOnSubmitClickListener(new NetSettlementFormDetailFilterPop.OnSubmitClickListener() {
			@Override
			public void onSubmitClick(NetSettlementFormDetailFilterPostBean bean, NetSettlementFormDetailFilterPostBean service, List<BaseFilter> list) {
				if (filterResult != null) {
					filterResult.setProductCategoryList(list);
				}
				filterPostBean = bean;
				if (filterPop != null && filterPop.isShowing()) {
					filterPop.dismiss();
				}

				// The list restarts at page 1 only when the popup gave a condition; the summary
				// row is updated either way.
				if (filterPostBean != null) {
					dataList.clear();
					condition = new Gson().toJson(bean);
					pageIndex = 1;
					showLoadingDialog();
					loadList();
				}
				showSelectedFilters(service);
			}
		});
		//删除
		deleteDialog.setOnDeleteItemClickListener(() -> {
			deleteStatement();
		});
	}

	//删除结算单
	private void deleteStatement() {
		String url = ConstantValue.deleteNetWorkStatementOrderUrl;
		showLoadingDialog();
		Map<String, String> map = new HashMap<>();
		// The request body is a JSON map of the statement id plus the current space, network and
		// user ids.
		map.put("ID", statementId);
		map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
		map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
		map.put("UserID", getPreferences().getUserId());
		String json = new Gson().toJson(map);
		HttpRequestUtils.httpPostJson(url, json, new HttpCommonCallBackListener() {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				try {
					JSONObject object = new JSONObject(result);
					// ResultCode 0 means the delete worked, and finish then closes this screen. A
					// reply that is not JSON is only logged, and onFinished still hides the
					// dialog.
					if (object.getInt("ResultCode") == 0) {
						showToast(R.string.delete_success);
						finish();
					} else {
						showToast(R.string.delete_failture);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFinished() {
				super.onFinished();
				hideLoadingDialog();
			}
		});
	}

	//下拉刷新
	@Override
	public void onRefresh() {
		// Refresh restarts at page 1 and keeps the current condition.
		pageIndex = 1;
		loadList();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This runs on the first show and on every return, for example from the reconcile or
		// settle screens, so the list, header and menu reflect any change.
		showLoadingDialog();
		pageIndex = 1;
		loadList();
		loadDetail();
	}

	@Override
	public void onLoadMore() {
		// The page number is raised before the request, and loadList captures it so that a late
		// reply for an older page is dropped.
		pageIndex++;
		loadList();
	}

	/**
	 * tv_delete clears the filter; it does not delete the statement. It empties the condition,
	 * reloads page 1 and the filter options, resets the popup and hides the summary row.
	 */
	public void onViewClicked(View view) {
		if ( view.getId() == R.id.tv_delete) {
			showLoadingDialog();
			dataList.clear();
			condition = "";
			pageIndex = 1;
			loadList();
			loadFilter();
			filterPop.reset(filterResult);
			ll_show.setVisibility(View.GONE);
		}
	}

	//加载筛选列表
	private void loadFilter() {
		// The service space id is appended straight after the base URL, and the other parameters
		// follow as &name=value.
		String url = ConstantValue.getNetWorkStatementWorkOrderFilterUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId="
				+ getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
		HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				if (result != null) {
					try {
						JSONObject object = new JSONObject(result);
						// filterResult is replaced only when ResultCode is 0; otherwise the
						// previous value stays, which is null on the first load.
						if (object.getInt("ResultCode") == 0) {
							NetSettlementFormDetailFilterBean filterBean = new Gson().fromJson(result, NetSettlementFormDetailFilterBean.class);
							filterResult = filterBean.getResultValue();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFinished() {
				super.onFinished();
				hideLoadingDialog();
			}
		});
	}

	//加载详情
	private void loadDetail() {
		String url = ConstantValue.getNetWorkStatementOrderByIdUrl + getPreferences().getServiceSpaceId()
				+ "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
				+ "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
				+ "&userId=" + getPreferences().getUserId()
				+ "&id=" + statementId;
		HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				// ResultCode is not checked here; a missing result value leaves the header and
				// menu as they were.
				NetSettlementFormDetailMoreBean detailMoreBean = new Gson().fromJson(result, NetSettlementFormDetailMoreBean.class);
				if (detailMoreBean == null || detailMoreBean.getResultValue() == null) {
					return;
				}
				detailBean = detailMoreBean.getResultValue();
				fillHeader();
				buildMoreOperations();
			}

			@Override
			public void onFinished() {
				super.onFinished();
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				super.onError(ex, isOnCallback);
				// On a failed request the more button is hidden so no menu is offered.
				tl.setRight3Visible(false);
			}
		});
	}

	//构建更多操作
	private void buildMoreOperations() {
		moreOperations.clear();
		moreOperations.add("跟踪进度");
		// Reconcile and settle are added in server order and other names are skipped; delete comes
		// from a second pass so it follows the log entries. For example, actions [删除, 结账] with a
		// check log give 跟踪进度, 结账, 对账信息, 删除.
		for (int i = 0; i < detailBean.getOtherAction().size(); i++) {
			if ("对账".equals(detailBean.getOtherAction().get(i).getName())) {
				moreOperations.add("对账");
			} else if ("结账".equals(detailBean.getOtherAction().get(i).getName())) {
				moreOperations.add("结账");
			}
		}

		// Each info entry appears only when its log is non-null, which setOperation then passes on
		// as the data extra.
		if (detailBean.getCheckLog() != null) {
			moreOperations.add("对账信息");
		}

		if (detailBean.getPayMentLog() != null) {
			moreOperations.add("结账信息");
		}

		for (int i = 0; i < detailBean.getOtherAction().size(); i++) {
			if ("删除".equals(detailBean.getOtherAction().get(i).getName())) {
				moreOperations.add("删除");
			}
		}

		tl.setRight3Visible(true);
	}

	private TextView numberText;
	private TextView stateText;
	private TextView serviceNameText;
	private TextView operatorText;
	private TextView cycleText;
	private TextView ruleText;
	private TextView timeText;
	private TextView amountText;

	/**
	 * The header text views are looked up once, and every fillHeader call reuses them.
	 */
	private void bindHeaderViews() {
		numberText = headerView.findViewById(R.id.tv_order_number);
		stateText = headerView.findViewById(R.id.tv_state);
		serviceNameText = headerView.findViewById(R.id.tv_service_name);
		cycleText = headerView.findViewById(R.id.tv_cycle);
		ruleText = headerView.findViewById(R.id.tv_rule);
		operatorText = headerView.findViewById(R.id.tv_operator);
		timeText = headerView.findViewById(R.id.tv_time);
		amountText = headerView.findViewById(R.id.tv_amount);
	}

	private void fillHeader() {
		numberText.setText("单据编号：" + detailBean.getNumber());
		stateText.setText(detailBean.getStateName());
		// The state background is cast to GradientDrawable and tinted with getStateClass.
		// Color.parseColor throws on an unparseable value, which is caught here, so the previous
		// colour stays.
		GradientDrawable drawable = (GradientDrawable) stateText.getBackground();
		try {
			drawable.setColor(Color.parseColor(detailBean.getStateClass()));
		} catch (Exception e) {

		}
		// Network type 1 shows the network name; any other type shows the space name.
		if (getPreferences().getServiceNetworkType() == 1) {
			serviceNameText.setText(detailBean.getServiceNetworkName());
		} else {
			serviceNameText.setText(detailBean.getServiceSpaceName());
		}
		operatorText.setText("结算人员：" + detailBean.getOperatorName());
		cycleText.setText("结算周期：" + detailBean.getStartDate() + " 至 " + detailBean.getEndDate());
		ruleText.setText("结算规则：" + detailBean.getStatementRuleName());
		timeText.setText("结算时间：" + detailBean.getCreateTime());
		String amount = "<font color=\"#FF4400\">¥" + detailBean.getAmount() + "</font>";
		amountText.setText("¥" + detailBean.getAmount());
	}

	//加载列表
	private void loadList() {
		// pageSize is fixed at 20, and condition is URI-encoded because it is JSON with braces and
		// quotes.
		String url = ConstantValue.getNetWorkStatementWorkOrderByIdUrl
				+ getPreferences().getServiceSpaceId() + "&serviceNetworkId="
				+ getPreferences().getServiceNetworkId() + "&serviceNetworkType="
				+ getPreferences().getServiceNetworkType() + "&condition="
				+ Uri.encode(condition) + "&networkStatementId="
				+ statementId + "&pageSize=20&pageIndex=" + pageIndex;
		final int requestedPage = pageIndex;
		HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				// A response for a page other than the current one is outdated and ignored.
				if (requestedPage != pageIndex) {
					return;
				}
				// Page 1 replaces the rows and later pages append: 20 rows loaded, then page 2
				// with 20 more, gives 40.
				if (pageIndex == 1) {
					dataList.clear();
				}

				NetSettlementFormDetailBean bean = new Gson().fromJson(result, NetSettlementFormDetailBean.class);
				// ResultCode -1 gives a failure toast only for later pages; page 1 stays silent.
				if (pageIndex != 1 && bean.getResultCode() == -1) {
					showToast(R.string.load_failture);
				}
				if (bean.getResultValue() != null) {
					dataList.addAll(bean.getResultValue());
				}

				// Load-more is on whenever the list holds any rows, whatever count the last page
				// returned.
				if (dataList == null || dataList.size() == 0) {
					list_view.setPullLoadEnable(false);
				} else {
					list_view.setPullLoadEnable(true);
				}
				adapter.setData(dataList);
			}

			@Override
			public void onFinished() {
				super.onFinished();
				hideLoadingDialog();
				// Both pull indicators stop whatever the outcome, including after an error.
				list_view.stopRefresh();
				list_view.stopLoadMore();
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				super.onError(ex, isOnCallback);
				// After a failed request load-more is turned off.
				list_view.setPullLoadEnable(false);
			}
		});
	}

	//展示选择后的筛选项
	private void showSelectedFilters(NetSettlementFormDetailFilterPostBean filterPostBean) {
		// The list is rebuilt on each submit, with service categories first and then product
		// categories.
		selectedCategories.clear();
		if (filterPostBean.getServicecategorylist() != null) {
			for (int k = 0; k < filterPostBean.getServicecategorylist().size(); k++) {
				selectedCategories.add(filterPostBean.getServicecategorylist().get(k));
			}
		}
		if (filterPostBean.getProductcategorylist() != null) {
			for (int k = 0; k < filterPostBean.getProductcategorylist().size(); k++) {
				selectedCategories.add(filterPostBean.getProductcategorylist().get(k));
			}
		}

		// The names are joined with commas and the trailing comma is cut: ["A","B"] gives "A,B,"
		// and then "A,B". With no names, the row is hidden.
		if (selectedCategories != null && selectedCategories.size() != 0) {
			ll_show.setVisibility(View.VISIBLE);
			String text = "";
			for (int st = 0; st < selectedCategories.size(); st++) {
				String value = selectedCategories.get(st) + ",";
				text += value;
			}

			if (text.endsWith(",")) {
				text = text.substring(0, text.length() - 1);
			}
			tv_show.setText(text);
		} else {
			ll_show.setVisibility(View.GONE);
		}
	}
}
