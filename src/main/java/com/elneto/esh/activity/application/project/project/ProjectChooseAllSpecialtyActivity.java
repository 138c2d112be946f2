/*
 * Lets the user pick one construction discipline from a server list, with keyword search, and
 * returns it to the caller as an activity result. initData reads the already-chosen team entries
 * from the intent and loads page 1. A non-empty search submit, clearing the search text and
 * pull-to-refresh each reset pageIndex to 1 and reload through loadSpecialties, which rebuilds the
 * specialties list shown by the adapter. Picking a row whose key matches a discipline already in
 * the passed-in list shows a toast instead. Otherwise the chosen key/value bean is returned with
 * RESULT_OK and the screen finishes.
 */
package com.elneto.esh.activity.application.project.project;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.BaseKeyValueAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.project.ProjectCreateTeamBean;
import com.elneto.esh.domain.base.BaseKeyValueBean;
import com.elneto.esh.domain.base.BaseKeyValueResultBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProjectChooseAllSpecialtyActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    XListView xlist_view;
    SimpleSearchView mySimpleSearchView;
    TitleLayout tl;
    private BaseKeyValueAdapter adapter;
    /**
     * Rows currently shown; the adapter always receives this same instance.
     */
    private ArrayList<BaseKeyValueBean> specialties = new ArrayList<>();
    private int selectedIndex = -1;
    private String searchKey = "";
    /**
     * One-based page number, sent with a fixed page size of 20.
     */
    private int pageIndex = 1;
    private int position;
    /**
     * Teams already chosen by the caller; it is used only to reject a duplicate discipline.
     */
    private List<ProjectCreateTeamBean> list = new ArrayList<ProjectCreateTeamBean>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_choose_all_specialty;
    }

    @Override
    public void initData() {
        position = getIntent().getIntExtra("position", 0);
        // The extra is read as a serializable list and replaced with an empty one when absent, so
        // the duplicate check in the click handler never iterates null.
        list = (List<ProjectCreateTeamBean>) getIntent().getSerializableExtra("list");
        if (list == null) {
            list = new ArrayList<>();
        }
        loadSpecialties();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // The close button opens MainActivity without finishing this screen or setting a
                // result.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        xlist_view.setXListViewListener(this);
        //是否可以下拉刷新
        xlist_view.setPullRefreshEnable(true);
        //是否可以上拉加载
        xlist_view.setPullLoadEnable(false);
        adapter = new BaseKeyValueAdapter(this);
        xlist_view.setAdapter(adapter);
    }

    @Override
    public void addListneer() {
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < list.size(); i++) {
                    // Position minus one maps the tapped row to specialties, so position 1 reads
                    // specialties.get(0). Its key is compared with each team's discipline numbers,
                    // and any match aborts the selection.
                    if (specialties.get(position - 1).getKey().equals(list.get(i).getConstructionDisciplineNumbers())) {
                        showToast("专业已存在,请重新选择");
                        return;
                    }
                }
                Intent intent = new Intent();
                // The bean is cast to Serializable so it can go into the intent; the caller reads
                // it from the "data" extra.
                intent.putExtra("data", (Serializable) specialties.get(position - 1));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                searchSpecialties();
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Delete resets to an unfiltered first page, clearing the rows first so stale
                // search results are not merged in.
                searchKey = "";
                pageIndex = 1;
                specialties.clear();
                showLoadingDialog();
                loadSpecialties();
            }
        });
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box triggers a reload; new text does nothing until it is
                // submitted. The null check comes before length is read.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    specialties.clear();
                    showLoadingDialog();
                    loadSpecialties();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Reloads page 1 with the current searchKey; onSuccess clears specialties before adding
        // the reply.
        pageIndex = 1;
        loadSpecialties();
    }

    @Override
    public void onLoadMore() {
        // The page number is incremented before the request, so the call fetches the next page.
        pageIndex++;
        loadSpecialties();
    }

    //搜索
    private void searchSpecialties() {
        // An empty key shows the search hint and leaves both the list and pageIndex unchanged.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
            return;
        } else {
            pageIndex = 1;
            specialties.clear();
            showLoadingDialog();
            loadSpecialties();
        }
    }

    //加载专业
    private void loadSpecialties() {
        // Uri.encode keeps spaces and symbols in the search key from breaking the query string.
        // pageSize is fixed at 20 alongside the current pageIndex.
        HttpRequestUtils.httpGet(ConstantValue.getAllConstructionDisciplineUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                showEmptyView();
                // After a failed request the empty view is shown and load-more stays off.
                xlist_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Both pull animations are stopped after every request, whichever gesture started
                // it.
                xlist_view.stopRefresh();
                xlist_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A page 1 reply replaces the list, while later pages append to it.
                if (pageIndex == 1) {
                    specialties.clear();
                }
                BaseKeyValueResultBean bean = new Gson().fromJson(result, BaseKeyValueResultBean.class);
                // On a later page, result code -1 is reported with a "no more data" toast; the
                // reply's values are still added below.
                if (pageIndex != 1 && bean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                specialties.addAll(bean.getResultValue());
                // specialties is initialised at declaration and never reassigned, so in practice
                // only the size test decides the branch.
                if (specialties == null || specialties.size() == 0) {
                    showEmptyView();
                    xlist_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    // Load-more is turned off in both branches, matching the setting in initView.
                    xlist_view.setPullLoadEnable(false);
                }
                // The adapter gets the same list instance, now holding the merged rows.
                adapter.setData(specialties);
            }
        });
    }
}
