/*
 * Shows a searchable list of key-value entries for one project and returns the tapped entry to the
 * caller. initData reads the project id from the intent and starts loadData, the only place that
 * contacts the server. Search submit, deleting or clearing the query, and pull-to-refresh just
 * reset searchKey and pageIndex before calling loadData. Each successful response rebuilds items,
 * which both feeds the adapter and is indexed by row clicks.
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

public class ProjectChooseSpecialtyActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    XListView xlist_view;
    SimpleSearchView mySimpleSearchView;
    TitleLayout tl;

    /**
     * Rows from the last load. A row click indexes into this list, so it must match what the
     * adapter shows.
     */
    private ArrayList<BaseKeyValueBean> items = new ArrayList<>();
    private BaseKeyValueAdapter adapter;
    private int selectedIndex = -1;
    private int position;
    private String searchKey = "";
    /**
     * Not part of the request URL. It only decides whether onSuccess clears items first and
     * whether the no-more-data toast can appear.
     */
    private int pageIndex = 1;
    private String projectId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_choose_specialty;
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                });

        xlist_view.setXListViewListener(this);
        xlist_view.setPullRefreshEnable(true);
        // Load-more starts disabled, and onSuccess and onError keep it disabled, so the list
        // changes only through refresh, search or clearing.
        xlist_view.setPullLoadEnable(false);
        adapter = new BaseKeyValueAdapter(this);
        xlist_view.setAdapter(adapter);
    }


    @Override
    public void initData() {
        position = getIntent().getIntExtra("position", 0);
        projectId = getIntent().getStringExtra("projectId");

        loadData();
    }

    @Override
    public void addListneer() {
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The row position is shifted down by one to index items. The whole entry is
                // passed back as data with RESULT_OK, and the screen closes.
                intent.putExtra("data", (Serializable) items.get(position - 1));
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;

                searchSpecialty();

                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Deleting the query reloads the full list from page 1.
                searchKey = "";
                pageIndex = 1;
                items.clear();
                showLoadingDialog();
                loadData();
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
                // An emptied text box also reloads the full list, as the delete action does.
                // Non-empty text waits for submit.
                if (s != null) {
                    if (s.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        items.clear();
                        showLoadingDialog();
                        loadData();
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Refresh sets page 1, so onSuccess replaces items instead of appending to them.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Raises pageIndex, so onSuccess treats the response as a later page and appends it to
        // items.
        pageIndex += 1;
        loadData();
    }



    /*
       搜索专业
    */
    private void searchSpecialty() {
        // A blank submission shows a hint toast and keeps the current list.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            items.clear();
            showLoadingDialog();
            loadData();
        }
    }

    private void loadData(){

         // projectId comes from the "projectId" extra and is sent as "projectid". searchKey is
         // URL-encoded before it is appended.
         String url = ConstantValue.getConstructionDisciplineUrl+getPreferences().getServiceSpaceId()+"&serviceNetworkId="+getPreferences().getServiceNetworkId()
                 +"&serviceNetworkType="+getPreferences().getServiceNetworkType()+"&searchKey="+Uri.encode(searchKey)+"&projectid="+projectId;

         HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
             @Override
             public void onSuccess(String result) {
                 super.onSuccess(result);

                 // Page 1 discards the old rows, so a new search or refresh replaces them.
                 if (pageIndex == 1) {
                     items.clear();
                 }

                 BaseKeyValueResultBean keyValueResultBean = new Gson().fromJson(result, BaseKeyValueResultBean.class);

                 // On a later page a result code of -1 shows a toast, but the returned entries are
                 // still appended.
                 if (pageIndex != 1&&keyValueResultBean.getResultCode()==-1) {
                     showToast(R.string.no_more_data);
                 }

                 items.addAll(keyValueResultBean.getResultValue());

                 //无数据显示空
                 if(items==null||items.size()==0){
                     showEmptyView();
                     // Both branches turn load-more off; only the empty view changes with the row
                     // count.
                     xlist_view.setPullLoadEnable(false);
                 }else{
                     hideEmptyView();
                     xlist_view.setPullLoadEnable(false);
                 }

                 // The adapter receives the list only after the merge, so a click position lines
                 // up with items.
                 adapter.setData(items);
             }

             @Override
             public void onError(Throwable ex, boolean isOnCallback) {
                 super.onError(ex, isOnCallback);
                 // Errors show the empty view and leave items as they were.
                 showEmptyView();
                 xlist_view.setPullLoadEnable(false);
             }

             @Override
             public void onFinished() {
                 super.onFinished();
                 hideLoadingDialog();
                 // Both indicators stop after every request, whichever gesture started it.
                 xlist_view.stopRefresh();
                 xlist_view.stopLoadMore();
             }
         });
     }

}
