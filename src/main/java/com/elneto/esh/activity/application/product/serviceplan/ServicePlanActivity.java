/*
 * Shows a paged, pull-to-refresh list of service plans fetched over HTTP, narrowed by a search key
 * and by a JSON condition built from a filter popup. A non-empty search submit, clearing the
 * search text, a filter submit, the clear button, refresh and onResume all set pageIndex to 1 and
 * call loadPlans, while load-more increments it. loadPlans reads searchKey, conditionJson and
 * pageIndex when it builds its URL, and a sequence counter lets only the latest plans request
 * change the list. loadFilter fetches the popup's options and only then reveals the filter icon,
 * and loadCreatePermission shows or hides the create button.
 */
package com.elneto.esh.activity.application.product.serviceplan;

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
import com.elneto.esh.adapter.application.product.serviceplan.ServicePlanAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.product.serviceplan.ServicePlanBean;
import com.elneto.esh.domain.application.product.serviceplan.ServicePlanFilterBean;
import com.elneto.esh.domain.application.product.serviceplan.ServicePlanFilterPostBean;
import com.elneto.esh.domain.application.product.serviceplan.ServicePlanPerBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.customer.serviceplan.ServicePlanFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务套餐
 */
public class ServicePlanActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    /**
     * These view fields are assigned by ServicePlanActivity$$ViewBinder and nulled again on
     * unbind, so they cannot be private.
     */
    XListView list_view;
    ImageView img_create;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;

    TitleLayout tl;
    //筛选的popwindow
    private ServicePlanFilterPop filterPop;
    /**
     * Holds the last submitted filter; it is used here only for a null check.
     */
    private ServicePlanFilterPostBean filterPost;
    /**
     * Options from loadFilter, null until that request succeeds, which is why the filter icon
     * starts hidden.
     */
    private ServicePlanFilterBean.ResultValueBean filterBean;
    private ServicePlanAdapter adapter;
    /**
     * Rows shown by the adapter: page 1 replaces them and later pages append.
     */
    private List<ServicePlanBean.ResultValueBean> plans = new ArrayList<>();
    /**
     * An empty string means no search key; it is URL-encoded into every plans request.
     */
    private String searchKey = "";//查询条件
    /**
     * Gson form of the submitted filter, or empty after the clear button.
     */
    private String conditionJson = "";//筛选条件
    /**
     * Page number starting at 1; the page size of 20 is fixed in the URL.
     */
    private int pageIndex = 1;
    /**
     * Incremented for each loadPlans call; a response whose captured value no longer matches is
     * ignored.
     */
    private int planRequestSeq = 0;
    /**
     * Rebuilt on each filter submit and joined for display in tv_show.
     */
    private List<String> filterLabels = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_plan;
    }

    @Override
    public void initView() {
        // The filter icon stays hidden until loadFilter succeeds; a click pushes the latest
        // filterBean into the popup, then toggles it anchored at the title bar.
        tl.setRightTextVisible(false)
                .setRight3Image(R.mipmap.filter)
                .setRight3Visible(false)
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        //筛选按钮
                        filterPop.setResultValue(filterBean);
                        filterPop.toggle(tl);
                    }
                });
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a response leaves plans non-empty.
        list_view.setPullLoadEnable(false);
        adapter = new ServicePlanAdapter(this);
        list_view.setAdapter(adapter);
        // filterPop must exist before addListneer registers its submit listener.
        filterPop = new ServicePlanFilterPop(this);
    }

    @Override
    public void initData() {
        // Only the filter options load here; the plan list is loaded by onResume.
        loadFilter();
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ServicePlanDetailActivity.class);
                // position runs one ahead of plans, so tapping the first plan gives position 1 and
                // reads plans.get(0).
                intent.putExtra("servicePlanId", plans.get(position - 1).getID());
                startActivity(intent);
            }
        });

        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                searchKey = s;
                searchPlans();
                return false;
            }
        });
        // Deleting the query drops the key and reloads page 1 right away.
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                searchKey = "";
                pageIndex = 1;
                plans.clear();
                showLoadingDialog();
                loadPlans();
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

                // Emptying the text by editing does the same reset as delete; if both fire, the
                // sequence counter keeps only the later response.
                if(s != null && s.length() == 0){
                    searchKey = "";
                    pageIndex = 1;
                    plans.clear();
                    showLoadingDialog();
                    loadPlans();
                }
            }
        });
        //筛选确认
        filterPop.setOnSubmitClickListener(new ServicePlanFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(ServicePlanFilterPostBean postParameter, ServicePlanFilterPostBean showFilterLabel) {
                // When postParameter is null, no reload happens, but the labels below are still
                // rebuilt from showFilterLabel.
                filterPost = postParameter;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                if (filterPost != null) {
                    plans.clear();
                    Gson gson = new Gson();
                    // The filter is sent as JSON in the condition parameter; pageIndex goes back
                    // to 1 so the response replaces the list.
                    conditionJson = gson.toJson(postParameter);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadPlans();
                }


                // Labels come from showFilterLabel, not from the posted parameters, so the text
                // shown can differ from what is sent.
                filterLabels.clear();
                if (showFilterLabel.getPlantypelist() != null && showFilterLabel.getPlantypelist().size() != 0) {
                    for (int i = 0; i < showFilterLabel.getPlantypelist().size(); i++) {
                        filterLabels.add(showFilterLabel.getPlantypelist().get(i));
                    }
                }

                if (showFilterLabel.getPlanstatelist() != null && showFilterLabel.getPlanstatelist().size() != 0) {
                    for (int i = 0; i < showFilterLabel.getPlanstatelist().size(); i++) {
                        filterLabels.add(showFilterLabel.getPlanstatelist().get(i));
                    }
                }

                // A range becomes "start至end" when both ends are set, e.g. 1 and 3 give
                // "循环周期：1至3"; with one end set, only that value is shown.
                if (!TextUtils.isEmpty(showFilterLabel.getExecutioncycle1()) && !TextUtils.isEmpty(showFilterLabel.getExecutioncycle2())) {
                    filterLabels.add("循环周期：" + showFilterLabel.getExecutioncycle1() + "至" + showFilterLabel.getExecutioncycle2());
                } else if (!TextUtils.isEmpty(showFilterLabel.getExecutioncycle1()) && TextUtils.isEmpty(showFilterLabel.getExecutioncycle2())) {
                    filterLabels.add("循环周期：" + showFilterLabel.getExecutioncycle1());
                } else if (TextUtils.isEmpty(showFilterLabel.getExecutioncycle1()) && !TextUtils.isEmpty(showFilterLabel.getExecutioncycle2())) {
                    filterLabels.add("循环周期：" + showFilterLabel.getExecutioncycle2());
                }

                if (showFilterLabel.getServicecategorylist() != null && showFilterLabel.getServicecategorylist().size() != 0) {
                    for (int i = 0; i < showFilterLabel.getServicecategorylist().size(); i++) {
                        filterLabels.add(showFilterLabel.getServicecategorylist().get(i));
                    }
                }

                if (!TextUtils.isEmpty(showFilterLabel.getCreatetime1()) && !TextUtils.isEmpty(showFilterLabel.getCreatetime2())) {
                    filterLabels.add("创建日期：" + showFilterLabel.getCreatetime1() + "至" + showFilterLabel.getCreatetime2());
                } else if (!TextUtils.isEmpty(showFilterLabel.getCreatetime1()) && TextUtils.isEmpty(showFilterLabel.getCreatetime2())) {
                    filterLabels.add("创建日期：" + showFilterLabel.getCreatetime1());
                } else if (TextUtils.isEmpty(showFilterLabel.getCreatetime1()) && !TextUtils.isEmpty(showFilterLabel.getCreatetime2())) {
                    filterLabels.add("创建日期：" + showFilterLabel.getCreatetime2());
                }
                // Labels are joined with commas and the trailing one is cut, e.g. ["A","B"]
                // becomes "A,B," and then "A,B"; with no labels the bar is hidden.
                if (filterLabels.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    //拼接
                    String concatenation = "";
                    for (int i = 0; i < filterLabels.size(); i++) {
                        concatenation += filterLabels.get(i) + ",";
                    }
                    if (concatenation.endsWith(",")) {
                        concatenation = concatenation.substring(0, concatenation.length() - 1);
                    }
                    tv_show.setText(concatenation);
                } else {
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // pageIndex is above 1 here, so onSuccess appends to plans rather than replacing them.
        this.pageIndex++;
        loadPlans();
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 without the loading dialog; the list indicator shows
        // progress instead.
        this.pageIndex = 1;
        loadPlans();
    }

    /**
     * 每次显示Activity都会监听到  都请求一下网络 主要刷新创建按钮
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The list and create permission are reloaded on every resume, including the return from
        // CreateServicePlanActivity.
        showLoadingDialog();
        this.pageIndex = 1;
        loadPlans();
        loadCreatePermission();
    }

    /**
     * Both clicks arrive through the listeners set by ServicePlanActivity$$ViewBinder.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //创建套餐
            case R.id.img_create:
                Intent intent = new Intent(mContext, CreateServicePlanActivity.class);
                startActivity(intent);
                break;
            //清空筛选条件
            case R.id.btn_clear:
                // Clearing drops conditionJson but keeps searchKey. loadFilter runs
                // asynchronously, so the popup reset uses the filterBean held before the refetch
                // completes.
                showLoadingDialog();
                plans.clear();
                conditionJson = "";
                pageIndex = 1;
                loadPlans();
                loadFilter();
                filterPop.reset(filterBean);
                ll_show.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 获取筛选的数据
     */
    private void loadFilter() {

        // The dialog is hidden in onFinished, whatever the result.
        HttpRequestUtils.httpGet(ConstantValue.getServicePlanFilterUrl + getPreferences().getServiceNetworkId(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);

                        try {
                            if (null != result) {
                                JSONObject jsonObject = new JSONObject(result);
                                int code = jsonObject.getInt("ResultCode");
                                // Only ResultCode 0 stores the options and shows the filter icon;
                                // any other code leaves both unchanged, and parse errors are
                                // printed and swallowed.
                                if (code == 0) {
                                    Gson gson = new Gson();
                                    ServicePlanFilterBean filterBean = gson.fromJson(result, ServicePlanFilterBean.class);
                                    ServicePlanActivity.this.filterBean = filterBean.getResultValue();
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
     * 获取创建服务套餐的权限  onResume 请求网络
     */
    private void loadCreatePermission() {
        // Shares the loading dialog with loadPlans; whichever request finishes first hides it.
        HttpRequestUtils.httpGet(ConstantValue.getServicePlanPermissionsUrl + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int code = jsonObject.getInt("ResultCode");
                            // On ResultCode 0 the create button follows the canCreate flag; other
                            // codes leave its visibility as it was. Only JSONException is caught.
                            if (code == 0) {
                                Gson gson = new Gson();
                                ServicePlanPerBean perBean = gson.fromJson(result, ServicePlanPerBean.class);
                                if (perBean.getResultValue().isCanCreateServicePlan()) {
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
     * 搜索
     */
    private void searchPlans() {
        // An empty key shows a prompt and leaves the current list untouched.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.please_input_search_key);
            return;
        }
        pageIndex = 1;
        plans.clear();
        showLoadingDialog();
        loadPlans();
    }

    /**
     * 加载网络
     */
    private void loadPlans() {
        // Captures this request's number, e.g. onResume sends 3 and a refresh sends 4, so a late
        // response to 3 is dropped.
        final int requestSeq = ++planRequestSeq;
        // condition and searchKey are Uri-encoded because the JSON and free text can contain
        // characters that would break the query string.
        HttpRequestUtils.httpGet(ConstantValue.getServicePlanBySearchKeyUrl + getPreferences().getServiceSpaceId() +
                        "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                        "&condition=" + Uri.encode(conditionJson) + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=20&pageIndex=" + pageIndex,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // A stale failure must not show the empty view over newer results.
                        if (requestSeq != planRequestSeq) {
                            return;
                        }
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    }

                    @Override
                    public void onFinished() {
                        // onFinished is not checked against the sequence, so any response, stale
                        // ones included, hides the dialog and stops both list indicators.
                        super.onFinished();
                        hideLoadingDialog();

                        list_view.stopRefresh();
                        list_view.stopLoadMore();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);

                        if (requestSeq != planRequestSeq) {
                            return;
                        }
                        // Reads the current pageIndex, not the value at request time; page 1
                        // replaces the list.
                        if (pageIndex == 1) {
                            plans.clear();
                        }

                        Gson gson = new Gson();
                        ServicePlanBean bean = gson.fromJson(result, ServicePlanBean.class);
                        // ResultCode -1 shows a toast only when loading later pages; on page 1 the
                        // empty view covers that case.
                        if (pageIndex != 1 && bean.getResultCode() == -1) {
                            showToast(R.string.refresh_data_failed_top);
                        }

                        if (bean.getResultValue() != null) {
                            plans.addAll(bean.getResultValue());
                        }

                        // Load-more is enabled whenever any plans are held, whatever the size of
                        // the last page.
                        if (plans == null || plans.size() == 0) {
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            list_view.setPullLoadEnable(true);
                        }

                        // Passes plans to the adapter after each response that was not dropped as
                        // stale.
                        adapter.setData(plans);

                    }
                });
    }

}
