/*
 * Lists customer devices page by page in an XListView. In browsing mode a tap opens the detail
 * screen; when started with the choose flag, the tapped device is returned to the caller.
 * loadProducts is the single fetch path: search submit, clearing the text, QR scan results, filter
 * submit, the cancel-filter view, pull-to-refresh, load-more and onResume all adjust searchKey,
 * filterCondition and pageIndex and then call it. productInfos is shared with the adapter, so each
 * new first page begins from a cleared list or from pageIndex reset to 1. Filter options come from
 * loadProductFilter, which then chains loadCityFilter to attach the province list.
 */
package com.elneto.esh.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.workorder.CreateDynamicDeviceFileActivity;
import com.elneto.esh.adapter.ProductFileAdapter;
import com.elneto.esh.app.MainApplication;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.CityFilterBean;
import com.elneto.esh.domain.ProductFileFilterBean;
import com.elneto.esh.domain.ProductFileFilterPostBean;
import com.elneto.esh.domain.ProductInfo;
import com.elneto.esh.domain.ProductPermissions;
import com.elneto.esh.domain.ProductResult;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.ProductFileFilterPop;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductFileActivity extends BaseAnnotationActivity implements View.OnClickListener, XListView.IXListViewListener {

    private ImageView createButton;
    private ImageView backButton;
    private SimpleSearchView searchView;
    private LinearLayout emptyLayout;
    private TextView searchButton;
    private ImageView scanButton;
    private ImageView filterButton;
    private XListView listView;
    private TextView titleText;
    private ProductFileAdapter adapter;
    private RxPermissions permissions;
    /**
     * Read from the launching intent and sent only in the choose-mode request.
     */
    private String customerId;
    /**
     * Rebuilt from scratch on every filter submit; its entries, joined with commas, are the text
     * shown in tv_show.
     */
    private List<String> selectedConditions = new ArrayList<>();
    /**
     * Set once in initData from the intent; it picks the request URL, what a tap does and whether
     * pull-load is enabled.
     */
    private boolean chooseMode = false;
    private ProductFileFilterPop filterPop;
    /**
     * Null until loadProductFilter succeeds, so opening the filter pop-up before then passes null
     * to setFilterData; loadCityFilter later adds the province list to this same object.
     */
    private ProductFileFilterBean.ResultValueBean filterResult;

    private ProductFileFilterPostBean filterPostBean;
    /**
     * Set by onLoadMore and read in onSuccess, where a non-zero ResultCode shows a no-next-page
     * toast instead of the empty view.
     */
    private boolean loadingMore = false;
    /**
     * 1-based page number sent with a fixed page size of 20; onFinished rolls it back when a later
     * page fails to load.
     */
    private int pageIndex = 1;
    /**
     * The same list instance is handed to the adapter in initView, so it is mutated in place and
     * never reassigned, which keeps notifyDataSetChanged in step.
     */
    private List<ProductInfo> productInfos = new ArrayList<>();
    /**
     * Empty strings here mean no keyword and no filter; both are URL-encoded into the browsing
     * request.
     */
    private String searchKey = "";
    private String filterCondition = "";
    /**
     * Package-visible, not private, because the generated view binder assigns these two fields
     * directly.
     */
    LinearLayout ll_show;
    TextView tv_show;


    /**
     * The request code must equal the one onActivityResult checks, or the scanned result is
     * ignored.
     */
    private void startCaptureActivityForResult() {
        Intent intent = new Intent(this, QrActivity.class);
        startActivityForResult(intent, 61680);
    }

    /**
     * It dereferences searchView, adapter and filterPop, which initView creates, so initView has
     * to have run first.
     */
    @Override
    public void addListneer() {
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                searchProducts(searchKey);
                return false;
            }
        });
        searchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box restarts from the first unfiltered-by-keyword page;
                // filterCondition is kept, so any active filter still applies.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    productInfos.clear();
                    loadProducts();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // The delete action calls loadProducts directly rather than searchProducts,
                // because searchProducts would reject the empty key with a toast.
                searchKey = "";
                pageIndex = 1;
                productInfos.clear();
                loadProducts();
            }
        });

        adapter.setOnProductFileClickListener(new ProductFileAdapter.OnProductFileClickListener() {
            @Override
            public void onProductFileClick(int position) {
                // position indexes productInfos, the list the adapter draws from, so both stay
                // aligned.
                if (chooseMode) {
                    //选择模式
                    Intent intent = new Intent();
                    // The cast requires ProductInfo to be Parcelable; otherwise it throws
                    // ClassCastException at tap time.
                    intent.putExtra("Data", (Parcelable) productInfos.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    //非选择模式
                    Intent intent = new Intent();
                    intent.setClass(ProductFileActivity.this, ProductFileDetailActivity.class);
                    intent.putExtra("productItemFlag", (Parcelable) productInfos.get(position));
                    startActivity(intent);
                }
            }
        });

        filterPop.setOnSubmitClickListener(new ProductFileFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmitClick(ProductFileFilterPostBean conditionBean, ProductFileFilterPostBean fileFilterConBean) {
                // Only conditionBean is sent to the server; fileFilterConBean is used below just
                // to build the summary text.
                filterPostBean = conditionBean;

                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // A null conditionBean leaves the list and the request untouched, but the summary
                // text below is still rebuilt.
                if (filterPostBean != null) {
                    productInfos.clear();
                    Gson gson = new Gson();
                    // The Gson JSON of the condition becomes the condition query parameter in
                    // loadProducts.
                    filterCondition = gson.toJson(conditionBean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadProducts();
                }

                // Customer and project lists contribute only their first entry; product, warranty
                // type, guarantee state and warranty period lists contribute every entry.
                selectedConditions.clear();
                if (fileFilterConBean.getCustomerlist() != null && fileFilterConBean.getCustomerlist().size() != 0)
                    selectedConditions.add(fileFilterConBean.getCustomerlist().get(0));
                if (fileFilterConBean.getprojectlist() != null && fileFilterConBean.getprojectlist().size() != 0)
                    selectedConditions.add(fileFilterConBean.getprojectlist().get(0));
                if (!TextUtils.isEmpty(fileFilterConBean.getProcategoryid()))
                    selectedConditions.add(fileFilterConBean.getProcategoryid());
                if (fileFilterConBean.getProductlist() != null && fileFilterConBean.getProductlist().size() != 0) {
                    for (int i = 0; i < fileFilterConBean.getProductlist().size(); i++) {
                        selectedConditions.add(fileFilterConBean.getProductlist().get(i));
                    }
                }
                if (fileFilterConBean.getWarrantytypelist() != null && fileFilterConBean.getWarrantytypelist().size() != 0) {
                    for (int i = 0; i < fileFilterConBean.getWarrantytypelist().size(); i++) {
                        selectedConditions.add(fileFilterConBean.getWarrantytypelist().get(i));
                    }
                }
                if (fileFilterConBean.getGuaranteedstatelist() != null && fileFilterConBean.getGuaranteedstatelist().size() != 0) {
                    for (int i = 0; i < fileFilterConBean.getGuaranteedstatelist().size(); i++) {
                        selectedConditions.add(fileFilterConBean.getGuaranteedstatelist().get(i));
                    }
                }
                if (fileFilterConBean.getWarrantyperiodlist() != null && fileFilterConBean.getWarrantyperiodlist().size() != 0) {
                    for (int i = 0; i < fileFilterConBean.getWarrantyperiodlist().size(); i++) {
                        selectedConditions.add(fileFilterConBean.getWarrantyperiodlist().get(i));
                    }
                }
                if (!TextUtils.isEmpty(fileFilterConBean.getArea()))
                    selectedConditions.add(fileFilterConBean.getArea());
                // Each date range follows the same rule: both ends give the label plus start, the
                // separator and end; one end gives the label plus that end; neither adds nothing.
                // For example, start A with an empty end gives the label followed by A.
                if (!TextUtils.isEmpty(fileFilterConBean.getmanufacturedate1()) && !TextUtils.isEmpty(fileFilterConBean.getmanufacturedate2())) {
                    selectedConditions.add("生产日期：" + fileFilterConBean.getmanufacturedate1() + "至" + fileFilterConBean.getmanufacturedate2());
                } else if (!TextUtils.isEmpty(fileFilterConBean.getmanufacturedate1()) && TextUtils.isEmpty(fileFilterConBean.getmanufacturedate2())) {
                    selectedConditions.add("生产日期：" + fileFilterConBean.getmanufacturedate1());
                } else if (TextUtils.isEmpty(fileFilterConBean.getmanufacturedate1()) && !TextUtils.isEmpty(fileFilterConBean.getmanufacturedate2())) {
                    selectedConditions.add("生产日期：" + fileFilterConBean.getmanufacturedate2());
                }

                if (!TextUtils.isEmpty(fileFilterConBean.getexfactorydate1()) && !TextUtils.isEmpty(fileFilterConBean.getexfactorydate2())) {
                    selectedConditions.add("出厂日期：" + fileFilterConBean.getexfactorydate1() + "至" + fileFilterConBean.getexfactorydate2());
                } else if (!TextUtils.isEmpty(fileFilterConBean.getexfactorydate1()) && TextUtils.isEmpty(fileFilterConBean.getexfactorydate2())) {
                    selectedConditions.add("出厂日期：" + fileFilterConBean.getexfactorydate1());
                } else if (TextUtils.isEmpty(fileFilterConBean.getexfactorydate1()) && !TextUtils.isEmpty(fileFilterConBean.getexfactorydate2())) {
                    selectedConditions.add("出厂日期：" + fileFilterConBean.getexfactorydate2());
                }

                if (!TextUtils.isEmpty(fileFilterConBean.getpurchasedate1()) && !TextUtils.isEmpty(fileFilterConBean.getpurchasedate2())) {
                    selectedConditions.add("销售日期：" + fileFilterConBean.getpurchasedate1() + "至" + fileFilterConBean.getpurchasedate2());
                } else if (!TextUtils.isEmpty(fileFilterConBean.getpurchasedate1()) && TextUtils.isEmpty(fileFilterConBean.getpurchasedate2())) {
                    selectedConditions.add("销售日期：" + fileFilterConBean.getpurchasedate1());
                } else if (TextUtils.isEmpty(fileFilterConBean.getpurchasedate1()) && !TextUtils.isEmpty(fileFilterConBean.getpurchasedate2())) {
                    selectedConditions.add("销售日期：" + fileFilterConBean.getpurchasedate2());
                }

                if (!TextUtils.isEmpty(fileFilterConBean.getInstallationdate1()) && !TextUtils.isEmpty(fileFilterConBean.getInstallationdate2())) {
                    selectedConditions.add("安装日期：" + fileFilterConBean.getInstallationdate1() + "至" + fileFilterConBean.getInstallationdate2());
                } else if (!TextUtils.isEmpty(fileFilterConBean.getInstallationdate1()) && TextUtils.isEmpty(fileFilterConBean.getInstallationdate2())) {
                    selectedConditions.add("安装日期：" + fileFilterConBean.getInstallationdate1());
                } else if (TextUtils.isEmpty(fileFilterConBean.getInstallationdate1()) && !TextUtils.isEmpty(fileFilterConBean.getInstallationdate2())) {
                    selectedConditions.add("安装日期：" + fileFilterConBean.getInstallationdate2());
                }

                if (!TextUtils.isEmpty(fileFilterConBean.getWarrantyend1()) && !TextUtils.isEmpty(fileFilterConBean.getWarrantyend2()))
                    selectedConditions.add("保修截止：" + fileFilterConBean.getWarrantyend1() + "至" + fileFilterConBean.getWarrantyend2());
                else if (!TextUtils.isEmpty(fileFilterConBean.getWarrantyend1()) && TextUtils.isEmpty(fileFilterConBean.getWarrantyend2()))
                    selectedConditions.add("保修截止：" + fileFilterConBean.getWarrantyend1());
                else if (TextUtils.isEmpty(fileFilterConBean.getWarrantyend1()) && !TextUtils.isEmpty(fileFilterConBean.getWarrantyend2()))
                    selectedConditions.add("保修截止：" + fileFilterConBean.getWarrantyend2());


                // For entries X and Y the loop builds "X,Y,", and the trailing comma is then cut
                // to give "X,Y". An empty selection hides the summary row instead.
                if (selectedConditions.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String str = "";
                    for (int i = 0; i < selectedConditions.size(); i++)
                        str += selectedConditions.get(i) + ",";
                    if (str.endsWith(",")) {
                        str = str.substring(0, str.length() - 1);
                    }
                    tv_show.setText(str);
                } else {
                    ll_show.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void initData() {
        // Both extras are read here; a missing choose flag defaults to browsing mode.
        customerId = getIntent().getStringExtra("mCustomerIdFlag");
        chooseMode = getIntent().getBooleanExtra("isChooseProductFile", false);
        if (chooseMode) {
            //选择模式,不能使用下拉加载
            titleText.setText("选择客户设备");
            // The choose-mode request carries no page parameters, so load-more would only append
            // the same rows again.
            listView.setPullLoadEnable(false);
        } else {
            titleText.setText("客户设备");
            listView.setPullLoadEnable(true);
        }

        // Filter options are fetched once at start; onViewClicked fetches them again after the
        // filters are cleared.
        loadProductFilter();
    }

    @Override
    public void initView() {
        MainApplication.getInstance().addActivity(this);
        permissions = new RxPermissions(this);

        backButton = (ImageView) findViewById(R.id.backImg);
        searchView = (SimpleSearchView) findViewById(R.id.searchView);
        emptyLayout = (LinearLayout) findViewById(R.id.layout_nodata);
        searchButton = (TextView) findViewById(R.id.textViewSearch);
        scanButton = (ImageView) findViewById(R.id.imgViewScan);
        listView = (XListView) findViewById(R.id.listViewProductFile);
        titleText = (TextView) findViewById(R.id.textViewTitle);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        createButton = (ImageView) findViewById(R.id.imgViewAdd);
        filterButton = (ImageView) findViewById(R.id.imgViewFilter);

        createButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        scanButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);

        // The adapter and the fetch callbacks share productInfos, so list contents change only
        // through that one instance.
        adapter = new ProductFileAdapter(this, productInfos);
        listView.setAdapter(adapter);

        // The pop-up must exist before addListneer registers its submit listener.
        filterPop = new ProductFileFilterPop(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_file;
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read only for the scanner's request code and RESULT_OK; the scanned text comes
        // from the "result" extra.
        if (requestCode == 61680 && resultCode == RESULT_OK) {
            //搜索
            final String serialNumber = data.getStringExtra("result");
            LogUtils.log("TAG", "serialNumber:" + serialNumber);
            if (!TextUtils.isEmpty(serialNumber)) {
                searchView.setSearchViewText(serialNumber);
                // The cursor is moved to the end of the inserted serial number before the search
                // runs.
                searchView.setSelection(serialNumber.length());
                searchKey = serialNumber;
                searchProducts(searchKey);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.textViewSearch:
                //搜索关键字
                searchKey = searchView.getQueryText();
                searchProducts(searchKey);
                break;
            case R.id.imgViewFilter:
                // filterResult may still be null, or may lack provinces, if its loads have not
                // finished yet.
                filterPop.setFilterData(filterResult);
                filterPop.showPop(filterButton);
                break;
            case R.id.imgViewAdd: {
                Intent intent = new Intent(this, CreateDynamicDeviceFileActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.imgViewScan: {
                if (permissions != null) {
                    // requestEach emits one result per permission, so each denial shows its own
                    // toast, and the scanner opens only on the CAMERA grant, not on the storage
                    // grant.
                    permissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
                        if (!permission.granted) {
                            Toast.makeText(this, getString(R.string.con_permissions), Toast.LENGTH_SHORT).show();
                        } else {
                            if (permission.name.equals(Manifest.permission.CAMERA)) {
                                startCaptureActivityForResult();
                            }
                        }
                    });
                }
                break;
            }
        }
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; onFinished steps it back if the request fails.
        loadingMore = true;
        pageIndex += 1;
        loadProducts();
    }

    @Override
    public void onRefresh() {
        // The list is not cleared here; onSuccess clears it when pageIndex is 1, so old rows stay
        // visible until the new page arrives.
        pageIndex = 1;
        loadProducts();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both flags are read and then reset to false, so one edit triggers only one refresh.
        boolean isEdited = getPreferences().getBoolean("ProductFileEdited");
        boolean isDynamicEdited = getPreferences().getBoolean("DynamicProductEdited");
        getPreferences().setBoolean("ProductFileEdited", false);
        getPreferences().setBoolean("DynamicProductEdited", false);
        // Either flag leads to onRefresh, which reloads page 1 without permissions; with no edits,
        // page 1 and the create-permission check are both reloaded.
        if (isDynamicEdited | isEdited) {
            onRefresh();
        } else {
            pageIndex = 1;
            loadProducts();
            loadProductPermissions();
        }
    }

    /**
     * Acts only when the view id is img_cancel0: it drops every filter, reloads page 1 and the
     * filter options, and hides the summary row.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_cancel0:
                showLoadingDialog();
                productInfos.clear();
                filterCondition = "";
                pageIndex = 1;
                loadProducts();
                loadProductFilter();
                // The pop-up is reset with filterResult as it is now, because the reload started
                // just above replaces it only when its reply arrives.
                filterPop.resetFilterData(filterResult);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Runs only after loadProductFilter has set filterResult from a successful reply, so the
     * province list is attached to that new object.
     */
    private void loadCityFilter() {
        String url = ConstantValue.getCityUrl;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                filterButton.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int resultCode = jsonObject.getInt("ResultCode");
                        // Any non-zero ResultCode is ignored, so filterResult keeps no province
                        // list.
                        if (resultCode == 0) {
                            Gson gson = new Gson();
                            CityFilterBean cityFilterBean = gson.fromJson(response, CityFilterBean.class);
                            filterResult.setProvinceList(cityFilterBean.getResultValue());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Both modes build a GET URL, and the shared callback below merges the reply into productInfos
     * and updates the list and empty views.
     */
    private void loadProducts() {
        String url = "";
        if (chooseMode) {
            //选择模式
            url = "http://app.fieldservice.example/newapi/Customer/GetCustomerProductsByCustomerId?customerId=" + Uri.encode(customerId);
        } else {
            //非选择模式
            url = "http://app.fieldservice.example/newapi/Customer/GetCustomerProductsBySearchKey?serviceSpaceId="
                    + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                    + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&searchKey=" + Uri.encode(searchKey)
                    + "&condition=" + Uri.encode(filterCondition) + "&pageSize=20&pageIndex=" + pageIndex;
        }
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            // A per-request flag, because onFinished runs after both success and failure. For
            // example, load-more moves pageIndex from 2 to 3; if that request fails, onFinished
            // sees false and 3 > 1 and restores 2, so the next load-more asks for page 3 again.
            private boolean succeeded;

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Both the refresh and the load-more indicators are stopped whichever gesture
                // started the request.
                listView.stopRefresh();
                if (!succeeded && pageIndex > 1) {
                    pageIndex--;
                }
                listView.stopLoadMore();
                listView.setRefreshTime(getResources().getString(R.string.Just));
                // The adapter is told of the change here, after onSuccess has finished mutating
                // the shared list.
                adapter.notifyDataSetChanged();
                // The final list size decides visibility here, overriding whatever onSuccess set.
                if (productInfos.size() > 0) {
                    emptyLayout.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);

                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // Set before parsing, so a non-zero ResultCode or a JSON error still keeps the
                // advanced pageIndex.
                succeeded = true;
                // Page 1 replaces the list, and any later page appends to it.
                if (pageIndex == 1) {
                    productInfos.clear();
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        ProductResult productResult = gson.fromJson(response, ProductResult.class);
                        List<ProductInfo> items = productResult.getProductInfos();
                        productInfos.addAll(items);
                    } else {
                        // A non-zero code after a load-more on a later page only shows a toast, so
                        // the rows already loaded stay visible; otherwise the empty view is shown.
                        if (resultCode != 0 && loadingMore && pageIndex > 1) {
                            Toast.makeText(ProductFileActivity.this, R.string.no_nextpage, Toast.LENGTH_SHORT).show();
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    }
                    // Pull-load is turned off when nothing is listed; otherwise it is on, except
                    // in choose mode.
                    if (productInfos.size() == 0) {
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
        });
    }

    private void loadProductFilter() {
        String url = ConstantValue.getCustomerProductFilterUrl + getPreferences().getServiceNetworkId();
        // On success the options replace filterResult and the city request is chained; hiding the
        // loading dialog and re-enabling the filter button happen on every finish.
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                filterButton.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            Gson gson = new Gson();
                            ProductFileFilterBean productFileFilterBean = gson.fromJson(response, ProductFileFilterBean.class);
                            filterResult = productFileFilterBean.getResultValue();

                            loadCityFilter();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Shows the create button only when the reply's CanCreateProduct is true; a non-zero
     * ResultCode leaves the button as it was.
     */
    private void loadProductPermissions() {
        String url = "http://app.fieldservice.example/newapi/ServicePerson/GetProductPermissions?"
                + "serviceSpaceId=" + getPreferences().getStringValue("ServiceSpaceID")
                + "&userId=" + getPreferences().getUserId();
        // The dialog shown here is hidden in onFinished whether the request succeeds or fails.
        showLoadingDialog();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        ProductPermissions productPermissions = gson.fromJson(response, ProductPermissions.class);
                        if (productPermissions.getResultValue().getCanCreateProduct()) {
                            createButton.setVisibility(View.VISIBLE);
                        } else {
                            createButton.setVisibility(View.GONE);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                INPUT_METHOD_SERVICE);
        // The search input's window token is needed to dismiss the soft keyboard that belongs to
        // that field.
        imm.hideSoftInputFromWindow(searchView.getEdit_searchInput().getWindowToken(), 0);
    }

    /**
     * An empty key shows a toast and sends no request. Any other key hides the keyboard, clears
     * the list and fetches page 1 with the current filter still applied.
     */
    private void searchProducts(String searchKey) {
        if (TextUtils.isEmpty(searchKey)) {
            Toast.makeText(ProductFileActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
        } else {
            hideKeyboard();
            productInfos.clear();
            pageIndex = 1;
            loadProducts();
        }
    }
}
