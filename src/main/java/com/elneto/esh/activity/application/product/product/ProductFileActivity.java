/*
 * Lists product files from the server in a pull-to-refresh XListView, with keyword search, QR scan
 * search, a filter popup and a reset action. In choose mode a tapped product is returned to the
 * caller instead of opening its detail screen. Every path that changes what is shown first sets
 * searchKey, conditionJson or pageIndex and then calls loadProducts. loadProducts builds its URL
 * from those fields and fills the shared productList that the adapter displays. loadFilterData
 * fetches the filter options and then chains loadProvinceList, which adds provinces and only then
 * shows the filter button. onResume reloads page one each time the screen returns.
 */
package com.elneto.esh.activity.application.product.product;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.QrActivity;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.adapter.application.product.product.ProductFileAdapter;
import com.elneto.esh.adapter.common.MoreOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.MainApplication;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.product.product.ProductFileFilterBean;
import com.elneto.esh.domain.application.product.product.ProductFileFilterPostBean;
import com.elneto.esh.domain.application.product.product.ProductInfo;
import com.elneto.esh.domain.application.product.product.ProductPermissions;
import com.elneto.esh.domain.application.product.product.ProductResult;
import com.elneto.esh.domain.common.CityFilterBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.popanddialog.application.customer.product.ProductFileFilterPop;
import com.elneto.esh.view.popanddialog.common.ListPopupWindow;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 产品档案
 */
public class ProductFileActivity extends BaseAnnotationActivity implements View.OnClickListener, XListView.IXListViewListener {

    /**
     * Title bar: its second right button opens the filter popup and stays hidden until provinces
     * load; its third opens the more-operations list.
     */
    @BindView(R.id.tl)
    TitleLayout tl;
    private SimpleSearchView searchView;

    private LinearLayout emptyLayout;
    private ImageView scanButton;
    private XListView listView;
    private ProductFileAdapter adapter;

    /**
     * Backing list shared with the adapter. It is replaced on a successful page-one load and
     * appended to on later pages.
     */
    private List<ProductInfo> productList = new ArrayList<>();

    /**
     * Sent as the searchKey URL parameter, where an empty string means no keyword. Refresh, paging
     * and reset all keep it; only clearing or deleting the search text empties it.
     */
    private String searchKey = "";
    /**
     * Gson JSON of the last submitted filter, sent as-is in the condition parameter. It is emptied
     * by reset.
     */
    private String conditionJson = "";

    /**
     * Set by onLoadMore. When the server returns a nonzero ResultCode, loadProducts shows the
     * no-more-data toast only if this is true and pageIndex is above 1; otherwise it shows the
     * empty layout.
     */
    private boolean loadingMore;
    /**
     * From the isChooseProductFile extra. It switches the product URL, turns off pull-up paging,
     * and makes a tap return the product.
     */
    private boolean chooseMode;

