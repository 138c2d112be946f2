/*
 * Shows accessory stock in up to three tabs (organization, network and staff), chosen by the
 * permissions the server returns for the current space, network and user. initData sends the
 * permission request. On success, showTabs builds the titles in a fixed order and sets up the
 * indicator, and setupFragments adds all three fragments to one container but shows only the first
 * permitted one. A tab click records its index, posts a dismiss event and swaps the visible
 * fragment. The filter view opens the popup that matches the current tab title, and each popup's
 * submit callback stores the result and closes the popup.
 */
package com.elneto.esh.activity.inventory;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.InventoryFilterResulter;
import com.elneto.esh.domain.inventory.InventoryFilterBean;
import com.elneto.esh.domain.application.datareport.settlementreport.StockPermissionsBean;
import com.elneto.esh.fragment.inventory.NetInventoryFragment;
import com.elneto.esh.fragment.inventory.OrganizeInventoryFragment;
import com.elneto.esh.fragment.inventory.StaffInventoryFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.IndicatorViewUtil;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.view.inventory.NetInventoryFilterPop;
import com.elneto.esh.view.inventory.OrgInventoryFilterPop;
import com.elneto.esh.view.inventory.StaffInventoryFilterPop;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AccessoryInventoryActivity extends BaseAnnotationActivity {

    private FixedIndicatorView indicatorView;
    private FragmentManager fragmentManager;
    private OrganizeInventoryFragment organizeFragment;
    private NetInventoryFragment netFragment;
    private StaffInventoryFragment staffFragment;
    private View filterView;
    private IndicatorViewUtil indicatorViewUtil;
    /**
     * This is an index into tabTitles, not a fixed tab kind: with only network and staff
     * permitted, index 0 is the network tab.
     */
    private int currentTabIndex = 0;

    private StaffInventoryFilterPop staffFilterPop;
    private NetInventoryFilterPop netFilterPop;
    private OrgInventoryFilterPop orgFilterPop;

    /**
     * Filled only by showTabs, in organization, network, staff order. It stays empty until the
     * permission request succeeds, which onViewClicked checks before indexing into it.
     */
    private List<String> tabTitles = new ArrayList<>();

    /**
     * Filter data for each popup; onViewClicked does not open a popup while its bean is null.
     */
    private InventoryFilterBean.ResultValueBean staffFilterBean;
    private InventoryFilterBean.ResultValueBean netFilterBean;
    private InventoryFilterBean.ResultValueBean orgFilterBean;

    /**
     * The staff popup writes its result here, while the network and organization popups both write
     * into filterResult.
     */
    private InventoryFilterResulter staffFilterResult = new InventoryFilterResulter();
    private InventoryFilterResulter filterResult = new InventoryFilterResulter();

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.filter:
                if (tabTitles.isEmpty()) {
                    break;
                }
                // The tab kind is found by comparing the current title with the literal strings
                // showTabs adds, so those strings must stay identical in both places.
                if (tabTitles.get(currentTabIndex).equals("公司库存")) {
                    if (orgFilterBean == null) {
                        break;
                    }
                    orgFilterPop.setResultValue(orgFilterBean);
                    orgFilterPop.showAtView(filterView);
                } else if (tabTitles.get(currentTabIndex).equals("网点库存")) {
                    if (netFilterBean == null) {
                        break;
                    }
                    // If neither of the first two type options is checked, the first one is
                    // checked before the popup opens, so the popup never starts with no type
                    // selected. This reads entries 0 and 1, so the type list needs at least two
                    // entries.
                    if (!netFilterBean.getTypeList().get(0).isChecked() && !netFilterBean.getTypeList().get(1).isChecked()) {
                        netFilterBean.getTypeList().get(0).setChecked(true);
                    }
                    netFilterPop.setResultValue(netFilterBean);
                    netFilterPop.showAtView(filterView);
                } else if (tabTitles.get(currentTabIndex).equals("员工库存")) {
                    if (staffFilterBean == null) {
                        break;
                    }
                    if (!staffFilterBean.getTypeList().get(0).isChecked() && !staffFilterBean.getTypeList().get(1).isChecked()) {
                        staffFilterBean.getTypeList().get(0).setChecked(true);
                    }
                    staffFilterPop.setResultValue(staffFilterBean);
                    staffFilterPop.showAtView(filterView);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessory_inventory;
    }

    @Override
    public void initView() {
        // 隐藏加载框
        hideLoadingDialog();

        indicatorView = (FixedIndicatorView) findViewById(R.id.indicatorView);
        fragmentManager = getSupportFragmentManager();
        // addListneer dereferences these popups to set their submit listeners, so it depends on
        // initView having created them first.
        staffFilterPop = new StaffInventoryFilterPop(AccessoryInventoryActivity.this);
        netFilterPop = new NetInventoryFilterPop(AccessoryInventoryActivity.this);
        orgFilterPop = new OrgInventoryFilterPop(AccessoryInventoryActivity.this);

        // This separately inflated copy of the activity layout serves only as the anchor view
        // passed to showAtView.
        filterView = LayoutInflater.from(mContext).inflate(R.layout.activity_accessory_inventory, null);
    }

    @Override
    public void initData() {
        // Tabs and fragments are built only when the asynchronous permission request returns, not
        // here.
        loadStockPermissions();
    }

    @Override
    public void addListneer() {
        indicatorView.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                currentTabIndex = position;

                // 取消筛选pop弹框显示
                EventBus.getDefault().post(new MessageEvent("dismiss"));

                if (tabTitles.get(position).equals("公司库存")) {
                    showFragment(organizeFragment);
                } else if (tabTitles.get(position).equals("网点库存")) {
                    showFragment(netFragment);
                } else {
                    showFragment(staffFragment);
                }
                return false;
            }
        });

        staffFilterPop.setSubmitListener(new StaffInventoryFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(InventoryFilterResulter resulter) {
                // Stores the submitted filter and closes the popup if it is still showing.
                staffFilterResult = resulter;

                if (staffFilterPop != null && staffFilterPop.isShowing()) {
                    staffFilterPop.dismiss();
                }

                if (staffFilterResult != null) {
                    Gson gsons = new Gson();
                    String filtersJson = gsons.toJson(resulter);
                }
            }
        });

        // 网点筛选提交按钮的回调
        netFilterPop.setSubmitListener(new NetInventoryFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(InventoryFilterResulter resulter) {
                // This field is shared with the organization popup, so the latest submit from
                // either one replaces the other's result.
                filterResult = resulter;

                if (netFilterPop != null && netFilterPop.isShowing()) {
                    netFilterPop.dismiss();
                }

                if (filterResult != null) {
                    Gson gsons = new Gson();
                    String filtersJson = gsons.toJson(resulter);
                }
            }
        });

        // 公司筛选提交回调
        orgFilterPop.setSubmitListener(new OrgInventoryFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(InventoryFilterResulter resulter) {
                filterResult = resulter;

                if (orgFilterPop != null && orgFilterPop.isShowing()) {
                    orgFilterPop.dismiss();
                }

                if (filterResult != null) {
                    Gson gsons = new Gson();
                    String filtersJson = gsons.toJson(resulter);
                }
            }
        });
    }

    private void loadStockPermissions() {
        // The space id is appended straight to the base URL, so that constant must already end
        // with its own parameter name. The network and user ids follow as named parameters.
        String url = ConstantValue.STOCK_PERMISSIONS_URL + getPreferences().getServiceSpaceId() + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId() + "&userId="
                + getPreferences().getUserId();

        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On failure no tabs are created, so tabTitles stays empty and the filter click
                // does nothing.
                showEmptyView();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                // A response body that Gson cannot map onto StockPermissionsBean makes fromJson
                // throw here.
                StockPermissionsBean permissionsBean = gson.fromJson(result, StockPermissionsBean.class);

                // 创建下面的tab
                showTabs(permissionsBean.getResultValue());
            }
        });
    }

    /**
     * Titles are appended in a fixed order, so with all three permissions, indexes 0, 1 and 2 map
     * to organization, network and staff. With no permission, the indicator gets an empty list.
     */
    private void showTabs(StockPermissionsBean.ResultValueBean resultValueBean) {
        if (resultValueBean.isCanViewOrgStock()) {
            tabTitles.add("公司库存");
        }

        if (resultValueBean.isCanViewNetWorkStock()) {
            tabTitles.add("网点库存");
        }

        if (resultValueBean.isCanViewStaffStock()) {
            tabTitles.add("员工库存");
        }

        indicatorViewUtil = new IndicatorViewUtil(mContext, indicatorView, tabTitles);
        indicatorViewUtil.setupIndicator();

        setupFragments(resultValueBean);
    }

    /**
     * All three fragments are added to fl_content whatever the permissions, so showFragment can
     * hide each one without checks. Only the first permitted fragment is shown, which matches tab
     * index 0. With no permission nothing is committed.
     */
    private void setupFragments(StockPermissionsBean.ResultValueBean resultValueBean) {
        organizeFragment = new OrganizeInventoryFragment();
        netFragment = new NetInventoryFragment();
        staffFragment = new StaffInventoryFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (resultValueBean.isCanViewOrgStock()) {
            transaction.add(R.id.fl_content, organizeFragment)
                    .hide(organizeFragment).add(R.id.fl_content, netFragment).hide(netFragment)
                    .add(R.id.fl_content, staffFragment).hide(staffFragment)
                    .show(organizeFragment).commit();
        } else if (resultValueBean.isCanViewNetWorkStock()) {
            transaction.add(R.id.fl_content, organizeFragment)
                    .hide(organizeFragment).add(R.id.fl_content, netFragment).hide(netFragment)
                    .add(R.id.fl_content, staffFragment).hide(staffFragment)
                    .show(netFragment).commit();
        } else if (resultValueBean.isCanViewStaffStock()) {
            transaction.add(R.id.fl_content, organizeFragment)
                    .hide(organizeFragment).add(R.id.fl_content, netFragment).hide(netFragment)
                    .add(R.id.fl_content, staffFragment).hide(staffFragment)
                    .show(staffFragment).commit();
        }
    }

    /**
     * 显示fragment
     */
    private void showFragment(Fragment fragment) {
        // Hides all three and shows the requested one in a single transaction. It relies on
        // setupFragments having created and added them, which happens in the same step that
        // creates the tabs that call it.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(organizeFragment).hide(netFragment).hide(staffFragment)
                .show(fragment);
        transaction.commit();
    }
}
