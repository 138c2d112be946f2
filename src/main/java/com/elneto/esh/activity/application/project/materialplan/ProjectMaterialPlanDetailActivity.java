/*
 * Shows one material purchase plan, loaded by the "id" extra, with a header, a primary action
 * button and three tab fragments for details, progress and the material list. The plan is fetched
 * again on every onResume, and each successful load rewrites the header, the button and
 * moreOperations, the list behind the title bar's overflow popup. The button opens the audit
 * screen when the first action's key is "1". Popup entries edit ("3"), ask to delete ("4") or open
 * the process screen ("999"), and a confirmed delete closes the screen on success.
 */
package com.elneto.esh.activity.application.project.materialplan;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.BaseOtherActionAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.materialplan.ProjectMaterialDetailBean;
import com.elneto.esh.domain.base.BaseActionBean;
import com.elneto.esh.fragment.application.project.materialmanage.ProjectMaterialPlanAccessFragment;
import com.elneto.esh.fragment.application.project.materialmanage.ProjectMaterialPlanDetailFragment;
import com.elneto.esh.fragment.application.project.materialmanage.ProjectMaterialPlanProcessFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.IndicatorViewUtil;
import com.elneto.esh.view.popanddialog.common.DeleteDialog;
import com.elneto.esh.view.popanddialog.common.ListPopupWindow;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProjectMaterialPlanDetailActivity extends BaseAnnotationActivity {
	TextView tv_name;
	TextView tv_code;
	TextView tv_type_plan;
	TextView tv_type_service;
	TextView tv_state;
	TitleLayout tl;
	Button btn;
	FixedIndicatorView indicator;
	/**
	 * Created in initView and given their listeners in addListneer.
	 */
	private ListPopupWindow listPopupWindow;
	private DeleteDialog deleteDialog;
	private List<String> titles = new ArrayList<>();
	private String detailId;
	/**
	 * Null until the first successful load; onViewClicked checks this before reading actions.
	 */
	private ProjectMaterialDetailBean.ResultValueBean detail;
	/**
	 * Shared by the popup adapter and setOperation, so a popup position indexes this same list.
	 */
	private List<BaseActionBean> moreOperations = new ArrayList<>();
	private FragmentManager fragmentManager;
	private IndicatorViewUtil indicatorUtil;
	private ProjectMaterialPlanDetailFragment detailFragment;
	private ProjectMaterialPlanProcessFragment processFragment;
	private ProjectMaterialPlanAccessFragment accessFragment;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_material_plan_detail;
	}

	@Override
	public void initData() {
		detailId = getIntent().getStringExtra("id");
		// All three fragments receive the same plan id.
		initFragments();
	}

	@Override
	public void initView() {
		// The overflow icon starts hidden and is shown only when the loaded plan has other
		// actions.
		tl.setCloseVisible(true).setRight3Image(R.mipmap.icon_item_more_operation).setRight3Visible(false)
				.setOnCloseListener(new TitleLayout.OnCloseListener() {
					@Override
					public void onClose() {
						Intent intent = new Intent(mContext, MainActivity.class);
						// Passes fragment_type 3 to the main screen instead of going back.
						intent.putExtra("fragment_type", 3);
						startActivity(intent);
					}
				}).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
			@Override
			public void onRight3Click() {
				// Skipped while the popup is already showing; each opening builds a fresh adapter
				// from moreOperations and drops the popup 10dp below the icon.
				if (listPopupWindow != null && !listPopupWindow.isShowing()) {
					BaseOtherActionAdapter adapter = new BaseOtherActionAdapter(mContext, moreOperations);
					listPopupWindow.setAdapter(adapter);
					listPopupWindow.showAsDropDown(tl.getRight3View(),
							0,DensityUtil.dip2px(mContext,10));
				}
			}
		});

		// Title order matches indicator positions 0, 1 and 2 as handled in addListneer.
		titles.add("详细资料");
		titles.add("跟踪进度");
		titles.add("物料清单");
		listPopupWindow = new ListPopupWindow(this);
		deleteDialog = new DeleteDialog(this);

		fragmentManager = getSupportFragmentManager();
		indicatorUtil = new IndicatorViewUtil(mContext, indicator, titles);
		indicatorUtil.setupIndicator();
	}

	@Override
	public void addListneer() {
		// Positions 0, 1 and 2 map to the detail, process and material fragments; any other
		// position is ignored.
		indicator.setOnIndicatorItemClickListener((v, itemPosition) -> {
			switch (itemPosition) {
				case 0:
					switchFragment(detailFragment);
					break;
				case 1:
					switchFragment(processFragment);
					break;
				case 2:
					switchFragment(accessFragment);
					break;
			}
			return false;
		});

		listPopupWindow.setOnItemClickListener(position -> setOperation(position));

		deleteDialog.setOnDeleteItemClickListener(() -> deleteItem());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Cleared before the reload so the list is refilled only from the fresh response; this
		// runs on each return, for example from the audit or edit screen.
		moreOperations.clear();
		loadDetail();
	}

	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn:
				// btn is visible only when the action list is non-empty, so get(0) is reached only
				// after a load that had actions; other first-action keys do nothing.
				if (detail != null && detail.getActionList().get(0).getKey().equals("1")) {
					Intent intent = new Intent(mContext, ProjectMaterialManageAuditActivity.class);
					intent.putExtra("id", detailId);
					startActivity(intent);
				}

				break;
		}

	}

	private void loadDetail() {
		// The query is built by string concatenation from the stored preferences plus the plan id.
		String url = ConstantValue.getAccessoryPurchasePlanUrl + getPreferences().getServiceSpaceId()
				+ "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
				"&userId=" + getPreferences().getUserId() + "&id=" + detailId;

		HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
			@Override
			public void onError(Throwable arg0, boolean arg1) {
				super.onError(arg0, arg1);
				// The loading dialog is hidden on error and again on finish.
				hideLoadingDialog();
			}

			@Override
			public void onFinished() {
				super.onFinished();
				hideLoadingDialog();
			}

			@Override
			public void onSuccess(String arg0) {
				super.onSuccess(arg0);
				ProjectMaterialDetailBean detailBean = new Gson().fromJson(arg0, ProjectMaterialDetailBean.class);
				// detail is replaced only when ResultCode is zero. After a failed reload the
				// screen and detail both keep the old values.
				if (detailBean.getResultCode() == 0) {
					detail = detailBean.getResultValue();
					showDetail();
				} else {
					showToast(detailBean.getErrorMsg());
				}

			}
		});
	}

	private void showDetail() {
		tv_name.setText(detail.getProjectName());
		tv_code.setText("编号：" + detail.getNumber());
		tv_type_plan.setText("班组：" + detail.getProjectTeamName());
		tv_type_service.setText("创建时间：" + detail.getCreateTime());
		tv_state.setText(detail.getStateName());
		try {
			// The state tag's background is cast to GradientDrawable; a different drawable or an
			// unparsable color string throws, and the exception is swallowed, leaving the previous
			// color.
			GradientDrawable myGrad = (GradientDrawable) tv_state.getBackground();
			myGrad.setColor(Color.parseColor(detail.getStateClass()));
		} catch (Exception e) {
		}
		// With no actions the button is hidden; otherwise its label is the first action's value.
		// Example: a list whose first entry has key "1" shows that value, and a tap opens the
		// audit screen.
		if (detail.getActionList().size() == 0) {
			btn.setVisibility(View.GONE);
		} else {
			btn.setVisibility(View.VISIBLE);
			btn.setText(detail.getActionList().get(0).getValue());
		}
		updateMoreOperations();
	}

	private void initFragments() {
		detailFragment = new ProjectMaterialPlanDetailFragment();
		processFragment = new ProjectMaterialPlanProcessFragment();
		accessFragment = new ProjectMaterialPlanAccessFragment();

		detailFragment.setDetailId(detailId);
		processFragment.setPlanId(detailId);
		accessFragment.setPlanId(detailId);

		// All three fragments are added and hidden, then only the detail fragment is shown, so the
		// first tab is visible and the other two keep their state while hidden.
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.add(R.id.main_content, detailFragment);
		fragmentTransaction.hide(detailFragment);
		fragmentTransaction.add(R.id.main_content, processFragment);
		fragmentTransaction.hide(processFragment);
		fragmentTransaction.add(R.id.main_content, accessFragment);
		fragmentTransaction.hide(accessFragment);
		fragmentTransaction.show(detailFragment);
		fragmentTransaction.commit();
	}

	private void updateMoreOperations() {
		moreOperations.clear();
		// Replaces the list instead of appending to it, so repeated loads do not duplicate
		// entries.
		moreOperations.addAll(detail.getOtherActionList());
		if (moreOperations.size() != 0) {
			tl.setRight3Visible(true);
		} else {
			tl.setRight3Visible(false);
		}
	}

	private void setOperation(int position) {
		// The position comes from the popup built on moreOperations; keys other than "3", "4" and
		// "999" are ignored.
		String key = moreOperations.get(position).getKey();
		if (key.equals("3")) {
			Intent intent = new Intent(this, MaterialManageCreateActivity.class);
			intent.putExtra("id", detailId);
			intent.putExtra("isEdit", true);
			startActivity(intent);
		} else if (key.equals("4")) {
			if (deleteDialog != null && !deleteDialog.isShowing()) {
				// The message is set after show() on the dialog.
				deleteDialog.show();
				deleteDialog.setMessage("您确认要删除吗？");
			}
		} else if (key.equals("999")) {
			Intent intent = new Intent(mContext, ProjectMaterialPlanProcessActivity.class);
			intent.putExtra("id", detailId);
			startActivity(intent);
		}
	}

	//删除数据
	private void deleteItem(){
        String url = ConstantValue.deleteAccessoryPurchasePlanUrl;
        showLoadingDialog();

        Map<String,String> params = new HashMap<>();
        // The body is a JSON object with ID, UserID and ServiceNetworkID.
        params.put("ID",detailId);
        params.put("UserID",getPreferences().getUserId());
        params.put("ServiceNetworkID",getPreferences().getServiceNetworkId());
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(params), new HttpCommonCallBackListener(){
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String arg0) {
                super.onSuccess(arg0);
                try {
                    JSONObject jsonObject = new JSONObject(arg0);
                    // Success shows a toast and closes the screen; other codes show a fixed
                    // failure string, and a malformed body is only logged.
                    if (jsonObject.getInt("ResultCode")==0){
                        showToast(R.string.delete_success);
                        finish();
                    }
                    else {
						showToast(R.string.delete_fail);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

	private void switchFragment(Fragment toFragment) {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		//隐藏所有碎片
		transaction.hide(detailFragment);
		transaction.hide(processFragment);
		transaction.hide(accessFragment);
		//显示新碎片
		transaction.show(toFragment);
		transaction.commit();
	}


}
