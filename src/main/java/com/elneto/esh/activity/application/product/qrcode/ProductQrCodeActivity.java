/*
 * Shows a paged, searchable and filterable list of product QR codes and opens a detail or create
 * screen from it. Search text, filter JSON (condition) and pageIndex are shared state. The search
 * box, filter popup, clear button, pull-to-refresh, load-more and onResume each set that state and
 * then call loadQrCodeList. loadQrCodeList builds the request from that state and appends or
 * replaces qrCodeList when the response arrives. loadFilter fetches the filter choices, and only
 * then does the filter icon in the title appear. loadCreatePermission decides whether the create
 * button shows.
 */
package com.elneto.esh.activity.application.product.qrcode;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.product.qrcode.ProductQrCodeAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.product.qrcode.PriductQrCodeFilterPostBean;
import com.elneto.esh.domain.application.product.qrcode.ProductQrCodeBean;
import com.elneto.esh.domain.application.product.qrcode.ProductQrCodeFilterBean;
import com.elneto.esh.domain.application.product.qrcode.ProductQrCodePerBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.customer.qrcode.ProductQrCodeFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductQrCodeActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.img_create)
    ImageView img_create;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.mySimpleSearchView)
    SimpleSearchView mySimpleSearchView;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.tl)
    TitleLayout tl;
    private ProductQrCodeAdapter adapter;
    /**
     * Backing list for the adapter; page 1 responses replace it and later pages append to it.
     */
    private List<ProductQrCodeBean.ResultValueBean> qrCodeList = new ArrayList<>();
    private String searchKey = "";
    /**
     * JSON text of the last submitted filter, sent URL-encoded as the condition parameter; empty
     * means no filter.
     */
    private String condition = "";
    /**
     * One-based page number of the next request; loadQrCodeList reads it when it starts and checks
     * it again when its response arrives.
     */
    private int pageIndex = 1;
    private ProductQrCodeFilterBean.ResultValueBean filterResult;
    private ProductQrCodeFilterPop filterPop;
    private PriductQrCodeFilterPostBean filterPostBean;
    /**
     * Relation states from the last filter submit, shown comma-joined in tv_show.
     */
    private List<String> relationStates = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_qr_code;
    }

    @Override
    public void addListneer() {
        // Uses filterPop, so initView must have created it before this runs, or the call at the
        // end of this method throws NullPointerException.
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ProductQrCodeDetailActivity.class);
                // Row positions are one ahead of qrCodeList indexes, so tapping position 1 opens
                // the item at index 0.
                intent.putExtra("qrCodeId", qrCodeList.get(position - 1).getID());
                startActivity(intent);
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                searchQrCodes();
                // Returning false leaves the search view's own submit handling in place.
                return false;
            }
        });
        // 清空搜索内容
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                searchKey = "";
                pageIndex = 1;
                qrCodeList.clear();
                showLoadingDialog();
                loadQrCodeList();
            }
        });
        // 搜索框内容发生变化，如果输入内容则全部删除也将重新加载数据
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                // Emptying the box by typing repeats the reset done by the delete button: no
                // search key, page 1, empty list, fresh load.
                if (s.length() == 0) {  // 内容被删完
                    searchKey = "";
                    pageIndex = 1;
                    qrCodeList.clear();
                    showLoadingDialog();
                    loadQrCodeList();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        filterPop.setOnSubmitClickListener(new ProductQrCodeFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(PriductQrCodeFilterPostBean postFilterBean, PriductQrCodeFilterPostBean relationBean) {
                // The post bean is stored before the null check, so a null submit leaves
                // filterPostBean null but keeps the old condition text.
                filterPostBean = postFilterBean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // The list reloads only when a filter bean was submitted; the relation label below
                // is refreshed either way.
                if (filterPostBean != null) {
                    qrCodeList.clear();
                    // 将筛选后的内容转成json字符串
                    Gson gson = new Gson();
                    condition = gson.toJson(postFilterBean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadQrCodeList();
                }
                relationStates.clear();
                if (relationBean.getRelationstatelist() != null && relationBean.getRelationstatelist().size() != 0) {
                    for (int i = 0; i < relationBean.getRelationstatelist().size(); i++) {
                        relationStates.add(relationBean.getRelationstatelist().get(i));
                    }
                }
                if (relationStates.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String relations = "";
                    for (int i = 0; i < relationStates.size(); i++) {
                        // Each state gets a trailing comma that is cut off below: states A and B
                        // build "A,B," and then show "A,B".
                        relations += relationStates.get(i) + ",";
                    }
                    if (relations.endsWith(",")) {
                        relations = relations.substring(0, relations.length() - 1);
                    }
                    tv_show.setText(relations);
                } else {
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {
        loadFilter();
    }

    @Override
    public void initView() {
        // The filter icon starts hidden and loadFilter shows it once the filter choices have
        // loaded, so the popup is never opened without them.
        tl.setRightTextVisible(false).setRight3Image(R.mipmap.filter).setRight3Visible(false).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                filterPop.setFilterBean(filterResult);
                filterPop.toggle(tl);
            }
        });
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a page of results arrives and loadQrCodeList turns it on.
        list_view.setPullLoadEnable(false);
        adapter = new ProductQrCodeAdapter(this);
        list_view.setAdapter(adapter);
        filterPop = new ProductQrCodeFilterPop(this);
    }

    @Override
    public void onLoadMore() {
        // Advances the page before loading; a response whose page no longer matches pageIndex is
        // dropped.
        pageIndex++;
        loadQrCodeList();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadQrCodeList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoadingDialog();
        pageIndex = 1;
        loadQrCodeList();
        loadCreatePermission();
    }

    @OnClick({R.id.img_create, R.id.clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_create:
                startActivity(new Intent(mContext, ProductQrCodeCreateActivity.class));
                break;
                case R.id.clear:
                showLoadingDialog();
                qrCodeList.clear();
                // Drops the filter condition but keeps searchKey.
                condition="";
                pageIndex=1;
                loadQrCodeList();
                loadFilter();
                // Resets the popup with the filter choices held now; the loadFilter call above
                // replaces filterResult only when its response arrives.
                filterPop.reset(filterResult);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 获取筛选依据
     */
    private void loadFilter() {
        // The URL ends with the service network id. Any ResultCode other than 0, or JSON that
        // fails to parse, leaves filterResult unchanged and the icon hidden.
        HttpRequestUtils.httpGet(ConstantValue.getCustomerProductQRCodeFilterUrl + getPreferences().getServiceNetworkId(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (null != result) {
                    try {
                        JSONObject object = new JSONObject(result);
                        int code = object.getInt("ResultCode");
                        if (code == 0) {
                            Gson gson = new Gson();
                            ProductQrCodeFilterBean filterBean = gson.fromJson(result, ProductQrCodeFilterBean.class);
                            filterResult = filterBean.getResultValue();
                            tl.setRight3Visible(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 加载是否能创建产品二维码权限
     */
    private void loadCreatePermission() {
        // Sends the service space, user and service network ids. The create button keeps its
        // current visibility unless ResultCode is 0.
        HttpRequestUtils.httpGet(ConstantValue.getCustomerProductQRCodePermissionsUrl + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        ProductQrCodePerBean perBean = new Gson().fromJson(s, ProductQrCodePerBean.class);
                        // 如果有权限，显示那个按钮，否则不显示
                        if (perBean.getResultValue().isCanCreateCustomerProductQRCode()) {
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
    private void searchQrCodes() {
        // An empty key only shows a hint and sends no request.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.input_qr_code);
        } else {
            pageIndex = 1;
            qrCodeList.clear();
            showLoadingDialog();
            loadQrCodeList();
        }
    }

    /**
     * 加载客户二维码列表
     */
    private void loadQrCodeList() {
        // The page is captured so the response can tell whether it is still wanted. If a refresh
        // resets pageIndex to 1 while page 3 is loading, the page 3 response no longer matches and
        // is ignored.
        final int requestPage = pageIndex;
        HttpRequestUtils.httpGet(ConstantValue.getCustomerProductQRCodeBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&condition=" + Uri.encode(condition) + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=20&pageIndex=" + requestPage, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed request shows the empty view and turns off load-more.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Runs after success or error, so the dialog and both pull indicators always stop.
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                if (requestPage != pageIndex) {
                    return;
                }
                if (requestPage == 1) {
                    // Page 1 replaces the list, so refresh and search results do not add to old
                    // rows.
                    qrCodeList.clear();
                }
                Gson gson = new Gson();
                ProductQrCodeBean qrCodeBean = gson.fromJson(s, ProductQrCodeBean.class);
                boolean noMoreData = false;
                // ResultCode -1 on a later page means there are no more items: the user is told,
                // and load-more is turned off below.
                if (requestPage != 1 && qrCodeBean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                    noMoreData = true;
                }
                // Each request asks for 20 items, and their rows are appended after the earlier
                // pages.
                qrCodeList.addAll(qrCodeBean.getResultValue());
                if (qrCodeList == null || qrCodeList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(!noMoreData);
                }
                adapter.setData(qrCodeList);
            }
        });
    }
}
