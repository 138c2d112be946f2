/*
 * Lets the user pick one maintenance employee from a paged, searchable server list and returns the
 * choice to the caller. initView builds the adapter and refresh layout, and addListneer attaches
 * handlers that all end in loadEmployees. initData seeds the current choice from the launching
 * intent before the first fetch. loadEmployees builds a query URL from stored preferences and the
 * search, merges the JSON page into the shared employees list, and advances the pageIndex field
 * only when a page comes back non-empty. The title bar's right text finishes with the selected
 * employee under the "Data" extra.
 */
package com.elneto.esh.activity.application.customer.customer;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.workorder.MaintainEmployerAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.BaseResponse;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.MaintainEmployee;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择维修人员
 */
public class ChooseMaintainStaffActivity extends BaseAnnotationActivity {

    /**
     * Intent key under which callers pass the employee already chosen; initData reads it as a
     * Parcelable.
     */
    public static String EXTRA_CHOOSED_MAINTAIN_EMPLOYEE_ID_FLAG = "choosedMaintainEmployeeIdFlag";
    TextView mTvTitle;
    RecyclerView mRecycleMaintainStaff;
    SmartRefreshLayout mRefreshMaintainStaff;
    TitleLayout tl;
    SimpleSearchView simpleSearchViewApproval;
    private MaintainEmployerAdapter adapter;
    /**
     * Cleared and refilled in place, never replaced; the adapter receives this same instance in
     * initView.
     */
    private List<MaintainEmployee> employees = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private MaintainEmployee selectedEmployee;
    private Preferences preferences;
    private String maintainEmployeeId;
    /**
     * Next page to request, starting at 1; loadEmployees increments it after each non-empty page,
     * so load-more asks for the page after the last one received.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private String searchKey = "";
    /**
     * Set only by load-more, so onFinished knows to close the footer rather than the header.
     */
    private boolean isLoadingMore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_maintain_staff;
    }

    @Override
    public void addListneer() {
        // adapter must already exist, so initView has to run before this method.
        adapter.setOnEmployeeItemClickListener(new MaintainEmployerAdapter.OnEmployeeItemClickLisener() {
            @Override
            public void onItemClick(int position) {
                selectedEmployee = employees.get(position);
                maintainEmployeeId = selectedEmployee.getID();
                // Clears every checked flag first so exactly one row stays checked; for example,
                // tapping row 2 after row 0 unchecks row 0.
                for (int i = 0; i < employees.size(); i++) {
                    employees.get(i).setChecked(false);
                }
                employees.get(position).setChecked(true);
                adapter.notifyDataSetChanged();
            }
        });

        mRefreshMaintainStaff.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadingMore = true;
                loadEmployees(searchKey, pageSize, pageIndex);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh drops the search filter as well as the loaded rows, and starts
                // again at page 1.
                pageIndex = 1;
                employees.clear();
                searchKey = "";
                isLoadingMore = false;
                loadEmployees(searchKey, pageSize, pageIndex);
            }
        });

        simpleSearchViewApproval.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the query resets to page 1; the old rows are dropped when that page
                // arrives, because onSuccess clears the list for page 1.
                searchKey = "";
                pageIndex = 1;
                loadEmployees(searchKey, pageSize, pageIndex);
            }
        });
        simpleSearchViewApproval.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = simpleSearchViewApproval.getQueryText();
                // An empty submit only shows a prompt and keeps the current list.
                if (TextUtils.isEmpty(searchKey)) {
                    CommonUtil.showGlobalToast("请输入姓名");
                    return false;
                }
                pageIndex = 1;
                loadEmployees(searchKey, pageSize, pageIndex);
                return false;
            }

        });
    }

    @Override
    public void initData() {
        // May be null when the caller passes no prior choice; then nothing is preselected until a
        // row is tapped.
        selectedEmployee = getIntent().getParcelableExtra(EXTRA_CHOOSED_MAINTAIN_EMPLOYEE_ID_FLAG);
        if (selectedEmployee != null) {
            maintainEmployeeId = selectedEmployee.getID();
        }
        loadEmployees(searchKey, pageSize, pageIndex);
    }


    @Override
    public void initView() {
        tl.setCloseVisible(true).setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                // selectedEmployee may still be the one passed in through the intent, so
                // confirming without a tap returns that employee unchanged.
                if (selectedEmployee != null) {
                    finishWithEmployee(selectedEmployee);
                } else {
                    Toast.makeText(mContext, getString(R.string.choose_maintain_staff), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // preferences must exist before any URL is built, and loadEmployees builds one on every
        // call.
        preferences = new Preferences(this);
        layoutManager = new LinearLayoutManager(this);
        mRecycleMaintainStaff.setLayoutManager(layoutManager);
        mRefreshMaintainStaff.setRefreshHeader(new ClassicsHeader(this));
        mRefreshMaintainStaff.setRefreshFooter(new ClassicsFooter(this));

        adapter = new MaintainEmployerAdapter(this, employees);
        mRecycleMaintainStaff.setAdapter(adapter);

    }

    /**
     * The parameters shadow the fields of the same names, so the page check in onSuccess uses the
     * page this request asked for, while the increment targets the field.
     */
    private void loadEmployees(String searchKey, int pageSize, int pageIndex) {
        HttpRequestUtils.httpGet(buildEmployeeListUrl(searchKey, pageSize, pageIndex), new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Searches, deletes and refreshes all leave isLoadingMore false and end the header
                // animation; only load-more ends the footer and resets the flag.
                if (isLoadingMore) {
                    mRefreshMaintainStaff.finishLoadMore();
                    isLoadingMore = false;
                } else {
                    mRefreshMaintainStaff.finishRefresh();
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                BaseResponse<List<MaintainEmployee>> baseResponse = gson.fromJson(result, new TypeToken<BaseResponse<List<MaintainEmployee>>>() {
                }.getType());
                if (baseResponse != null) {
                    if (baseResponse.isSuccess()) {
                        List<MaintainEmployee> list = baseResponse.getResultValue();
                        // Page 1 replaces the list and later pages append; for example, asking for
                        // page 3 adds its rows after those of pages 1 and 2.
                        if (pageIndex == 1) {
                            employees.clear();
                        }
                        // An empty page leaves pageIndex unchanged, so the next load-more asks for
                        // the same page again.
                        if (list.size() > 0) {
                            ChooseMaintainStaffActivity.this.pageIndex++;
                        }
                        employees.addAll(list);
                        // Runs after addAll, so the chosen id is handed to the adapter once the
                        // new rows are in the list.
                        adapter.checkEmployee(maintainEmployeeId);
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(mContext, baseResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void finishWithEmployee(MaintainEmployee employee) {
        Intent intent = new Intent();
        // Callers read the chosen employee from the "Data" extra as a Parcelable.
        intent.putExtra("Data", employee);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Appends the service space id directly after the base URL, then the network, search and
     * paging parameters; for example, an empty search with the defaults ends in
     * "&searchKey=&pageSize=20&pageIndex=1".
     */
    private String buildEmployeeListUrl(String searchKey, int pageSize, int pageIndex) {
        String newUrl = ConstantValue.getMaintenancesUrl + preferences.getServiceSpaceId() + "&serviceNetworkId=" + preferences.getServiceNetworkId() + "&serviceNetworkType=" +
                preferences.getServiceNetworkType() + "&searchKey=" + searchKey + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex;
        return newUrl;
    }
}
