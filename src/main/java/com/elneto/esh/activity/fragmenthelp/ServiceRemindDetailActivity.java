/*
 * Shows the details of one service reminder and offers the actions that the user's permissions
 * allow. Each time the screen resumes, it fetches the reminder by the id from the launching intent
 * and fills the text views. It then fetches permissions, which rebuild the operations list and
 * show or hide the more icon. Picking an operation from the popup either opens the create-order
 * screen or asks for confirmation, and confirming posts a delete that finishes the screen on
 * success. The permission request runs only after a successful detail response, because the
 * operations depend on detailBean.
 */
package com.elneto.esh.activity.fragmenthelp;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.MainActivity;
import com.elneto.esh.adapter.MoreOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.ServicePlanPerBean;
import com.elneto.esh.domain.fragmenthelp.ServiceRemindCreateOrderActivity;
import com.elneto.esh.domain.fragmenthelp.ServiceRemindDetailBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.DeleteDialog;
import com.elneto.esh.view.ListPopupWindow;
import com.elneto.esh.view.workorderview.ScrollEditText;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 服务提醒详情
 */
public class ServiceRemindDetailActivity extends BaseAnnotationActivity {
	TextView tv_customer;
	TextView tv_name;
	TextView tv_service_type;
	TextView tv_contact;
	TextView tv_phone;
	TextView tv_date;
	TextView tv_state;
	ScrollEditText et_explain;

	ImageView iv_more;
	ImageView iv_callTel;

	private ListPopupWindow morepopup;
	private DeleteDialog deleteDialog;
	/**
	 * These are the labels shown in the more popup. handleOperation matches on these exact
	 * strings, so the labels added in updateOperations and the checks there must stay identical.
	 */
	private List<String> operations = new ArrayList<>();
	private String serviceReminderId;

