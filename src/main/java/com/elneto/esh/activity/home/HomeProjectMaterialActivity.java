/*
 * Shows project material records in a pull-to-refresh list that loads 20 rows per request, using a
 * URL built from stored preferences, the search keyword, the type extra, a JSON filter condition
 * and the page index. Search submit, search clearing, filter submit, the reset button, pull
 * refresh and onResume each set pageIndex to 1 and call loadMaterials, while onLoadMore moves to
 * the next page. The materials list, searchKey, condition and pageIndex are shared by all of these
 * paths, and the adapter is handed the same materials list. Filter options come from a separate
 * request, and the filter icon stays hidden until that request succeeds.
 */
package com.elneto.esh.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.activity.application.project.materialplan.MaterialManageCreateActivity;
import com.elneto.esh.activity.application.project.materialplan.ProjectMaterialPlanDetailActivity;
import com.elneto.esh.adapter.application.project.materialplan.ProjectMaterialAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.materialplan.MateriaManagerFilterPostBean;
import com.elneto.esh.domain.application.project.materialplan.MaterialManageFilterBean;
import com.elneto.esh.domain.application.project.materialplan.ProjectMaterialBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.project.MateriaManageFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Registered as the list's listener in initView, so pull-down calls onRefresh and pull-up calls
 * onLoadMore.
 */
