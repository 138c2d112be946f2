/*
 * Shows a paged list of quality-safety records fetched over HTTP, with keyword search, a filter
 * popup and a create button that a permission request shows or hides. Every reload goes through
 * loadList, which builds its query from shared fields (searchKey, condition_json and pageIndex),
 * so each handler sets those fields first and then calls it. Page 1 replaces qualityList and later
 * pages append to it. addListneer registers on filterPop, which initView creates, so it relies on
 * initView having run first. initData fetches the filter config that enables the title's filter
 * button, and onResume reloads page 1 and the create permission.
 */
package com.elneto.esh.activity.application.project.qualitysafe;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.project.qualitysafe.QualitySafeAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.project.ProjectPermissionsBean;
import com.elneto.esh.domain.application.project.qualitysafe.ProjectQualityBean;
import com.elneto.esh.domain.application.project.qualitysafe.ProjectQualitySafeFilterBean;
import com.elneto.esh.domain.application.project.qualitysafe.QualitySafeFilterPostBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.project.QualitySafeFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QualitySafeActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    /**
     * The view fields are package-visible so that QualitySafeActivity$$ViewBinder can assign them.
     * They are null again after unbind.
     */
    XListView list_view;
    TextView tv_show;
    ImageView img_create;
    // 搜索框
    SimpleSearchView mySimpleSearchView;

    LinearLayout ll_show;
    TitleLayout tl;
    private QualitySafeAdapter adapter;
    private QualitySafeFilterPop filterPop;
    /**
     * The last filter config stored by loadFilterConfig. It stays null until a reply with
     * ResultCode 0 arrives and is handed to the popup each time the popup opens.
     */
    private ProjectQualitySafeFilterBean.ResultValueBean filterResult;
    // 存储品质安全
    private List<ProjectQualityBean.ResultValueBean> qualityList = new ArrayList<>();
    // 搜索关键词
    private String searchKey = "";
    //筛选json
    private String condition_json = "";
    //筛选条件
    private QualitySafeFilterPostBean filterPost;
    //页码
    private int pageIndex = 1;

    /**
     * Labels chosen in the popup, rebuilt on each submit and joined with commas for tv_show.
     */
    private List<String> selectedItems = new ArrayList<String>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quality_security;
    }




    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ProjectQualitySafeDetailActivity.class);
                // List positions are one ahead of qualityList, so row 1 opens qualityList.get(0).
                intent.putExtra("id", qualityList.get(position - 1).getID());
                startActivity(intent);
            }
        });

        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                startSearch();
                return false;
            }
        });

        // 搜索框删除文本监听事件
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Only the keyword is cleared. condition_json is kept, so an active filter still
                // applies to the reload.
                searchKey = "";
                pageIndex = 1;
                qualityList.clear();
                showLoadingDialog();
                loadList();
            }
        });

        // 搜索框文本改变事件监听
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Typing alone never searches. Only emptying the field reloads, and a search
                    // runs on submit.
                    if (s.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        qualityList.clear();
                        showLoadingDialog();
                        loadList();
                    }
                }

            }
        });

        //确定筛选事件
        filterPop.setSubmitClickListener(new QualitySafeFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(QualitySafeFilterPostBean qualitySafeFilterPostBean, QualitySafeFilterPostBean safeFilterPostBean) {
                // The first bean is serialized to JSON as the query condition. The second supplies
                // only the labels shown in the summary.
                filterPost = qualitySafeFilterPostBean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // With a null first bean the list is not reloaded, but the summary below is still
                // rebuilt.
                if (filterPost != null) {
                    qualityList.clear();
                    condition_json = new Gson().toJson(qualitySafeFilterPostBean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadList();
                }

                selectedItems.clear();

                // Labels are appended in creator, speciality and state order. For example,
                // createlist [A] and statelist [B] give "A,B,".
                if (safeFilterPostBean.getCreatelist() != null && safeFilterPostBean.getCreatelist().size() != 0) {
                    for (int i = 0; i < safeFilterPostBean.getCreatelist().size(); i++) {
                        selectedItems.add(safeFilterPostBean.getCreatelist().get(i));
                    }
                }
                if (safeFilterPostBean.getSpecialitylist() != null && safeFilterPostBean.getSpecialitylist().size() != 0) {
                    for (int i = 0; i < safeFilterPostBean.getSpecialitylist().size(); i++) {
                        selectedItems.add(safeFilterPostBean.getSpecialitylist().get(i));
                    }
                }
                if (safeFilterPostBean.getStatelist() != null && safeFilterPostBean.getStatelist().size() != 0) {
                    for (int i = 0; i < safeFilterPostBean.getStatelist().size(); i++) {
                        selectedItems.add(safeFilterPostBean.getStatelist().get(i));
                    }
                }
                if (selectedItems.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String filterSummary = "";
                    for (int i = 0; i < selectedItems.size(); i++) {
                        filterSummary += selectedItems.get(i) + ",";
                    }
                    // Drops the trailing comma the loop adds, so "A,B," becomes "A,B".
                    if (filterSummary.endsWith(",")) {
                        filterSummary = filterSummary.substring(0, filterSummary.length() - 1);
                    }
                    tv_show.setText(filterSummary);
                } else {
                    ll_show.setVisibility(View.GONE);
                }

            }
        });


    }

    @Override
    public void initData() {
        // Only the filter config is fetched here. The list itself is loaded by onResume.
        loadFilterConfig(); //筛选配置
    }

    @Override
    public void initView() {

        // The right3 filter button stays hidden until loadFilterConfig gets ResultCode 0, so this
        // click only fires after such a reply has been stored in filterResult.
        tl.setRight2Visible(false).setRight3Image(R.drawable.icon_take_photo_add).setRight3Visible(false).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                filterPop.setFilterData(filterResult);
                filterPop.toggleAtAnchor(tl);
            }
        });
        //XListView配置
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a reply holds rows. loadList then switches it on or off.
        list_view.setPullLoadEnable(false);
        //适配器
        adapter = new QualitySafeAdapter(this);
        list_view.setAdapter(adapter);

        //筛选框
        filterPop = new QualitySafeFilterPop(this);
    }

    @Override
    public void onLoadMore() {
        // pageIndex is bumped before the request and captured in loadList, so a refresh that
        // resets it makes this reply count as stale.
        pageIndex++;
        loadList();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is not cleared here. loadList's reply clears it at page 1, so old rows stay
        // visible until then.
        pageIndex = 1;
        loadList();
        loadPermissions();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_create:
                Intent intent = new Intent(mContext, QualitySafeCreateActivity.class);
                startActivity(intent);
                break;
            case R.id.img_first_data:
                // Resets only the filter. searchKey is kept and still sent with the reload.
                showLoadingDialog();
                qualityList.clear();
                condition_json = "";
                pageIndex = 1;
                loadList();
                // The config is refetched asynchronously, so resetFilter below receives the
                // filterResult held before that reply.
                loadFilterConfig();
                filterPop.resetFilter(filterResult);
                // Only the summary row is hidden. selectedItems is rebuilt on the next submit.
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 获取筛选配置
     */
    private void loadFilterConfig() {
        String url = ConstantValue.getQualitySecurityFilterUrl
                + this.getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + this.getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + this.getPreferences().getServiceNetworkType() + "&userId=" + this.getPreferences().getUserId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String arg0) {
                super.onSuccess(arg0);
                try {
                    if (null != arg0) {
                        JSONObject object = new JSONObject(arg0);
                        int jsonCode = object.getInt("ResultCode");
                        // Any other ResultCode leaves filterResult and the button unchanged. Parse
                        // errors are caught and printed.
                        if (jsonCode == 0) {
                            ProjectQualitySafeFilterBean filterBean = new Gson().fromJson(arg0, ProjectQualitySafeFilterBean.class);
                            filterResult = filterBean.getResultValue();
                            tl.setRight3Visible(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取权限
     */
    private void loadPermissions() {
        String url = ConstantValue.getQualitySecurityPermissionsUrl + this.getPreferences().getServiceSpaceId()
                + "&userId=" + this.getPreferences().getUserId() + "&serviceNetworkId=" + this.getPreferences().getServiceNetworkId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String arg0) {
                super.onSuccess(arg0);
                try {
                    JSONObject object = new JSONObject(arg0);
                    int jsonCode = object.getInt("ResultCode");
                    // Visibility changes only on ResultCode 0. Otherwise img_create keeps whatever
                    // state it already had.
                    if (jsonCode == 0) {
                        ProjectPermissionsBean bean = new Gson().fromJson(arg0, ProjectPermissionsBean.class);
                        boolean isCan = bean.getResultValue().isCanCreate();
                        if (isCan) {
                            img_create.setVisibility(View.VISIBLE);
                        } else {
                            img_create.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 开始搜索功能, 判断搜索字段是否为空，如果为空则提示，
     * 如果有值则抓取该值，调用查询接口
     */
    private void startSearch() {
        // An empty keyword only shows a toast and sends no request.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_empty_toast);
        } else {
            pageIndex = 1;
            qualityList.clear();
            showLoadingDialog();
            loadList();
        }
    }

    /**
     * 请求后台抓取品质安全列表
     */
    private void loadList() {
        String url = ConstantValue.getQualitySecuritysUrl
                + this.getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + this.getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + this.getPreferences().getServiceNetworkType() + "&userId=" + this.getPreferences().getUserId()
                + "&searchKey=" + Uri.encode(searchKey) + "&condition=" + Uri.encode(condition_json) + "&pageSize=" + 20
                + "&pageIndex=" + pageIndex;
        // Captured so that outdated replies are dropped. Say load-more sets page 2 and a pull
        // refresh then sets page 1: the page-2 reply sees 1 ≠ 2 and is ignored.
        final int requestPage = pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                //隐藏加载框并停止刷新和加载
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();

            }

            @Override
            public void onSuccess(String arg0) {
                super.onSuccess(arg0);
                if (requestPage != pageIndex) {
                    return;
                }
                //第一次加载判断
                if (pageIndex == 1) {
                    qualityList.clear();
                }
                ProjectQualityBean bean = new Gson().fromJson(arg0, ProjectQualityBean.class);
                if (pageIndex != 1) {
                    // On later pages, ResultCode -1 shows the no-more-data toast. Whatever
                    // ResultValue holds is still appended.
                    if (bean.getResultCode() == -1) {
                        showToast(R.string.tomore_xlist);
                    }
                }
                qualityList.addAll(bean.getResultValue());
                // The empty view shows, and load-more is enabled, according to the accumulated
                // list, not just this page's rows.
                if (qualityList == null || qualityList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                adapter.setData(qualityList);
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                super.onError(arg0, arg1);
                // On error, qualityList and the adapter's data are left untouched. Only the empty
                // view and load-more change.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }
        });
    }
}
