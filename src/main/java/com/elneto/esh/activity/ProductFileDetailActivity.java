/*
 * Shows one customer product passed in the intent under "productItemFlag". It fills a header
 * (number, customer, product, serial) and two tab fragments that are switched by hiding and
 * showing them in one container. onCreate builds the screen from the intent copy. Each onResume
 * then fetches the user's permissions and a fresh copy of the product from the server, and
 * repaints with that copy. The permission result decides whether the more button shows and which
 * entries its popup lists. An entry either opens the edit screen with the current product or asks
 * for confirmation and then sends a delete request. The productInfo field is shared state: the
 * detail fetch replaces it, and edit and delete read it.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.workorder.CreateDynamicDeviceFileActivity;
import com.elneto.esh.adapter.MoreOperationAdapter;
import com.elneto.esh.app.MainApplication;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.base.BaseResponse;
import com.elneto.esh.domain.ProductInfo;
import com.elneto.esh.domain.ProductPermissions;
import com.elneto.esh.fragment.product_file.ProductDetailFragment;
import com.elneto.esh.fragment.product_file.ProductHistoricalOrderFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.IndicatorViewUtil;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.DeleteDialog;
import com.elneto.esh.view.ListPopupWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shizhefei.view.indicator.FixedIndicatorView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductFileDetailActivity extends BaseActivity implements View.OnClickListener{
    private FixedIndicatorView indicatorView;
    private FragmentManager fragmentManager;
    private ImageView moreButton, errorImage;
    private LinearLayout contentLayout;
    private TextView customerNameView, productNameView, serialNumberView, numberView;

    /**
     * Labels shown in the more popup. They are cleared in each onResume and refilled only by a
     * successful permission response, so the list is empty until that response arrives.
     * handleMoreOperation indexes it by popup position.
     */
    private List<String> moreMenuItems = new ArrayList<>();
    private Preferences preferences;
    private ListPopupWindow moreMenuWindow;
    private DeleteDialog deleteDialog;

    private ProductInfo productInfo;
    private ProgressBar progressBar;

    private ProductDetailFragment detailFragment;
    private ProductHistoricalOrderFragment historyFragment;
    private IndicatorViewUtil indicatorViewUtil;
    /**
     * Order matters: index 0 and 1 are the indicator positions that setListeners maps to the
     * detail and history fragments.
     */
    private List<String> tabTitles = new ArrayList<>();


    /**
     * After the activity is recreated, the FragmentManager restores tagged fragments. Adding new
     * ones would stack duplicates in the container, so the tags are looked up first. Reuse needs
     * both tags to be found. If either is missing, two fresh fragments are created and added.
     */
    private void addFragments(){
        detailFragment = (ProductDetailFragment) fragmentManager.findFragmentByTag("detail");
        historyFragment = (ProductHistoricalOrderFragment) fragmentManager.findFragmentByTag("history");
        if(detailFragment != null && historyFragment != null){
            detailFragment.setProductInfo(productInfo);
            historyFragment.setProductInfo(productInfo);
            showFragment(detailFragment);
            return;
        }

        detailFragment = new ProductDetailFragment();
        detailFragment.setProductInfo(productInfo);
        historyFragment = new ProductHistoricalOrderFragment();
        historyFragment.setProductInfo(productInfo);

        // Both go into the same container and start hidden, then detail is shown in the same
        // transaction, so tab 0 is what appears first.
        fragmentManager.beginTransaction().
                add(R.id.viewPager, detailFragment, "detail").hide(detailFragment).
                add(R.id.viewPager, historyFragment, "history").hide(historyFragment).
                 show(detailFragment).commit();
    }

    /**
     * Must run before initView, because IndicatorViewUtil is built from tabTitles. productInfo
     * stays null if the extra is absent, and later code checks for that.
     */
    private void initData(){
        productInfo = getIntent().getParcelableExtra("productItemFlag");
        tabTitles.add("详细资料");
        tabTitles.add("历史工单");

    }

    /**
     * Registering as a secondary activity is what lets the home button's finishSecondaryActivities
     * close this screen. This also sets fragmentManager, so it must precede addFragments.
     */
    private void initView(){
        MainApplication.getInstance().addSecondaryActivity(this);
        preferences = new Preferences(this);

        deleteDialog = new DeleteDialog(this);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        customerNameView = (TextView) findViewById(R.id.customer_name_view);
        productNameView = (TextView) findViewById(R.id.product_name_view);
        serialNumberView = (TextView) findViewById(R.id.serial_number_view);

        moreButton = (ImageView) findViewById(R.id.more_button);
        errorImage = (ImageView)findViewById(R.id.error_image);
        contentLayout = (LinearLayout)findViewById(R.id.content_layout);

        indicatorView = (FixedIndicatorView) findViewById(R.id.indicatorView);

        numberView = (TextView) findViewById(R.id.number_view);

        fragmentManager = getSupportFragmentManager();

        indicatorViewUtil = new IndicatorViewUtil(this, indicatorView, tabTitles);
        indicatorViewUtil.setupIndicator();

        moreButton.setOnClickListener(this);
        findViewById(R.id.return_button).setOnClickListener(this);
        findViewById(R.id.connectHome_button).setOnClickListener(this);

        moreMenuWindow = new ListPopupWindow(this);

    }

    @Override
    public void onClick(View v) {
        switch ((v.getId())){
            case R.id.more_button:
                // The adapter is rebuilt from moreMenuItems on each opening, so the popup reflects
                // the latest permission result. The x offset is -52 dp converted to pixels, while
                // the y offset of 15 is passed as raw pixels.
                if (moreMenuWindow!=null&&!moreMenuWindow.isShowing()){
                    MoreOperationAdapter moreOperationAdapter = new MoreOperationAdapter(this, moreMenuItems);
                    moreMenuWindow.setAdapter(moreOperationAdapter);
                    moreMenuWindow.showAsDropDown(moreButton,DensityUtil.dip2px(this, -52),15);
                }
                break;

            case R.id.return_button:
                finish();
                break;

            // Resets both preference flags to false, including the delete flag deleteProduct sets
            // to true, then closes every registered secondary activity, this one included.
            case R.id.connectHome_button:
                preferences.setDeleteProductFile(false);
                preferences.setBoolean("NeedRefresh", false);
                MainApplication.getInstance().finishSecondaryActivities();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);

        // Order is required: setListeners needs the popup, dialog and indicator from initView, and
        // showProductInfo dereferences the fragments created in addFragments.
        initData();
        initView();
        addFragments();
        setListeners();
        showProductInfo(productInfo);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Open dialogs and popups are dismissed here so they do not outlive the activity's window.
        if(deleteDialog!=null&&deleteDialog.isShowing()){
            deleteDialog.dismiss();
        }

        if(moreMenuWindow!=null&&moreMenuWindow.isShowing()){
            moreMenuWindow.dismiss();

        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each successful permission response appends labels, so clearing first keeps entries from
        // piling up across resumes. Refetching the product on every resume makes the header show
        // edits made on the edit screen.
        moreMenuItems.clear();
        loadPermissions();

        if(productInfo!=null){
            loadProductDetail(productInfo.getID());
        }

    }

    /**
     * Matching is by label text, so these literals must equal the ones added in loadPermissions.
     * Example: with only delete permission the list is [delete label], so position 0 opens the
     * confirm dialog. The dialog is shown before its tip text is set.
     */
    private void handleMoreOperation(int position){
        String operationContent = moreMenuItems.get(position);

        if("删除客户设备".equals(operationContent)){
            if(deleteDialog!=null&&!deleteDialog.isShowing()){
                deleteDialog.show();
                deleteDialog.setTipText("您确认要删除该客户设备吗？");
            }
        } else if("编辑客户设备".equals(operationContent)){
            Intent intent = new Intent(this, CreateDynamicDeviceFileActivity.class);
            intent.putExtra("productItemFlag", productInfo);
            intent.putExtra(CreateDynamicDeviceFileActivity.EDIT_FLAG_EXTRA,true);
            startActivity(intent);
        }
    }

    private void setListeners(){
        moreMenuWindow.setOnItemClickListener(position -> {

            handleMoreOperation(position);

        });

        // Positions follow tabTitles order; any other position is ignored.
        indicatorView.setOnIndicatorItemClickListener((clickItemView, position) -> {

            switch (position){
                case 0:
                    showFragment(detailFragment);
                    break;

                case 1:
                    showFragment(historyFragment);
                    break;
            }

            return false;
        });

        deleteDialog.setOnConfirmListener(() -> {

            // Deletes by the current productInfo, which after a successful fetch is the server
            // copy rather than the intent extra.
            if(productInfo!=null){
                deleteProduct(productInfo.getID());
            }

        });

    }

    /**
     * The GET URL is built from the stored ServiceSpaceID and user id. On ResultCode 0 the whole
     * body is parsed into ProductPermissions. If either flag is true, the button is shown and
     * labels are appended, edit before delete. A non-zero code leaves button visibility and the
     * menu untouched. JSON errors are only printed.
     */
    private void loadPermissions(){
        String productPermissionsUrl = "http://app.example/newapi/ServicePerson/GetProductPermissions?serviceSpaceId=" + preferences.getStringValue("ServiceSpaceID") + "&userId=" + preferences.getUserId();
        LogUtils.log("ProductFileDetailActivi", "isCanCreateProductUrl:" + productPermissionsUrl);

        HttpRequestUtils.httpGet(productPermissionsUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                LogUtils.log("ProductFileDetailActivi", "productPermissionsUrl-result:" + result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");

                    if(resultCode == 0){
                        Gson gson = new Gson();
                        ProductPermissions productPermissions = gson.fromJson(result, ProductPermissions.class);
                        ProductPermissions.ResultValueEntity productResult = productPermissions.getResultValue();
                        if(productResult.getCanEditProduct()||productResult.getCanDeleteProduct()){
                            moreButton.setVisibility(View.VISIBLE);

                            if(productResult.getCanEditProduct()){
                                moreMenuItems.add("编辑客户设备");
                            }

                            if(productResult.getCanDeleteProduct()){
                                moreMenuItems.add("删除客户设备");
                            }

                        }else{
                            moreButton.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * The parameter shadows the field; a null product changes nothing. Both fragments receive the
     * product before the header is redrawn.
     */
    private void showProductInfo(ProductInfo productInfo){
        if(productInfo !=null){
            detailFragment.setProductInfo(productInfo);
            historyFragment.setProductInfo(productInfo);

            numberView.setText(getString(R.string.number_flag, productInfo.getNumber()));
            customerNameView.setText(productInfo.getCustomerName());
            // Built by concatenation. Example: name "A1" and type "X" give the prefix string
            // followed by "A1-X".
            productNameView.setText(getString(R.string.product_flag2) + productInfo.getProductName() + "-" + productInfo.getProductType());

            // An empty serial skips the update, so the view keeps its previous text (the layout's
            // or the last product's).
            if(!TextUtils.isEmpty(productInfo.getSerialNumber1())){
                serialNumberView.setText(getString(R.string.serial_number_flag, productInfo.getSerialNumber1()));
            }

        }
    }

    /**
     * A TypeToken is needed because the generic type BaseResponse<ProductInfo> is erased at
     * runtime. On success the field is replaced and the screen repainted. On failure the content
     * is hidden, the error image shown and the server message toasted. A null parse result is
     * ignored.
     */
    private void loadProductDetail(String productId){
        final String url = "http://app.example/newapi/Customer/GetCustomerProduct?productId=" + productId;

        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                LogUtils.log("ProductFileDetailActivi", "getProductDetail2:" + result);
                Gson gson = new Gson();

                Type type = new TypeToken<BaseResponse<ProductInfo>>() {}.getType();
                BaseResponse<ProductInfo> productResponse = gson.fromJson(result, type);

                if(productResponse!=null){
                    if(productResponse.isSuccess()){
                        ProductInfo productInfo = productResponse.getResultValue();
                        ProductFileDetailActivity.this.productInfo = productInfo;

                        showProductInfo(productInfo);

                    }else{
                        contentLayout.setVisibility(View.GONE);
                        errorImage.setVisibility(View.VISIBLE);
                        Toast.makeText(ProductFileDetailActivity.this, productResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
    }

    /**
     * Hides both, then shows the target, so only one tab is visible. It dereferences both fields,
     * so it can only run after addFragments.
     */
    private void showFragment(Fragment fragment){
        fragmentManager.beginTransaction().hide(detailFragment).hide(historyFragment).
                show(fragment).commit();
    }

    /**
     * Posts {"ProductID": id} as JSON. The progress bar is shown before the request and hidden in
     * onFinished.
     */
    private void deleteProduct(String productID){
        String deleteCustomerUrl = "http://app.example/newapi/Customer/DeleteCustomerProduct";

        LogUtils.log("ProductFileDetailActivi", "deleteproductID-url:" + deleteCustomerUrl);
        LogUtils.log("ProductFileDetailActivi", "deleteproductID-productID:" + productID);

        progressBar.setVisibility(View.VISIBLE);

        Map<String, String> params = new HashMap<>();
        params.put("ProductID", productID);

        HttpRequestUtils.httpPostJson(deleteCustomerUrl, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();

                progressBar.setVisibility(View.GONE);

            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                LogUtils.log("ProductFileDetailActivi", "deleteCustomer-result:" + result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if(resultCode == 0){
                        Toast.makeText(ProductFileDetailActivity.this, R.string.delete_customer_success, Toast.LENGTH_SHORT).show();
                        // Sets the flag that the home button resets to false, then closes this
                        // screen.
                        preferences.setDeleteProductFile(true);
                        finish();

                    }else {
                        Toast.makeText(ProductFileDetailActivity.this, R.string.delete_customer_fail, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        });

    }

    /**
     * Overrides the base hook with an empty body, so nothing happens here when the base class
     * calls it.
     */
    @Override
    protected void launchLogin() {

    }

}