public class HomeProjectMaterialActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    /**
     * 属性
     */
    XListView list_view;
    /**
     * These package-visible fields are filled by the generated view binder in the same package and
     * are nulled again on unbind.
     */
    TextView tv_show;
    ImageView img_create;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    TitleLayout tl;


    /**
     * 项目物料
     */
    private List<ProjectMaterialBean.ResultValueBean> materials = new ArrayList<>();

    /**
     * 项目物料adapter
     */
    private ProjectMaterialAdapter adapter;

    /**
     * 搜索关键字
     */
    private String searchKey = "";

    /**
     * 当前查询页码
     */
    private int pageIndex = 1;

    /**
     * 筛选
     */
    private MateriaManageFilterPop filterPop;
    /**
     * Filter options from loadFilterConfig; null until that request succeeds, and handed to the
     * pop each time it opens and on reset.
     */
    private MaterialManageFilterBean.ResultValueBean filterResult;
    /**
     * Last filter submitted from the pop.
     */
    private MateriaManagerFilterPostBean filterPost;
    /**
     * Readable labels for the submitted filter, rebuilt from scratch on each submit.
     */
    private List<String> filterLabels = new ArrayList<>();
    /**
     * Appended to every list request as it is, without encoding; if the extra is absent, string
     * concatenation writes the text null.
     */
    private String type;

    /**
     * JSON of the submitted filter, or empty for no filter; sent URL-encoded with each list
     * request.
     */
    private String condition = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_project_material;
    }

    @Override
    public void initData() {
        // Asynchronous; the filter icon hidden in initView only appears after this succeeds.
        loadFilterConfig();

        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        String title = intent.getStringExtra("name");
        tl.setTitle(title);


    }

    @Override
    public void initView() {

        // The filter icon sits in the third right slot and starts hidden; a click hands the latest
        // filterResult to the pop and toggles the pop anchored to the title bar.
        tl.setRightTextVisible(false).setRight3Image(R.mipmap.filter).setRight3Visible(false)
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        filterPop.setFilterData(filterResult);
                        filterPop.toggle(tl);
                    }
                });
        list_view.setXListViewListener(this);
        // Load-more starts off, and loadMaterials turns it on once any rows are held.
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);

        adapter = new ProjectMaterialAdapter(this);
        list_view.setAdapter(adapter);
        // addListneer registers a submit listener on this pop, so initView must run before it.
        filterPop = new MateriaManageFilterPop(this);
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ProjectMaterialPlanDetailActivity.class);
                // The position is shifted down by one before indexing materials, so position 1
                // opens materials.get(0).
                intent.putExtra("id",materials.get(position-1).getID());

                startActivity(intent);

            }
        });

        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Stored before searchMaterials checks it, so an empty submit leaves an empty
                // keyword and only shows a hint.
                searchKey = s;
                searchMaterials();
                return false;
            }
        });

        //监听点击删除的事件
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {

                // Only the keyword is cleared; condition is kept, so an active filter still
                // applies to the reload.
                searchKey = "";
                pageIndex = 1;
                materials.clear();
                showLoadingDialog();
                loadMaterials();

            }
        });


        //监听输入框文字变化的事件
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reacts only when the text becomes empty, for example after deleting its last
                // character; other edits wait for a submit.
                if (s == null || s.length() != 0)
                    return;
                searchKey = "";
                pageIndex = 1;
                materials.clear();
                showLoadingDialog();
                loadMaterials();
            }
        });

        filterPop.setOnSubmitClickListener(new MateriaManageFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(final MateriaManagerFilterPostBean filterPost, MateriaManagerFilterPostBean post) {
                // Only the first argument drives the query; the second, post, only feeds the
                // labels below.
                HomeProjectMaterialActivity.this.filterPost = filterPost;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // 开始筛选
                if (HomeProjectMaterialActivity.this.filterPost != null) {
                    materials.clear();
                    // Stored as condition, which loadMaterials URL-encodes into the request.
                    String json = new Gson().toJson(filterPost);
                    condition = json;

                    pageIndex = 1;
                    showLoadingDialog();
                    loadMaterials();
                }
                filterLabels.clear();
                if (post.getApprovelist() != null && post.getApprovelist().size() != 0) {
                    for (int i = 0; i < post.getApprovelist().size(); i++) {
                        filterLabels.add(post.getApprovelist().get(i));
                    }
                }
                if (post.getApproveresultlist() != null && post.getApproveresultlist().size() != 0) {
                    for (int i = 0; i < post.getApproveresultlist().size(); i++) {
                        filterLabels.add(post.getApproveresultlist().get(i));
                    }
                }
                if (post.getCreatelist() != null && post.getCreatelist().size() != 0) {
                    for (int i = 0; i < post.getCreatelist().size(); i++) {
                        filterLabels.add(post.getCreatelist().get(i));
                    }
                }
                if (post.getStatelist() != null && post.getStatelist().size() != 0) {
                    for (int i = 0; i < post.getStatelist().size(); i++) {
                        filterLabels.add(post.getStatelist().get(i));
                    }
                }
                // Each range gives "a至b" when both ends are set, a single value when one end is
                // set, and no label when neither is set; for example, amount1 "100" with an empty
                // amount2 gives "合同金额：100".
                if (!TextUtils.isEmpty(post.getcontractamount1()) && !TextUtils.isEmpty(post.getcontractamount2())) {
                    filterLabels.add("合同金额：" + post.getcontractamount1() + "至" + post.getcontractamount2());
                } else if (!TextUtils.isEmpty(post.getcontractamount1()) && TextUtils.isEmpty(post.getcontractamount2())) {
                    filterLabels.add("合同金额：" + post.getcontractamount1());
                } else if (TextUtils.isEmpty(post.getcontractamount1()) && !TextUtils.isEmpty(post.getcontractamount2())) {
                    filterLabels.add("合同金额：" + post.getcontractamount2());
                }
                if (!TextUtils.isEmpty(post.getcontractdate1()) && !TextUtils.isEmpty(post.getcontractdate2())) {
                    filterLabels.add("到期日期：" + post.getcontractdate1() + "至" + post.getcontractdate2());
                } else if (!TextUtils.isEmpty(post.getcontractdate1()) && TextUtils.isEmpty(post.getcontractdate2())) {
                    filterLabels.add("到期日期：" + post.getcontractdate1());
                } else if (TextUtils.isEmpty(post.getcontractdate1()) && !TextUtils.isEmpty(post.getcontractdate2())) {
                    filterLabels.add("到期日期：" + post.getcontractdate2());
                }
                if (!TextUtils.isEmpty(post.getsigningdate1()) && !TextUtils.isEmpty(post.getsigningdate2())) {
                    filterLabels.add("签订日期：" + post.getsigningdate1() + "至" + post.getsigningdate2());
                } else if (!TextUtils.isEmpty(post.getsigningdate1()) && TextUtils.isEmpty(post.getsigningdate2())) {
                    filterLabels.add("签订日期：" + post.getsigningdate1());
                } else if (TextUtils.isEmpty(post.getsigningdate1()) && !TextUtils.isEmpty(post.getsigningdate2())) {
                    filterLabels.add("签订日期：" + post.getsigningdate2());
                }
                // Labels are joined with commas and the trailing comma is cut, so ["A","B"]
                // becomes "A,B," and then "A,B".
                if (filterLabels.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String labelString = "";
                    for (int i = 0; i < filterLabels.size(); i++) {
                        labelString += filterLabels.get(i) + ",";
                    }
                    //去掉最后一个逗号
                    if (labelString.endsWith(",")) {
                        labelString = labelString.substring(0, labelString.length() - 1);
                    }
                    tv_show.setText(labelString);
                } else {
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Keeps the keyword and condition; the old rows are cleared in onSuccess once page 1
        // arrives.
        pageIndex = 1;
        loadMaterials();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; onError steps it back if the request fails.
        pageIndex += 1;
        loadMaterials();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on first show and on every return, such as coming back from the create screen. It
        // reloads page 1 with the current keyword and filter.
        pageIndex = 1;
        loadMaterials();
    }

    public void onViewClicked(View v) {

        switch (v.getId()) {

            case R.id.img_create:

                // No reload is needed here, because onResume reloads page 1 when this screen
                // returns.
                startActivity(new Intent(mContext, MaterialManageCreateActivity.class));
                break;
            /**重置筛选条件*/
            case R.id.img_first_data:
                // Clears only the filter condition; searchKey is kept, and the labels list is
                // hidden but not emptied.
                showLoadingDialog();
                materials.clear();
                condition = "";
                pageIndex = 1;
                loadMaterials();
                loadFilterConfig();
                // loadFilterConfig is asynchronous, so the pop is reset with the filterResult
                // already held, not the one being fetched.
                filterPop.reset(filterResult);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * 筛选条件
     */
    private void loadFilterConfig() {
        // The URL is built from stored preferences; on ResultCode 0 it keeps the options and shows
        // the filter icon, while other codes and parse failures leave both unchanged.
        HttpRequestUtils.httpGet(ConstantValue.getAccessoryPurchasePlanFilterUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result == null) {
                    return;
                }
                try {
                    JSONObject ob = new JSONObject(result);
                    int code = ob.getInt("ResultCode");
                    if (code == 0) {
                        MaterialManageFilterBean filterBean = new Gson().fromJson(result, MaterialManageFilterBean.class);
                        filterResult = filterBean.getResultValue();
                        tl.setRight3Visible(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 搜索物料信息
     */
    private void searchMaterials() {

        // An empty keyword only shows a hint and sends no request.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            //开始搜索物料信息
            pageIndex = 1;
            materials.clear();
            showLoadingDialog();

            loadMaterials();
        }
    }

    /**
     * 请求项目物料数据
     */
    private void loadMaterials() {
        // The page size is fixed at 20; keyword and condition are URL-encoded, and type is
        // appended as it is.
        HttpRequestUtils.httpGet(ConstantValue.getAccessoryPurchasePlansUrl
                + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" +
                getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&searchKey=" + Uri.encode(searchKey) + "&type=" + type + "&condition=" + Uri.encode(condition) + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading dialog and ends both pull states once the request finishes.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Page 1 replaces the rows; clearing here also covers refresh and resume, which do
                // not clear beforehand.
                if (pageIndex == 1) {
                    materials.clear();
                }
                ProjectMaterialBean bean = new Gson().fromJson(result, ProjectMaterialBean.class);
                // On later pages, ResultCode -1 is taken as the end of the data and only shows a
                // toast.
                if (pageIndex != 1) {
                    if (bean != null && bean.getResultCode() == -1) {
                        showToast(R.string.no_more_data);
                    }
                }
                if (bean != null && bean.getResultValue() != null) {
                    materials.addAll(bean.getResultValue());
                }
                // With no rows held, the empty view shows and load-more is turned off; otherwise
                // load-more is on for the next page.
                if (materials == null || materials.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                // The adapter gets the same list object each time, so it sees later appends and
                // clears.
                adapter.setData(materials);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Undoes the onLoadMore increment so the next pull asks for the same page again;
                // for example, a failed page 3 sets pageIndex back to 2, and the next load-more
                // retries page 3. Page 1 stays 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                // Without rows held, the empty view shows and load-more is turned off.
                if (materials.isEmpty()) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }

            }
        });
    }
}