	private ServiceRemindDetailBean.ResultValueBean detailBean;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_service_remind_detail;
	}

	@Override
	public void initData() {
		Intent intent = getIntent();
		// Read once here; the detail, create-order and delete paths all reuse this value.
		serviceReminderId = intent.getStringExtra("serviceReminderId");
	}

	@Override
	public void initView() {
		morepopup = new ListPopupWindow(this);
		deleteDialog = new DeleteDialog(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Because the load runs on every resume, coming back from another screen, such as the
		// create-order screen, fetches the state and operations again.
		loadDetail();
	}

	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ll_back:
				finish();
				break;
			case R.id.ll_home:
				Intent intent = new Intent(this, MainActivity.class);
				intent.putExtra("fragment_type", 3);
				startActivity(intent);
				break;
			case R.id.iv_more:
				// The isShowing check stops a second show while the popup is already open. The
				// adapter is rebuilt each time, so it reflects the latest operations list.
				if (morepopup != null && !morepopup.isShowing()) {
					MoreOperationAdapter adapter = new MoreOperationAdapter(this, operations);
					morepopup.a(adapter);
					// The x offset of -52 dp is converted to pixels, which shifts the popup left
					// of the icon; the y offset of 15 is passed to showAsDropDown without
					// conversion.
					int width = DensityUtil.dip2px(mContext, (float) (-52));
					morepopup.showAsDropDown(iv_more, width, 15);
				}
				break;
			case R.id.iv_callTel:
				// detailBean stays null until a detail load succeeds, so a tap before that shows
				// the no-phone toast.
				if (detailBean != null && !TextUtils.isEmpty(detailBean.getContactTelephone())) {
					String uri = "tel: " + detailBean.getContactTelephone();
					// ACTION_DIAL only opens the dialer with the number filled in; it does not
					// place the call.
					startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(uri)));
				} else {
					showToast("暂无电话信息");
				}
				break;
		}
	}

	/**
	 * Only the permission response calls this, and that request starts only after showDetail, so
	 * detailBean is set. Example: process state 1 with both permissions gives two entries and a
	 * visible icon; state 2 without delete permission gives none, and the icon is hidden.
	 */
	private void updateOperations(ServicePlanPerBean.ResultValueBean perBean) {
		operations.clear();
		//新建工单(处理状态为1且有处理服务提醒权限)
		if (detailBean.getProcessState() == 1 && perBean.isCanProcessServiceReminder()) {
			operations.add("新建工单");
		}
		//删除服务提醒(有删除权限时)
		if (perBean.isCanDeleteServiceReminder()) {
			operations.add("删除服务提醒");
		}

		if (operations.size() > 0) {
			iv_more.setVisibility(View.VISIBLE);
		} else {
			iv_more.setVisibility(View.GONE);
		}
	}

	@Override
	public void addListneer() {
		// The popup reports an index, which handleOperation uses as a position in operations.
		morepopup.a(index -> {
			handleOperation(index);
		});
		deleteDialog.a(() -> {
			deleteReminder();
		});
	}

	private void showDetail(ServiceRemindDetailBean.ResultValueBean resultValue) {
		detailBean = resultValue;
		tv_customer.setText(resultValue.getCustomerName());
		tv_name.setText(resultValue.getCustemerProductName());
		tv_service_type.setText(resultValue.getServiceCategoryName());
		tv_contact.setText(resultValue.getContact());
		// The +86 prefix is for display only; the dial action uses the number without it.
		tv_phone.setText("+86 " + resultValue.getContactTelephone());
		tv_date.setText(resultValue.getServiceDate());
		tv_state.setText(resultValue.getProcessStateName());
		et_explain.setText(resultValue.getDescription());
	}

	private void loadDetail() {
		String url = ConstantValue.getServiceReminderUrl + serviceReminderId;
		HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				ServiceRemindDetailBean serviceTaskDetailBean = new Gson().fromJson(result, ServiceRemindDetailBean.class);
				// A ResultCode of 0 is success. Any other code shows the server's message and
				// skips the permission request, leaving the operations from the last load
				// unchanged.
				if (serviceTaskDetailBean.getResultCode() == 0) {
					showDetail(serviceTaskDetailBean.getResultValue());
					//获取权限
					loadServicePlan();
				} else {
					showToast(serviceTaskDetailBean.getErrorMsg());
				}
			}

			@Override
			public void onFinished() {
				super.onFinished();
				hideLoadingDialog();
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				super.onError(ex, isOnCallback);
				hideLoadingDialog();
			}
		});
	}

	private void handleOperation(int index) {
		// The entry is chosen by its label rather than its position, because the list length
		// changes with permissions.
		String s = operations.get(index);
		if ("新建工单".equals(s)) {
			Intent intent = new Intent(this, ServiceRemindCreateOrderActivity.class);
			intent.putExtra("serviceReminderId", serviceReminderId);
			// The category id is sent under the key ServicePattern.
			intent.putExtra("ServicePattern", detailBean.getServiceCategoryID());
			intent.putExtra("ServiceCategoryName", detailBean.getServiceCategoryName());
			intent.putExtra("isEdited", true);
			startActivity(intent);
		} else if ("删除服务提醒".equals(s)) {
			if (deleteDialog != null && !deleteDialog.isShowing()) {
				deleteDialog.show();
				deleteDialog.b("您确认删除吗？");
			}
		}
	}

	private void loadServicePlan() {
		// The service space id goes directly after the base URL, followed by the userId and
		// serviceNetworkId query parameters.
		String servicePlanUrl = ConstantValue.getServicePlanPermissionsUrl + getPreferences().getServiceSpaceId() + "&userId" +
				"=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId();
		HttpRequestUtils.httpGet(servicePlanUrl, new HttpCommonCallBackListener() {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				try {
					JSONObject jsonObject = new JSONObject(result);
					// getInt throws JSONException when ResultCode is absent; that exception is
					// caught below, and operations are left as they were.
					int resultCode = jsonObject.getInt("ResultCode");
					if (resultCode == 0) {
						ServicePlanPerBean spBean = new Gson().fromJson(result, ServicePlanPerBean.class);
						updateOperations(spBean.getResultValue());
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

	private void deleteReminder() {
		String url = ConstantValue.deleteServiceReminderUrl;
		// The loading dialog shown here is hidden in onFinished, whatever the outcome.
		showLoadingDialog();
		Map<String, String> params = new HashMap<>();
		params.put("ServiceReminderID", serviceReminderId);
		params.put("UserID", getPreferences().getUserId());
		params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
		// The three values are posted as a JSON body under these exact key names.
		HttpRequestUtils.httpPostJson(url, params, new HttpCommonCallBackListener() {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				try {
					JSONObject jsonObject = new JSONObject(result);
					int code = jsonObject.getInt("ResultCode");
					if (code == 0) {
						showToast(R.string.delete_success);
						// Success closes this screen; a failure keeps it open with a toast.
						finish();
					} else {
						showToast(R.string.delete_fail);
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
}
