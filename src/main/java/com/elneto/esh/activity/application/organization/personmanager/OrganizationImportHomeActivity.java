/*
 * Shows a searchable list of staff, fetched from the server for the saved service space, network
 * and organization, and lets the user tick several and return them to the caller. initData takes
 * the already-chosen staff from the intent and starts a load. Each load builds its URL from
 * preferences and the search keyword, appends the results to resultList, and when finished ticks
 * the rows whose StaffID is in checkedStaffList. Tapping a row toggles it in checkedStaffList by
 * StaffID, and the title's right text returns that list as the "Data" extra with RESULT_OK.
 */
package com.elneto.esh.activity.application.organization.personmanager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.organization.personmanager.OrganizationImportHomeListAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.personmanager.OrganizationImportListBean;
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

/**
 * 导入人员主页
 */
public class OrganizationImportHomeActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    /**
     * These fields are package-visible so the generated ViewBinder can fill them.
     */
    TitleLayout tl;
    SimpleSearchView mSimpleSearchView;
    LinearLayout rlSearchTitle;
    XListView mListProductFile;

    /**
     * Created in initView and refreshed through setData after every change to resultList or to a
     * row's checked flag.
     */
    private OrganizationImportHomeListAdapter listAdapter;
    //搜索列表的结果集
    private List<OrganizationImportListBean.ResultValueBean> resultList = new ArrayList<>();
    //存储在搜索框输入的搜索 字符串
    private String searchKeyword = "";
    //最近一次列表请求的序号
    private int loadSeq = 0;

    //选中人员集合
    private ArrayList<OrganizationImportListBean.ResultValueBean> checkedStaffList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_import_home;
    }

    @Override
    public void addListneer() {
        //设置监听
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKeyword = query;
                searchAndReload();
                return false;
            }
        });
        //添加文本改变监听器。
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
        // This submit listener reads the keyword from the view's own text instead of the query
        // argument, then runs the search.
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKeyword = mSimpleSearchView.getQueryText();
                searchAndReload();
                return false;
            }
        });
        // 删除搜索内容监听器
        mSimpleSearchView.setOnQueryDeleteListener(() -> {
            searchKeyword = "";
            resultList.clear();
            loadStaffList();
        });
        //点击当个item，实现多选功能
        mListProductFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions are one ahead of resultList, so row position 1 is resultList[0].
                // Tapping an unchecked person checks them and appends them to checkedStaffList;
                // tapping one whose StaffID is already there unchecks them and removes that entry.
                // For example, with checked IDs [A, B], tapping B removes index 1 and returns,
                // leaving [A]; tapping C instead gives [A, B, C].
                if (checkedStaffList.size() == 0) {
                    resultList.get(position - 1).setChecked(true);
                    checkedStaffList.add(resultList.get(position - 1));
                    listAdapter.setData(resultList);
                } else {
                    // Entries are matched by StaffID rather than by object, because checked
                    // entries can come from the intent rather than from this list's own objects.
                    for (int i = 0; i < checkedStaffList.size(); i++) {
                        if (resultList.get(position - 1).getStaffID().equals(checkedStaffList.get(i).getStaffID())) {
                            resultList.get(position - 1).setChecked(false);
                            checkedStaffList.remove(i);
                            listAdapter.setData(resultList);
                            return;
                        }
                    }
                    resultList.get(position - 1).setChecked(true);
                    checkedStaffList.add(resultList.get(position - 1));
                    listAdapter.setData(resultList);
                }
            }
        });
    }

    /**
     * The cast is unchecked because getSerializableExtra returns a Serializable. The preselected
     * list replaces the field's empty initial list before the first load, so that markCheckedItems
     * can tick those staff.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void initData() {
        //选中人员集合
        checkedStaffList = (ArrayList<OrganizationImportListBean.ResultValueBean>) getIntent().getSerializableExtra("checked_device_flag");
        loadStaffList();
    }

    @Override
    public void initView() {
        // The close button opens MainActivity with fragment_type 3; this listener does not call
        // finish.
        tl.setCloseVisible(true)
                .setRightTextVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("fragment_type", 3);
                        startActivity(intent);
                    }
                })
                .setOnRightTextListener(new TitleLayout.OnRightTextListener() {
                    @Override
                    public void onRightTextClick() {
                        // An empty selection gets a toast. Otherwise the whole checkedStaffList is
                        // handed back, including preselected entries that are absent from the
                        // current results.
                        if (checkedStaffList.size()==0){
                            showToast("请选择服务人员");
                        }else {
                            Intent intent = new Intent();
                            intent.putExtra("Data", checkedStaffList);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });

        listAdapter = new OrganizationImportHomeListAdapter(this);
        mListProductFile.setAdapter(listAdapter);
        // 禁用下拉刷新
        mListProductFile.setPullRefreshEnable(false);
        // 禁用上拉加载
        mListProductFile.setPullLoadEnable(false);
        // 设置刷新加载监听器
        mListProductFile.setXListViewListener(this);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * 加载人员列表
     */
    private void loadStaffList() {
        // Only the keyword goes through Uri.encode; the preference values are appended as they
        // are, directly after getNotServicePersonUrl and the fixed parameter names.
        String url = ConstantValue.getNotServicePersonUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&organizationId=" + getPreferences().getOrganizationId()
                + "&searchKey=" + Uri.encode(searchKeyword);
        // Each load takes the next sequence number, and onSuccess ignores any reply whose number
        // is no longer the latest. For example, two quick searches get numbers 1 and 2; if reply 1
        // arrives after load 2 has started, loadSeq is 2, so its staff are not appended.
        final int requestSeq = ++loadSeq;
        LogUtils.log("gton", "productUrl:" + url);
        // The list stays hidden until onFinished decides, from the size of resultList, whether to
        // show it or the empty view.
        mListProductFile.setVisibility(View.GONE);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // This callback has no sequence check, so it runs for every reply and sets
                // visibility from whatever resultList holds at that moment.
                if (resultList.size() > 0) {
                    hideEmptyView();
                    mListProductFile.setVisibility(View.VISIBLE);
                } else {
                    showEmptyView();
                    mListProductFile.setVisibility(View.GONE);
                }
                markCheckedItems();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("gton", "product-result:" + result);
                if (requestSeq != loadSeq) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        OrganizationImportListBean organizationImportListBean = gson.fromJson(result, OrganizationImportListBean.class);
                        List<OrganizationImportListBean.ResultValueBean> resultValueBeanList = organizationImportListBean.getResultValue();
                        // Results are appended, not assigned, which is why every caller that
                        // starts a new query clears resultList first.
                        resultList.addAll(resultValueBeanList);
                    } else {
                        // A non-zero ResultCode shows the empty view here, and onFinished then
                        // sets visibility again from the size of resultList.
                        showEmptyView();
                        mListProductFile.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    // For a malformed body, only the stack trace is printed and resultList is left
                    // unchanged.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * An empty keyword only shows a toast and keeps the current list; a non-empty one hides the
     * keyboard, clears resultList and starts a new load.
     */
    private void searchAndReload() {
        if (TextUtils.isEmpty(searchKeyword)) {
            Toast.makeText(mContext, mContext.getString(R.string.please_input_search_param), Toast.LENGTH_SHORT).show();
        } else {
            // 收起软键盘
            hideSoftKeyboard();
            resultList.clear();
            loadStaffList();
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftKeyboard() {
        // When mContext is null, the keyboard call is skipped.
        if (mContext != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(mSimpleSearchView.getEdit_searchInput().getWindowToken(), 0);
        }
    }

    /**
     * Only ever sets rows to checked, comparing each row with every selected entry by StaffID, so
     * n rows and m selections cost n times m comparisons. Flags already set by taps are left as
     * they are.
     */
    private void markCheckedItems() {
        for (OrganizationImportListBean.ResultValueBean resultValueBean : resultList) {
            for (OrganizationImportListBean.ResultValueBean flag : checkedStaffList) {
                if (resultValueBean.getStaffID().equals(flag.getStaffID())) {
                    resultValueBean.setChecked(true);
                }
            }
        }
        listAdapter.setData(resultList);
    }
}
