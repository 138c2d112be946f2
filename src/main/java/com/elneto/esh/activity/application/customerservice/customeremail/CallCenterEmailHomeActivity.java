/*
 * Shows a paged, searchable and filterable list of customer mails. Every reload path first sets
 * pageIndex, searchKey and condition, then calls loadList. loadList builds a GET URL from the
 * preference ids and those three fields and merges the response into resultList, the list the
 * adapter shows. onResume reloads page 1. Pull-down asks the server to receive new mail and then
 * reloads, and pull-up fetches the next page. The filter icon appears only after loadFilterOptions
 * succeeds, and submitting the filter pop stores its post model as condition and shows a summary
 * of the chosen labels.
 */
package com.elneto.esh.activity.application.customerservice.customeremail;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.customerservice.customeremail.CallCenterEmailAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customerservice.customeremail.CallCenterEamilFilterPostBean;
import com.elneto.esh.domain.application.customerservice.customeremail.CallCenterEmailBean;
import com.elneto.esh.domain.application.customerservice.customeremail.CallCenterEmailFilterBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.customerservice.customeremail.CallCenterEmailFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
* 邮件列表界面
*/
public class CallCenterEmailHomeActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.tv_goSearch)
    TextView tv_goSearch;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.mySimpleSearchView)
    SimpleSearchView mySimpleSearchView;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.tl)
    TitleLayout tl;

    /**
     * Page numbers start at 1; loadMore increments this and every fresh search, filter or reset
     * sets it back to 1.
     */
    private int pageIndex = 1;
    /**
     * An empty key sends an empty searchKey parameter, so the list is not narrowed by text.
     */
    private String searchKey = "";
    /**
     * Holds the filter model as Gson JSON and is appended to the list URL encoded; an empty string
     * means no filter.
     */
    private String condition = "";
    /**
     * Last post model from the filter pop; it is only checked for null before condition is rebuilt
     * from it.
     */
    private CallCenterEamilFilterPostBean filterPost;
    private CallCenterEmailFilterPop filterPop;
    private List<CallCenterEmailBean.ResultValueBean> resultList = new ArrayList<>();
    private CallCenterEmailAdapter adapter;
    /**
     * Rebuilt on each filter submit from the display model and joined into tv_show.
     */
    private List<String> filterLabels = new ArrayList<>();

    /**
     * Null until loadFilterOptions succeeds; the filter icon that hands it to the pop is hidden
     * until then.
     */
    private CallCenterEmailFilterBean.ResultValueBean filterValue;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_email_home;
    }

    @Override
    public void initData() {
        loadFilterOptions();
    }

    @Override
    public void initView() {
        // The filter icon starts hidden and is shown by loadFilterOptions once the options have
        // arrived.
        tl.setCloseVisible(false).setRight3Image(R.mipmap.ic_filter_normal).setRight3Visible(false).setOnRight3Listener(
                new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        filterPop.setFilterData(filterValue);
                        filterPop.setCustomerVisible(true);
                        filterPop.showAt(tl);
                    }
                }
        );
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Pull-up loading stays off until a response leaves resultList non-empty.
        list_view.setPullLoadEnable(false);
        // The adapter is given the same list instance that loadList fills and clears.
        adapter = new CallCenterEmailAdapter(this, resultList);
        list_view.setAdapter(adapter);
        // addListneer registers a submit listener on filterPop, so it must run after this line or
        // it fails on a null pop.
        filterPop = new CallCenterEmailFilterPop(this);
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, CallCenterEmailDetailActivity.class);
                // One is subtracted from the row position, so tapping row 1 opens resultList index
                // 0; this relies on exactly one row coming before the mail items.
                intent.putExtra("id", resultList.get(position - 1).getID());
                startActivity(intent);
            }
        });

        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                searchKey = newText;
                submitSearch();
                return false;
            }
        });

        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the query drops only the text search; condition is kept, so an active
                // filter still applies.
                searchKey = "";
                pageIndex = 1;
                resultList.clear();
                showLoadingDialog();
                loadList();
            }
        });
        //TextChange事件
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // 监听文字改变
                if (s != null && s.length() == 0){
                    searchKey = "";
                    pageIndex = 1;
                    resultList.clear();
                    showLoadingDialog();
                    loadList();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                // 监听文字改变之前
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // 监听文字改变

            }
        });

        //筛选提交
        filterPop.setOnSubmitClickListener(new CallCenterEmailFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CallCenterEamilFilterPostBean postSelectModel, CallCenterEamilFilterPostBean selectModel) {
                // postSelectModel is what gets sent to the server, and selectModel supplies the
                // readable label texts.
                filterPost = postSelectModel;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                if (filterPost != null) {
                    resultList.clear();
                    // Stored as Gson JSON; loadList URL-encodes it into the condition parameter.
                    condition = new Gson().toJson(postSelectModel);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadList();
                }
                filterLabels.clear();
                // Only the first selected customer id is shown in the summary, however many are
                // chosen.
                if (selectModel.getCustomerids() != null && selectModel.getCustomerids().size() != 0) {
                    filterLabels.add(selectModel.getCustomerids().get(0));
                }
                if (selectModel.getState() != null && selectModel.getState().size() != 0) {
                    for (int i = 0; i < selectModel.getState().size(); i++) {
                        filterLabels.add(selectModel.getState().get(i));
                    }
                }
                // With both dates the label is "服务日期：start至end"; with only one date it shows that
                // date alone, and with neither no date label is added.
                if (!TextUtils.isEmpty(selectModel.getStartdate()) && !TextUtils.isEmpty(selectModel.getEnddate())) {
                    filterLabels.add("服务日期：" + selectModel.getStartdate() + "至" + selectModel.getEnddate());
                } else if (!TextUtils.isEmpty(selectModel.getStartdate()) && TextUtils.isEmpty(selectModel.getEnddate())) {
                    filterLabels.add("服务日期：" + selectModel.getStartdate());
                } else if (TextUtils.isEmpty(selectModel.getStartdate()) && !TextUtils.isEmpty(selectModel.getEnddate())) {
                    filterLabels.add("服务日期：" + selectModel.getEnddate());
                }


                if (filterLabels.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    // Joins with commas, then trims the last one: labels A and B give "A,B," and
                    // then "A,B".
                    String labelStr = "";
                    for (int j = 0; j < filterLabels.size(); j++) {
                        labelStr += filterLabels.get(j) + ",";
                    }
                    if (labelStr.endsWith(",")) {
                        labelStr = labelStr.substring(0, labelStr.length() - 1);
                    }

                    tv_show.setText(labelStr);
                } else {
                    ll_show.setVisibility(View.GONE);
                }

            }
        });
    }


    @OnClick({R.id.tv_goSearch,R.id.reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goSearch://搜索
                // The button reads the query text directly, so it works without the search view's
                // own submit action.
                searchKey = mySimpleSearchView.getQueryText();
                submitSearch();

                break;
            case R.id.reset:
                    // Reset clears condition and the label strip but keeps searchKey. It reloads
                    // the filter options asynchronously, so filterPop.reset receives the
                    // filterValue held before the new options arrive.
                    showLoadingDialog();
                    resultList.clear();
                    condition = "";
                    pageIndex = 1;
                    loadList();
                    loadFilterOptions();
                    filterPop.reset(filterValue);
                    ll_show.setVisibility(View.GONE);
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // resultList is not cleared here; the page-1 response clears it in onSuccess, so returning
        // to the screen replaces the rows instead of appending them.
        pageIndex = 1;
        loadList();
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        loadList();
    }

    @Override
    public void onRefresh() {
        // Pull-down triggers a mail receive on the server; the list reloads only if that receive
        // returns ResultCode 0.
        receiveEmail();
    }
    /**
     * 拉取邮件
     */
    private void receiveEmail(){
        Map<String, Object> map = new HashMap<>();
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        map.put("UserID", getPreferences().getUserId());

        HttpRequestUtils.httpPostJson(ConstantValue.receiveCustomerMailUrl, new Gson().toJson(map), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Ends the pull-down animation whether the receive succeeded or not.
                list_view.stopRefresh();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getInt("ResultCode") == 0) {
                        showToast("接收邮件成功");
                        // Back to page 1 so the newly received mails replace the list through the
                        // page-1 clear in loadList.
                        pageIndex = 1;
                        loadList();
                    } else {
                        showToast(object.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    private void loadFilterOptions() {
        // Builds the URL by appending the space id straight after the base, then the user, network
        // type and network id parameters.
        HttpRequestUtils.httpGet(
                ConstantValue.getCustomerMailFilterUrl + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId(), new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (result != null) {
                            try {
                                JSONObject object = new JSONObject(result);
                                // On any other ResultCode, filterValue and the icon's visibility
                                // are left unchanged.
                                if (object.getInt("ResultCode") == 0) {
                                    CallCenterEmailFilterBean model = new Gson().fromJson(result, CallCenterEmailFilterBean.class);
                                    filterValue = model.getResultValue();
                                    tl.setRight3Visible(true);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    private void submitSearch() {
        // An empty key only shows the input_key message; no request is made and the current list
        // is kept.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.input_key);
        } else {
            pageIndex = 1;
            resultList.clear();
            showLoadingDialog();
            loadList();
        }
    }

    /**
     * 根据条件查询列表
     */
    private void loadList() {
        // The page is captured now because pageIndex can change before the response arrives.
        final int requestPage = pageIndex;
        HttpRequestUtils.httpGet(
                ConstantValue.getCustomerMailBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" +
                        getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&condition=" + Uri.encode(condition) +
                        "&searchKey=" + Uri.encode(searchKey) + "&pageSize=20&pageIndex=" + requestPage, new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // Errors show the empty view and stop pull-up, but they do not clear rows
                        // that are already in resultList.
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                        // Both the load-more and refresh indicators are stopped, whichever gesture
                        // started the request.
                        list_view.stopLoadMore();
                        list_view.stopRefresh();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // A response is dropped only when its page is above the current index, for
                        // example when page 3 was pending and a new search reset pageIndex to 1.
                        if (requestPage > pageIndex) {
                            return;
                        }
                        // A page-1 response always replaces the list, so reloads that did not
                        // clear resultList first do not duplicate rows.
                        if (requestPage == 1) {
                            resultList.clear();
                        }
                        CallCenterEmailBean model = null;
                        try {
                            // Malformed JSON leaves model null; the list then keeps its current
                            // rows and only the empty-view check below runs.
                            model = new Gson().fromJson(result, CallCenterEmailBean.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        // For a later page, ResultCode -1 shows the load_over message; on page 1
                        // the same code only leads to the empty view.
                        if (requestPage != 1 && model != null && model.getResultCode() == -1) {
                            showToast(R.string.load_over);
                        }
                        if (model != null && model.getResultValue() != null) {
                            resultList.addAll(model.getResultValue());
                        }
                        // Pull-up stays enabled whenever the list has rows, even after the
                        // load_over message.
                        if (resultList == null || resultList.size() == 0) {
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            list_view.setPullLoadEnable(true);
                        }

                        // Called on every handled response so the adapter redraws from the shared
                        // list.
                        adapter.setData(resultList);
                    }
                });
    }
}
