/*
 * Lets the user pick the service staff to add to a project and returns the picks to the caller.
 * Start-up reads the staff already checked from the intent, loads the filtered staff list and
 * loads the service networks, whose first entry becomes the default network label. A search
 * submit, clearing the search or choosing a network reloads the list. Tapping a row toggles that
 * person in the checked list, matched by staff ID. After every load, the checked marks are applied
 * again, and the title's right text returns the checked list as the result.
 */
package com.elneto.esh.activity.application.project.project;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.home.HomeFragmentDataChooseNetActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.organization.personmanager.OrganizationImportHomeListAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.personmanager.OrganizationImportListBean;
import com.elneto.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProjectDetailStaffAddChooseStaffActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    SimpleSearchView mSimpleSearchView;
    LinearLayout rlSearchTitle;
    XListView mListProductFile;
    TitleLayout tl;
    TextView tv_net;
    private OrganizationImportHomeListAdapter staffAdapter;

    /**
     * Rows shown in the list; later pages append to it, and page 1, a new search or clearing the
     * search empties it first.
     */
    private List<OrganizationImportListBean.ResultValueBean> staffList = new ArrayList<>();
    private String searchKeyword = "";
    /**
     * The running selection returned to the caller; initData replaces this empty list with the one
     * passed in the intent.
     */
    private ArrayList<OrganizationImportListBean.ResultValueBean> checkedStaffs = new ArrayList<>();
    /**
     * Current network, handed to the network chooser so it can show the present choice.
     */
    private NetSettlementChooseNetBean.ResultValueBean selectedNet = new NetSettlementChooseNetBean.ResultValueBean();
    /**
     * Request code for the network chooser; onActivityResult compares against the same literal
     * value.
     */
    private final int requestCode = 0x61;
    /**
     * Network filter sent with each staff request; it is set only when a network comes back from
     * the chooser, and stays empty until then.
     */
    private String networkId = "";
    /**
     * One-based page number; each request asks for 20 rows.
     */
    private int pageIndex = 1;
    private String projectId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_projectdetailstaffaddchoosestaff;
    }

    @Override
    public void addListneer() {
        //搜索按钮点击事件
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKeyword = query;
                searchStaff();
                return false;
            }
        });

        mSimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The keyword is read from the search view's current text, and searchStaff then
                // rejects it if empty.
                searchKeyword = mSimpleSearchView.getQueryText();
                searchStaff();
                return false;
            }
        });

        // Clearing the search drops the keyword and reloads the unfiltered list into an emptied
        // staffList.
        mSimpleSearchView.setOnQueryDeleteListener(() -> {
            searchKeyword = "";
            staffList.clear();
            loadStaffList();
        });



        mListProductFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list's positions are one ahead of staffList indices, so row position 1 maps
                // to staffList[0]. With nothing checked yet, the tapped person is simply checked
                // and added.
                if (checkedStaffs.size() == 0) {
                    //没有勾选人员  直接添加这个人员
                    staffList.get(position - 1).setChecked(true);
                    checkedStaffs.add(staffList.get(position - 1));
                    staffAdapter.setData(staffList);
                } else {

                    //已经有勾选的人员  判断这个人员是否在已经勾选的人员集合中
                    for (int i = 0; i < checkedStaffs.size(); i++) {
                        if (staffList.get(position - 1).getStaffID().equals(checkedStaffs.get(i).getStaffID())) {
                            //在集合中
                            staffList.get(position - 1).setChecked(false);
                            checkedStaffs.remove(i);
                            staffAdapter.setData(staffList);
                            // Returning here skips the add below, so a tap on a checked person
                            // only unchecks them.
                            return;
                        }
                    }
                    //不在集合中
                    staffList.get(position - 1).setChecked(true);
                    checkedStaffs.add(staffList.get(position - 1));
                    staffAdapter.setData(staffList);
                }
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        @SuppressWarnings("unchecked")
        ArrayList<OrganizationImportListBean.ResultValueBean> list = (ArrayList<OrganizationImportListBean.ResultValueBean>) intent.getSerializableExtra("checked_device_flag");
        // The caller's current selection arrives under the "checked_device_flag" key and becomes
        // the list that is toggled and returned.
        checkedStaffs = list;
        projectId = getIntent().getStringExtra("projectId");
        // The staff and network requests are started back to back and do not wait on each other.
        loadStaffList();
        loadNetworks();
    }

    @Override
    public void initView() {
        // The close cross goes to the main screen with fragment type 3 instead of returning a
        // result.
        tl.setCloseVisible(true).setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            //title左叉回调方法
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                // With nothing selected, a toast asks the user to choose staff and the screen
                // stays open.
                if (checkedStaffs.size() == 0) {
                    showToast("请选择服务人员");
                } else {
                    Intent intent = new Intent();
                    // The whole selection goes back under "Data" with RESULT_OK, and the activity
                    // then finishes.
                    intent.putExtra("Data", checkedStaffs);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        staffAdapter = new OrganizationImportHomeListAdapter(this);
        mListProductFile.setAdapter(staffAdapter);
        //设置上下拉刷新与加载监听
        mListProductFile.setPullRefreshEnable(false);
        mListProductFile.setPullLoadEnable(false);
        mListProductFile.setXListViewListener(this);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                 final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x61 is the same value as the requestCode field used when the chooser was started.
        if (requestCode == 0x61) {//选择网点返回时处理
            if (resultCode == RESULT_OK) {
                NetSettlementChooseNetBean.ResultValueBean resultValueBean = (NetSettlementChooseNetBean.ResultValueBean) data.getSerializableExtra("list");
                selectedNet = resultValueBean;
                tv_net.setText(resultValueBean.getName());
                // The chosen network's ID becomes the filter, and the reload below uses it.
                networkId = resultValueBean.getID();
                loadStaffList();
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_net:
                Intent intent = new Intent(mContext, HomeFragmentDataChooseNetActivity.class);
                // The chooser gets the current network as "data" and its screen title as "title".
                intent.putExtra("data", selectedNet);
                intent.putExtra("title", "网点");
                startActivityForResult(intent, requestCode);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes onSuccess clear staffList, so the reload replaces the rows.
        pageIndex = 1;
        loadStaffList();
    }

    @Override
    public void onLoadMore() {
        // Moving to the next page keeps the existing rows, and the new page is appended to them.
        pageIndex += 1;
        loadStaffList();
    }

    private void loadStaffList() {
        //下为过滤后的服务人员列表
        String productUrl = ConstantValue.getProjectServicePersonBySearchKeyUrl + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&organizationId=" + getPreferences().getOrganizationId() + "&networkId=" + networkId +
                "&projectId=" + projectId + "&type=1&searchKey=" + Uri.encode(searchKeyword) + "&pageSize=" + 20 + "&pageIndex=" + pageIndex;
        LogUtils.log("gton", "productUrl:" + productUrl);
        // The list is hidden during the request, and onFinished decides whether to show it again.
        mListProductFile.setVisibility(View.GONE);
        HttpRequestUtils.httpGet(productUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                //请求成功
                LogUtils.log("gton", "product-result:" + response);
                // Page 1 replaces the rows, while later pages append to them.
                if (pageIndex == 1) {
                    staffList.clear();
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // ResultCode 0 means the rows can be parsed; any other code shows the empty
                    // view.
                    if (resultCode == 0) {
                        //解析json
                        OrganizationImportListBean allTableListBean = new Gson().fromJson(response, OrganizationImportListBean.class);
                        //将解析的内容添加进数据Bean中
                        List<OrganizationImportListBean.ResultValueBean> resultValueBean = allTableListBean.getResultValue();
                        staffList.addAll(resultValueBean);
                    } else {
                        showEmptyView();
                        mListProductFile.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("数据解析失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed later page steps the page number back so the same page is requested
                // again.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // This runs after both success and error, so visibility always follows the list's
                // current size.
                if (staffList.size() > 0) {
                    hideEmptyView();
                    mListProductFile.setVisibility(View.VISIBLE);
                } else {
                    //显示空视图
                    showEmptyView();
                    mListProductFile.setVisibility(View.GONE);
                }
                // Loaded rows are new objects, so checked marks are applied again from
                // checkedStaffs by ID before the adapter is refreshed.
                markCheckedStaff();
            }
        });
    }

    private void loadNetworks() {
        // Only the first page of up to 20 networks is requested, which is enough to pick a
        // default.
        String getSeviceNetsUrl = ConstantValue.getServiceNetworksUrl + getPreferences().getUserId() +
                "&pageSize=" + 20 + "&pageIndex=" + 1 + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(getSeviceNetsUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                NetSettlementChooseNetBean netSettlementChooseNetBeans = new Gson().fromJson(response, NetSettlementChooseNetBean.class);
                //将解析的内容添加进数据Bean中
                List<NetSettlementChooseNetBean.ResultValueBean> resultValueBean = netSettlementChooseNetBeans.getResultValue();
                // The first network becomes the default label and chooser selection, but networkId
                // is left unchanged, so the staff filter does not change.
                if (resultValueBean.size() != 0) {
                    resultValueBean.get(0).setChecked(true);
                    tv_net.setText(resultValueBean.get(0).getName());
                    selectedNet = resultValueBean.get(0);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed network load shows the empty view.
                showEmptyView();
            }
        });
    }

    private void searchStaff() {
        //点击了搜索按钮  判断搜索框是否为空 刷新页面并加载数据
        if (TextUtils.isEmpty(searchKeyword)) {
            Toast.makeText(mContext, mContext.getString(R.string.please_input_keyword), Toast.LENGTH_SHORT).show();
            return;
        }
        //确认搜索内容无误后
        hideKeyboard9();
        // Clearing first means the results of the new keyword are not appended to the old rows.
        staffList.clear();
        loadStaffList();
    }

    private void hideKeyboard9() {
        // The keyboard is hidden only while a context is available, since it is needed to reach
        // the input method service.
        if (mContext != null) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mSimpleSearchView.getEdit_searchInput().getWindowToken(), 0); //隐藏键盘
        }
    }

    /**
     * Every loaded row whose staff ID matches a checked entry is marked; no row is unmarked here.
     * For example, with rows [1, 2, 3] and checked [2], only row 2 is marked, and the adapter is
     * then refreshed with the full list.
     */
    private void markCheckedStaff() {
        for (OrganizationImportListBean.ResultValueBean staff : staffList) {
            for (OrganizationImportListBean.ResultValueBean checkedStaff : checkedStaffs) {
                if (staff.getStaffID().equals(checkedStaff.getStaffID())) {
                    staff.setChecked(true);
                }
            }
        }
        staffAdapter.setData(staffList);
    }
}
