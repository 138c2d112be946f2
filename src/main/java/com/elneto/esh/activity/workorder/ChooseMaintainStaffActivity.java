/*
 * Lets the user pick one maintenance employee from a paged, pull-to-refresh list and returns that
 * employee to the caller. initView builds the navigation bar, layout manager, refresh header and
 * footer, and the adapter. initData reads any preselected employee from the intent and requests
 * the first page. addListneer then wires item clicks and the refresh and load-more gestures; it
 * uses the adapter that initView creates, so initView must run first. loadEmployees appends each
 * page to the employees list that the adapter was given, and the confirm button returns the choice
 * under the "Data" key with RESULT_OK.
 */
package com.elneto.esh.activity.workorder;

import com.elneto.esh.R;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.adapter.workorder.MaintainEmployerAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.BaseResponse;
import com.elneto.esh.domain.workorder.MaintainEmployee;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.toolbar.DefaultNavigationBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择维护人员
 *
 * 选择完成后以 "Data" 为键返回所选的维护人员
 */
public class ChooseMaintainStaffActivity extends BaseAnnotationActivity {

	/**
	 * These view fields are filled by the view binder before use and nulled again when it unbinds.
	 */
	RecyclerView mRecycleMaintainStaff;
	SmartRefreshLayout mRefreshMaintainStaff;

	/** 传入已选中的维护人员 */
	public static String EXTRA_CHOOSED_EMPLOYEE_ID_FLAG = "choosedMaintainEmployeeIdFlag";

	TextView mTvTitle;

	private Preferences preferences;
	private LinearLayoutManager layoutManager;
	private MaintainEmployerAdapter adapter;