    /**
     * Filter options from loadFilterData, with provinces added by loadProvinceList. The popup
     * receives it on each open and on reset; it is null until the first successful load.
     */
    private ProductFileFilterBean.ResultValueBean filterValue;
    private ProductFileFilterPostBean filterPostBean;
    private ProductFileFilterPop filterPop;
    private ListPopupWindow listPopupWindow;//更多操作
    private List<String> moreOperations = new ArrayList<>();
    private RxPermissions rxPermissions;//权限申请
    /**
     * Labels of the chosen filters, rebuilt on each submit and joined into tv_show.
     */
    private List<String> selectedFilters = new ArrayList<>();
    /**
     * Only used to build the choose-mode product URL.
     */
    private String customerId;//客户ID
    /**
     * 1-based page number sent with a page size of 20.
     */
    private int pageIndex = 1;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.img_create)
    ImageView img_create;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_file;
    }

    @Override
    public void initView() {
        // The filter button starts hidden; loadProvinceList shows it once filterValue is complete.
        tl.setRightTextVisible(false).setRight2Image(R.mipmap.filter).setRight3Image(R.mipmap.mord_list)
                .setRight2Visible(false).setRight3Visible(true).setOnRight2Listener(new TitleLayout.OnRight2Listener() {
            @Override
            public void onRight2Click() {
                // The popup is given the current filterValue each time it opens, so options that
                // arrive after initView still reach it.
                filterPop.setResultBean(filterValue);
                filterPop.toggle(tl);
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // The guard skips opening when the list is already showing. Each open builds a
                // fresh adapter from moreOperations.
                if (listPopupWindow != null && !listPopupWindow.isShowing()) {
                    MoreOperationAdapter moreOperationAdapter = new MoreOperationAdapter(mContext, moreOperations);
                    listPopupWindow.setAdapter(moreOperationAdapter);
                    listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10f));
                }
            }
        });
        MainApplication.getInstance().addDetailActivity(this);
        rxPermissions = new RxPermissions(this);
        searchView = (SimpleSearchView) findViewById(R.id.search_view);
        emptyLayout = (LinearLayout) findViewById(R.id.linear_empty_layout);
        scanButton = (ImageView) findViewById(R.id.img_scan);
        listView = (XListView) findViewById(R.id.lst_product_file);
        // initData overrides this per mode.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        scanButton.setOnClickListener(this);
        adapter = new ProductFileAdapter(this, productList);
        listView.setAdapter(adapter);
        filterPop = new ProductFileFilterPop(this);
        listPopupWindow = new ListPopupWindow(this);
        // A tapped row's position indexes moreOperations in setOperation.
        listPopupWindow.setOnItemClickListener((position) -> setOperation(position));

    }

    @Override
    public void initData() {
        // Both extras come from the starting Intent; choose mode defaults to false.
        customerId = getIntent().getStringExtra("mCustomerIdFlag");
        chooseMode = getIntent().getBooleanExtra("isChooseProductFile", false);
        if (chooseMode) {
            tl.setTitle("选择产品档案");
            // Choose mode requests an unpaged list. loadProducts keeps pull-up loading off in
            // this mode.
            listView.setPullLoadEnable(false);

        } else {
            tl.setTitle("产品档案");
            listView.setPullLoadEnable(true);
        }
        // Only filter options load here; the product list is requested from onResume.
        loadFilterData();
        // The only more-operation entry; setOperation matches on this exact string.
        moreOperations.add("设备地图");
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void addListneer() {
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The keyword is kept in the field so that refreshes and later pages keep
                // searching for it.
                searchKey = query;
                searchProducts(searchKey);
                return false;
            }
        });
        searchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box reloads the unfiltered first page. Non-empty edits do nothing
                // until the query is submitted.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    productList.clear();
                    loadProducts();

                }
            }
        });
        // Deleting the query resets in the same way as emptying the box: empty key, page one,
        // cleared list, reload.
        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                searchKey = "";
                pageIndex = 1;
                productList.clear();
                loadProducts();
            }
        });

        adapter.setOnProductFileClickListener(new ProductFileAdapter.OnProductFileClickListener() {
            @Override
            public void onItemClick(int position) {
                // In choose mode the tapped ProductInfo goes back as the Parcelable "Data" extra
                // with RESULT_OK and the screen closes. Otherwise it is passed to the detail
                // screen under productItemFlag.
                if (chooseMode) {
                    Intent data = new Intent();
                    data.putExtra("Data", (Parcelable) productList.get(position));
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(ProductFileActivity.this, ProductFileDetailActivity.class);
                    intent.putExtra("productItemFlag", (Parcelable) productList.get(position));
                    startActivity(intent);
                }
            }
        });
        filterPop.setOnSubmitClickListener(new ProductFileFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(ProductFileFilterPostBean postBean, ProductFileFilterPostBean postBean1) {
                filterPostBean = postBean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }

                // A null postBean leaves the list and conditionJson as they were; only the summary
                // strip is rebuilt.
                if (filterPostBean != null) {
                    productList.clear();
                    conditionJson = new Gson().toJson(postBean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadProducts();
                }
                // The summary is rebuilt from scratch on every submit, so earlier choices do not
                // pile up.
                selectedFilters.clear();

                // Only the first entry of the customer list is shown, and below that only the
                // first of the project list. Product, warranty type, guarantee state and warranty
                // period lists contribute every entry.
                if (postBean1.getCustomerlist() != null && postBean1.getCustomerlist().size() != 0) {
                    selectedFilters.add(postBean1.getCustomerlist().get(0));
                }

                if (postBean1.getprojectlist() != null && postBean1.getprojectlist().size() != 0) {
                    selectedFilters.add(postBean1.getprojectlist().get(0));
                }

                if (!TextUtils.isEmpty(postBean1.getProcategoryid())) {
                    selectedFilters.add(postBean1.getProcategoryid());
                }

                if (postBean1.getProductlist() != null && postBean1.getProductlist().size() != 0) {
                    for (int i = 0; i < postBean1.getProductlist().size(); i++) {
                        selectedFilters.add(postBean1.getProductlist().get(i));
                    }
                }

                if (postBean1.getWarrantytypelist() != null && postBean1.getWarrantytypelist().size() != 0) {
                    for (int i = 0; i < postBean1.getWarrantytypelist().size(); i++) {
                        selectedFilters.add(postBean1.getWarrantytypelist().get(i));
                    }
                }

                if (postBean1.getGuaranteedstatelist() != null && postBean1.getGuaranteedstatelist().size() != 0) {
                    for (int i = 0; i < postBean1.getGuaranteedstatelist().size(); i++) {
                        selectedFilters.add(postBean1.getGuaranteedstatelist().get(i));
                    }
                }

                if (postBean1.getWarrantyperiodlist() != null && postBean1.getWarrantyperiodlist().size() != 0) {
                    for (int i = 0; i < postBean1.getWarrantyperiodlist().size(); i++) {
                        selectedFilters.add(postBean1.getWarrantyperiodlist().get(i));
                    }
                }

                if (!TextUtils.isEmpty(postBean1.getArea())) {
                    selectedFilters.add(postBean1.getArea());
                }

                // Each date pair yields at most one label. Both ends give "start至end", and one end
                // gives that date alone. For example, a manufacture start A with an empty end adds
                // "生产日期：A", and two empty ends add nothing.
                if (!TextUtils.isEmpty(postBean1.getmanufacturedate1()) && !TextUtils.isEmpty(postBean1.getmanufacturedate2())) {
                    selectedFilters.add("生产日期：" + postBean1.getmanufacturedate1() + "至" + postBean1.getmanufacturedate2());
                } else if (!TextUtils.isEmpty(postBean1.getmanufacturedate1()) && TextUtils.isEmpty(postBean1.getmanufacturedate2())) {
                    selectedFilters.add("生产日期：" + postBean1.getmanufacturedate1());
                } else if (TextUtils.isEmpty(postBean1.getmanufacturedate1()) && !TextUtils.isEmpty(postBean1.getmanufacturedate2())) {
                    selectedFilters.add("生产日期：" + postBean1.getmanufacturedate2());
                }

                if (!TextUtils.isEmpty(postBean1.getexfactorydate1()) && !TextUtils.isEmpty(postBean1.getexfactorydate2())) {
                    selectedFilters.add("出厂日期：" + postBean1.getexfactorydate1() + "至" + postBean1.getexfactorydate2());
                } else if (!TextUtils.isEmpty(postBean1.getexfactorydate1()) && TextUtils.isEmpty(postBean1.getexfactorydate2())) {
                    selectedFilters.add("出厂日期：" + postBean1.getexfactorydate1());
                } else if (TextUtils.isEmpty(postBean1.getexfactorydate1()) && !TextUtils.isEmpty(postBean1.getexfactorydate2())) {
                    selectedFilters.add("出厂日期：" + postBean1.getexfactorydate2());
                }

                if (!TextUtils.isEmpty(postBean1.getpurchasedate1()) && !TextUtils.isEmpty(postBean1.getpurchasedate2())) {
                    selectedFilters.add("销售日期：" + postBean1.getpurchasedate1() + "至" + postBean1.getpurchasedate2());
                } else if (!TextUtils.isEmpty(postBean1.getpurchasedate1()) && TextUtils.isEmpty(postBean1.getpurchasedate2())) {
                    selectedFilters.add("销售日期：" + postBean1.getpurchasedate1());
                } else if (TextUtils.isEmpty(postBean1.getpurchasedate1()) && !TextUtils.isEmpty(postBean1.getpurchasedate2())) {
                    selectedFilters.add("销售日期：" + postBean1.getpurchasedate2());
                }

                if (!TextUtils.isEmpty(postBean1.getInstallationdate1()) && !TextUtils.isEmpty(postBean1.getInstallationdate2())) {
                    selectedFilters.add("安装日期：" + postBean1.getInstallationdate1() + "至" + postBean1.getInstallationdate2());
                } else if (!TextUtils.isEmpty(postBean1.getInstallationdate1()) && TextUtils.isEmpty(postBean1.getInstallationdate2())) {
                    selectedFilters.add("安装日期：" + postBean1.getInstallationdate1());
                } else if (TextUtils.isEmpty(postBean1.getInstallationdate1()) && !TextUtils.isEmpty(postBean1.getInstallationdate2())) {
                    selectedFilters.add("安装日期：" + postBean1.getInstallationdate2());
                }

                if (!TextUtils.isEmpty(postBean1.getWarrantyend1()) && !TextUtils.isEmpty(postBean1.getWarrantyend2())) {
                    selectedFilters.add("保修截止：" + postBean1.getWarrantyend1() + "至" + postBean1.getWarrantyend2());
                } else if (!TextUtils.isEmpty(postBean1.getWarrantyend1()) && TextUtils.isEmpty(postBean1.getWarrantyend2())) {
                    selectedFilters.add("保修截止：" + postBean1.getWarrantyend1());
                } else if (TextUtils.isEmpty(postBean1.getWarrantyend1()) && !TextUtils.isEmpty(postBean1.getWarrantyend2())) {
                    selectedFilters.add("保修截止：" + postBean1.getWarrantyend2());
                }
                // Labels are joined with commas, and the trailing one is cut off. For example,
                // ["a","b"] builds "a,b," and then "a,b". With no labels the strip is hidden.
                if (selectedFilters.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String filterText = "";
                    for (int i = 0; i < selectedFilters.size(); i++) {
                        filterText = filterText + selectedFilters.get(i) + ",";
                    }
                    if (filterText.endsWith(",")) {
                        filterText = filterText.substring(0, filterText.length() - 1);
                    }
                    tv_show.setText(filterText);
                } else {
                    ll_show.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 61680 is the request code used by startQrScan. The scanned text comes back in the
        // "result" extra. It is put in the search box with the cursor at its end and then searched
        // like a submitted query; an empty result is ignored.
        if (requestCode == 61680 && resultCode == RESULT_OK) {
            String serialNumber = data.getStringExtra("result");
            LogUtils.log("TAG", "serialNumber:" + serialNumber);
            if (!TextUtils.isEmpty(serialNumber)) {
                searchView.setSearchViewText(serialNumber);
                searchView.setSelection(serialNumber.length());
                searchKey = serialNumber;
                searchProducts(searchKey);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_scan:
                if (rxPermissions != null) {
                    // requestEach reports each of the two permissions separately. Only a camera
                    // grant starts the scanner. A denial of either permission, storage included,
                    // shows the no-permission toast.
                    rxPermissions.requestEach(android.Manifest.permission.CAMERA,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).subscribe((Consumer<Permission>) permission -> {
                        if (permission.granted) {
                            // `permission.name` is granted !
                            if (permission.name.equals(android.Manifest.permission.CAMERA)) {
                                startQrScan();
                            }
                        } else {
                            Toast.makeText(ProductFileActivity.this, getString(R.string
                                    .No_Permission), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // searchKey and conditionJson are kept, so a refresh reloads page one of the current
        // query. loadProducts replaces the list only when that request succeeds.
        pageIndex = 1;
        loadProducts();

    }

    @Override
    public void onLoadMore() {
        loadingMore = true;
        // The page is advanced before the request and is rolled back in loadProducts if the
        // request fails.
        pageIndex++;
        loadProducts();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each flag is read and then cleared, so it triggers at most one refresh.
        boolean refreshProductFile = getPreferences().getBoolean("RefreshProductFile");
        boolean refreshDynamicFile = getPreferences().getBoolean("RefreshDynamicFile");
        getPreferences().setBoolean("RefreshProductFile", false);
        getPreferences().setBoolean("RefreshDynamicFile", false);

        // Both branches reload page one; only the else branch also rechecks the create permission.
        if (refreshDynamicFile || refreshProductFile) {
            onRefresh();
        } else {
            pageIndex = 1;
            loadProducts();
            loadCreatePermission();
        }
    }

    @OnClick({R.id.img_create, R.id.reset})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.img_create:
                startActivity(new Intent(mContext,CreateDynamicDeviceFileActivity.class));
                break;
            case R.id.reset:
                // Reset clears the filter condition but keeps searchKey. It then reloads page one
                // and the filter options, resets the popup to the filterValue held at that moment,
                // and hides the summary strip.
                showLoadingDialog();
                productList.clear();
                conditionJson = "";
                pageIndex = 1;
                loadProducts();
                loadFilterData();
                filterPop.reset(filterValue);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    private void setOperation(int position) {
        // The position comes from the list popup built from moreOperations, so it indexes that
        // same list.
        String operation = moreOperations.get(position);

        if ("设备地图".equals(operation)) {
            //地图
            startActivity(new Intent(ProductFileActivity.this, ProductMapActivity.class));
        }
    }


    private void loadFilterData() {
        // The URL ends with the service network id. With ResultCode 0 the parsed value replaces
        // filterValue and the province request is chained, so the filter button appears only after
        // both succeed. Other codes and JSON errors leave the previous filterValue.
        HttpRequestUtils.httpGet(ConstantValue.getCustomerProductFilterUrl + getPreferences().getServiceNetworkId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        int code = object.getInt("ResultCode");
                        if (code == 0) {
                            ProductFileFilterBean bean = new Gson().fromJson(result, ProductFileFilterBean.class);
                            filterValue = bean.getResultValue();
                            loadProvinceList();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    private void loadCreatePermission() {
        // The query needs ServiceSpaceID and the user id from preferences.
        String url = ConstantValue.getProductPermissionsUrl + "?serviceSpaceId=" + getPreferences().getStringValue("ServiceSpaceID")
                + "&userId=" + getPreferences().getUserId();
        showLoadingDialog();// 显示加载中对话框
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("ResultCode");
                    // The create button is shown when canCreateProduct is true and hidden when it
                    // is false. A nonzero ResultCode leaves its visibility unchanged.
                    if (code == 0) {
                        boolean canCreateDynamicDeviceFile = new Gson().fromJson(result, ProductPermissions.class).getResultValue().getCanCreateProduct();
                        if (canCreateDynamicDeviceFile) {
                            img_create.setVisibility(View.VISIBLE);
                        } else {
                            img_create.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }


    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context
                .INPUT_METHOD_SERVICE);
        // Uses the search input's window token, so the keyboard is closed for the search box.
        imm.hideSoftInputFromWindow(searchView.getEdit_searchInput().getWindowToken(), 0);
    }

    /**
     * 扫码
     */
    private void startQrScan() {
        Intent intent = new Intent(ProductFileActivity.this, QrActivity.class);
        startActivityForResult(intent, 61680);
    }

    /**
     * 省列表
     */
    private void loadProvinceList() {
        HttpRequestUtils.httpGet(ConstantValue.getCityUrl,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (result != null) {
                            try {
                                JSONObject object = new JSONObject(result);
                                int code = object.getInt("ResultCode");
                                if (code == 0) {
                                    CityFilterBean provinceList = new Gson().fromJson(result, CityFilterBean.class);
                                    // Writes into the filterValue set by loadFilterData just
                                    // before it chained this request.
                                    filterValue.setProvinceList(provinceList.getResultValue());
                                    // The filter button becomes usable only now, once the options
                                    // include provinces.
                                    tl.setRight2Visible(true);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }
                });


    }

    /**
     * 加载产品
     */
    private void loadProducts() {

        String url = "";

        // Choose mode asks for the products of customerId with no keyword, filter or paging.
        // Otherwise the query carries the service space, network and network type, the keyword,
        // the filter JSON, a page size of 20 and pageIndex.
        if (chooseMode) {

            url = ConstantValue.getCustomerProductsByCustomerIdUrl + customerId;

        } else {
            url = ConstantValue.getCustomerProductsBySearchKeyUrl + "?serviceSpaceId=" + getPreferences().getServiceSpaceId()
                    + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                    + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                    + "&searchKey=" + searchKey
                    + "&condition=" + conditionJson
                    + "&pageSize=" + 20
                    + "&pageIndex=" + pageIndex;
        }


        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            // Per-request flag that lets onFinished tell a delivered response from one that never
            // arrived.
            private boolean succeeded;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                succeeded = true;
                // The list is cleared here, on a delivered page-one response, so a refresh
                // replaces the shown items only when new data comes back.
                if (pageIndex == 1) {
                    productList.clear();
                }
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("ResultCode");
                    if (code == 0) {
                        ProductResult productResult = new Gson().fromJson(result, ProductResult.class);
                        List<ProductInfo> productInfos = productResult.getProductInfos();
                        productList.addAll(productInfos);
                    } else {
                        // In this branch code is nonzero. The toast appears only for a later page
                        // reached by pull-up; every other case shows the empty layout and hides
                        // the list.
                        if (code == 0 || !loadingMore || pageIndex == 1) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        } else {
                            Toast.makeText(ProductFileActivity.this, R.string.noMoreData, Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Pull-up loading stays on only while the list has items and choose mode is
                    // off.
                    if (productList.size() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        listView.setPullLoadEnable(false);
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                        listView.setPullLoadEnable(!chooseMode);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                listView.stopRefresh();
                // For example, if page 3 fails, pageIndex returns to 2, so the next pull-up asks
                // for page 3 again. Page one is never decremented.
                if (!succeeded && pageIndex > 1) {
                    pageIndex--;
                }
                listView.stopLoadMore();
                listView.setRefreshTime(getResources().getString(R.string.justNow));
                // The adapter is notified here rather than in onSuccess. Visibility then follows
                // productList: a non-empty list shows the list, and an empty one shows only the
                // empty layout.
                adapter.notifyDataSetChanged();
                if (productList.size() > 0) {
                    emptyLayout.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 搜索产品
     */
    private void searchProducts(String searchKey) {
        // The parameter shadows the field; callers pass searchKey after setting it. An empty key
        // only shows a prompt. Otherwise the keyboard is closed and page one of the keyword is
        // loaded into a cleared list.
        if (TextUtils.isEmpty(searchKey)) {
            Toast.makeText(ProductFileActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
        } else {
            hideSoftInput();
            productList.clear();
            pageIndex = 1;
            loadProducts();
        }
    }

}
