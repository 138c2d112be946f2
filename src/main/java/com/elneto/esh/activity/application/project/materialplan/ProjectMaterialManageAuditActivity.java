/*
 * Records an approval decision and remark for the record whose id arrives in the "id" extra, and
 * posts it to the audit endpoint. initData builds the two fixed options and reads the id. Tapping
 * the result row opens a single-choice dialog, and its confirm button copies the chosen key into
 * approvalResult. The submit button requires a result and, for "2", a remark, then fills
 * approveBean and calls submit. A zero ResultCode closes the screen, and any other code shows the
 * server's ErrorMsg.
 */
package com.elneto.esh.activity.application.project.materialplan;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.workhour.ProjectWorkHourAuditBean;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProjectMaterialManageAuditActivity extends BaseAnnotationActivity {
	/**
	 * Assigned by the view binder from the layout; they are package-private so the binder can set
	 * them.
	 */
	TitleLayout tl;
	Button btn;
	EditText et_approval_content;
	TextView tv_approval_result;
	private AlertDialog dialog;
	private DialogKeyValueSelectAdapter selectAdapter;
	private List<KeyValueBean> approvalOptions = new ArrayList<>();
	/**
	 * Row tapped in the open dialog but not yet confirmed; -1 means there is no pending pick.
	 */
	private int selectedIndex = -1;
	/**
	 * approvalResult holds the confirmed option key, "1" or "2", and stays null until the dialog
	 * is confirmed with a pick.
	 */
	private String approvalResult, recordId;
	private ProjectWorkHourAuditBean.ResultValueBean approveBean = new ProjectWorkHourAuditBean.ResultValueBean();

	@Override
	protected int getLayoutId() {
		return R.layout.activity_project_material_manage_audit;
	}

	@Override
	public void initData() {
		// The argument matches neither "1" nor "2", so no option is marked checked at start.
		initOptions("");
		recordId = getIntent().getStringExtra("id");
	}

	@Override
	public void initView() {
		hideLoadingDialog();
		tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
			@Override
			public void onClose() {
				// Closing opens the main screen instead of simply going back.
				startActivity(new Intent(mContext, MainActivity.class));
			}
		});
	}

    public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ll_approval_result:
				showKeyValueDialog(approvalOptions, "审核处理");
				break;
			case R.id.btn:
				if (TextUtils.isEmpty(approvalResult)) {
					showToast("请选择审核处理");
				} else if (approvalResult.equals("2") && TextUtils.isEmpty(et_approval_content.getText().toString())) {
					showToast("请输入处理意见");
				} else {
					// approvalResult can only hold an option key, "1" or "2", so it parses to 1 or
					// 2.
					approveBean.setApproveResult(Integer.valueOf(approvalResult));
					approveBean.setApproveDesc(et_approval_content.getText().toString());
					approveBean.setServiceSpaceID(getPreferences().getServiceSpaceId());
					approveBean.setServiceNetworkID(getPreferences().getServiceNetworkId());
					// The same record id fills both ProjectCostManagementID and ID.
					approveBean.setProjectCostManagementID(recordId);
					approveBean.setApproveID(getPreferences().getUserId());
					approveBean.setID(recordId);
					if (CommonUtil.isNotRapidClick()) {
						submit();
					}
				}
				break;
		}
	}

	@Override
	public void addListneer() {}

	/**
	 * Dismisses and drops the dialog only while it is showing; a hidden dialog keeps its reference
	 * until the next showKeyValueDialog replaces it.
	 */
	private void dismissDialog() {
		if (dialog != null) {
			if (dialog.isShowing()) {
				dialog.dismiss();
				dialog = null;
			}
		}
	}

	/**
	 * 初始化 审核处理
	 */
	private void initOptions(String typeName) {
		// Rebuilds the list from scratch, so repeated calls do not duplicate options. A typeName
		// of "1" or "2" checks that option and unchecks the other; any other value leaves the
		// flags untouched.
		approvalOptions.clear();
		KeyValueBean one = new KeyValueBean();
		one.setKey("1");
		one.setValue("通过");
		KeyValueBean two = new KeyValueBean();
		two.setKey("2");
		two.setValue("不通过");

		if (typeName.equals("1")) {
			one.setChecked(true);
			two.setChecked(false);
		}else if (typeName.equals("2")) {
			two.setChecked(true);
			one.setChecked(false);
		}
		approvalOptions.add(one);
		approvalOptions.add(two);
	}

	private void showKeyValueDialog(final List<KeyValueBean> options, String title) {
		// Reset so that a dialog closed without confirming cannot leave a stale index for the next
		// one.
		selectedIndex = -1;
		dialog = new AlertDialog.Builder(this).create();
		// show() comes before setContentView because AlertDialog installs its own layout when
		// first shown, which would otherwise replace the custom content.
		dialog.show();
		dialog.setCanceledOnTouchOutside(false);
		selectAdapter = new DialogKeyValueSelectAdapter(this, options);
		dialog.setContentView(R.layout.dialog_selectlist);
		ListView dialogListView = dialog.getWindow().findViewById(R.id.lv_selectlist);
		TextView txt_title = dialog.getWindow().findViewById(R.id.txt_title);
		TextView txt_operate = dialog.getWindow().findViewById(R.id.txt_operate);
		TextView tv_empty = dialog.getWindow().findViewById(R.id.tv_empty);
		// An empty option list swaps the list view for an empty-state message.
		if (options.size() > 0) {
			tv_empty.setVisibility(View.GONE);
			dialogListView.setVisibility(View.VISIBLE);
		} else {
			tv_empty.setVisibility(View.VISIBLE);
			dialogListView.setVisibility(View.GONE);
			tv_empty.setText("您还没有添加数据");
		}
		txt_title.setText(title);
		dialogListView.setAdapter(selectAdapter);

		dialog.getWindow().findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismissDialog();
			}
		});

		txt_operate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismissDialog();
				// Confirming with no row tapped only closes the dialog and leaves the earlier
				// result unchanged.
				if (selectedIndex != -1) {
					approvalResult = options.get(selectedIndex).getKey();
					tv_approval_result.setText(options.get(selectedIndex).getValue());
					// Checked flags on the shared options list are updated so that only the
					// confirmed row is marked.
					for (int i = 0; i < options.size(); i++) {
						options.get(i).setChecked(false);
					}
					options.get(selectedIndex).setChecked(true);
					selectedIndex = -1;
				}
			}
		});

		dialogListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {// 处理点击事件


			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// A tap only highlights the row and records its position; nothing is committed
				// until the confirm text is tapped.
				selectAdapter.initViewMap(options);
				selectAdapter.getSelectedMap().put(position, true);
				selectAdapter.notifyDataSetChanged();
				selectedIndex = position;
			}
		});

	}

	//审核提交
	private void submit() {
		String url = ConstantValue.auditAccessoryPurchasePlanUrl;
		// The button stays unclickable until onFinished, which blocks a second submit while the
		// request is running.
		btn.setClickable(false);
        showLoadingDialog();
		HttpRequestUtils.httpPostJson(url, new Gson().toJson(approveBean), new HttpCommonCallBackListener(){
			@Override
			public void onFinished() {
				super.onFinished();
				btn.setClickable(true);
				hideLoadingDialog();
			}

			@Override
			public void onSuccess(String arg0) {
				super.onSuccess(arg0);
				try {
					JSONObject jsonObject = new JSONObject(arg0);
					// Nonzero codes show the server's ErrorMsg and keep the screen open; a body
					// that is not valid JSON or lacks ResultCode is only logged.
					if (jsonObject.getInt("ResultCode") == 0) {
						showToast("成功");
						finish();
					} else {
						showToast(jsonObject.getString("ErrorMsg"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});

	}

}