	/** 选中的列表项 */
	private int selectedPosition = -1;
	/** 选中的维护人员 */
	private MaintainEmployee chosenEmployee;
	/**
	 * The adapter is constructed with this same list object, and every page is appended to it, so
	 * it must be cleared before a reload to avoid duplicate rows.
	 */
	private List<MaintainEmployee> employees = new ArrayList<>();
	/**
	 * One-based index of the next page to request. onSuccess advances it only after a non-empty
	 * page, so an empty page leaves it unchanged and the next load-more asks for the same page
	 * again.
	 */
	private int pageIndex = 1;
	private int pageSize = 20;
	private String employeeId;
	private String searchKey = "";
	/**
	 * Tells onFinished which animation to stop: onLoadMore sets it, while onRefresh and onFinished
	 * clear it.
	 */
	private boolean loadingMore;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_choose_maintain_staff_2;
	}

	@Override
	public void addListneer() {

		adapter.setOnEmployeeItemClickListener(new MaintainEmployerAdapter.OnEmployeeItemClickLisener() {
			@Override
			public void onItemClick(int position) {

				chosenEmployee = employees.get(position);
				employeeId = chosenEmployee.getID();

				//单选
				for (int i = 0; i<employees.size(); i++) {
					employees.get(i).setChecked(false);
				}

				employees.get(position).setChecked(true);

				adapter.notifyDataSetChanged();
			}
		});

		mRefreshMaintainStaff.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				loadingMore = true;
				// pageIndex already points past the last loaded page; after a first page of 20
				// rows it is 2, so this call requests rows 21 to 40.
				loadEmployees(searchKey, pageSize, pageIndex);
			}

			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// A refresh restarts from page 1 with an empty key and an empty list, because
				// onSuccess only ever appends.
				pageIndex = 1;
				employees.clear();
				searchKey = "";
				loadingMore = false;
				loadEmployees(searchKey, pageSize, pageIndex);
			}
		});

	}

	@Override
	public void initData() {

		Intent intent = getIntent();
		// Storing the preselected employee lets the confirm button return it even if the user taps
		// nothing. Its ID also goes to the adapter after each page so that its row is shown
		// checked.
		chosenEmployee = intent.getParcelableExtra(EXTRA_CHOOSED_EMPLOYEE_ID_FLAG);
		if (null != chosenEmployee) {
			employeeId = chosenEmployee.getID();
		}

		// loadingMore is still false at this point, so onFinished ends the refresh animation for
		// this first load.
		loadEmployees(searchKey, pageSize, pageIndex);
	}

	@Override
	public void initView() {
		DefaultNavigationBar.Builder builder = new DefaultNavigationBar.Builder(this);
		builder.setTitle(getString(R.string.title_choose_maintain_staff));
		builder.setRightText(getString(R.string.confirm));
		builder.setTitleTextColor(-1);
		builder.setRightTextColor(-1);
		builder.setRightClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// chosenEmployee stays null only when nothing was passed in and no row was tapped;
				// in that case a toast prompts for a choice and the activity stays open.
				if (null != chosenEmployee) {

					//返回维护人员信息
					finishWithEmployee(chosenEmployee);

				}
				else {
					Toast.makeText(mContext, getString(R.string.choose_maintain_staff), Toast.LENGTH_SHORT).show();
				}

			}
		});
		builder.build();

		preferences = new Preferences(this);

		layoutManager = new LinearLayoutManager(this);
		mRecycleMaintainStaff.setLayoutManager(layoutManager);

		//上拉加载及下拉刷新
		mRefreshMaintainStaff.setRefreshHeader(new ClassicsHeader(this));
		mRefreshMaintainStaff.setRefreshFooter(new ClassicsFooter(this));

		// The adapter receives the activity's employees list, so appending to that list and
		// notifying is enough to show a new page.
		adapter = new MaintainEmployerAdapter(this, employees);
		mRecycleMaintainStaff.setAdapter(adapter);
	}

	/**
	 * 加载维护人员
	 *
	 * @param searchKey 搜索关键字
	 * @param pageSize 每页数量
	 * @param pageIndex 页码
	 */
	private void loadEmployees(String searchKey, int pageSize, int pageIndex) {

		String employees_url = buildEmployeesUrl(searchKey, pageSize, pageIndex);
		LogUtils.log("ChooseMaintainStaffActi", "MaintainEmployee_url：" + employees_url);

		HttpRequestUtils.httpGet(employees_url, new HttpCommonCallBackListener() {
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				super.onError(ex, isOnCallback);
				LogUtils.log("ChooseMaintainStaffActi", "MaintainEmployee-ex:" + ex.getMessage());
			}

			@Override
			public void onFinished() {
				super.onFinished();

				hideLoadingDialog();
				//停止刷新和加载更多
				if (loadingMore) {
					mRefreshMaintainStaff.finishLoadMore();
					loadingMore = false;
				}
				else {
					mRefreshMaintainStaff.finishRefresh();
				}
			}

			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				LogUtils.log("ChooseMaintainStaffActi", "MaintainEmployees-result：" + result);

				//维护人员
				Gson gson = new Gson();
				Type type = new TypeToken<BaseResponse<List<MaintainEmployee>>>() {}.getType();
				BaseResponse<List<MaintainEmployee>> BaseResponse_employees = gson.fromJson(result, type);
				if(BaseResponse_employees!=null){
					if(BaseResponse_employees.isSuccess()){
						List<MaintainEmployee> employees_temp = BaseResponse_employees.getResultValue();
						// For example, page 1 returning 20 rows moves pageIndex to 2, while an
						// empty page keeps it at its current value.
						if(employees_temp.size()>0){
							ChooseMaintainStaffActivity.this.pageIndex++;
						}
						employees.addAll(employees_temp);
						// Passing the checked ID again after each append marks a preselected
						// employee as checked even when its row arrives on a later page.
						adapter.setCheckedEmployeeId(employeeId);
						adapter.notifyDataSetChanged();

					}else{

						Toast.makeText(mContext, BaseResponse_employees.getErrorMsg(), Toast.LENGTH_SHORT).show();
					}
				}

			}
		});
	}

	private String buildEmployeesUrl(String searchKey, int pageSize, int pageIndex) {
		// The query combines the service space and network values stored in Preferences with the
		// search key, page size and page index.
		return "http://app.service.example/newapi/Customer/GetMaintenances?serviceSpaceId="
				+ preferences.getServiceSpaceId() + "&serviceNetworkId="
				+ preferences.getServiceNetworkId() + "&serviceNetworkType="
				+ preferences.getServiceNetworkType() + "&searchKey="
				+ searchKey + "&pageSize="
				+ pageSize + "&pageIndex="
				+ pageIndex;
	}

	private void finishWithEmployee(MaintainEmployee employee) {

		Intent intent = new Intent();
		// The caller reads the result under the "Data" key. The value is the same kind of
		// Parcelable that initData reads from the intent.
		intent.putExtra("Data", employee);
		setResult(RESULT_OK, intent);
		finish();

	}
}
