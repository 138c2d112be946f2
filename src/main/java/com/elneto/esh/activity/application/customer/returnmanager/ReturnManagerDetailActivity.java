/*
 * Shows one receivables plan: header text views, two tabs that swap between a detail fragment and
 * a return-order fragment, and a title-bar menu of operations. onResume clears the menu and
 * requests the plan detail. On success, the detail fills the header, stores status and triggers
 * the permissions request, whose success rebuilds the menu from status and the permission flags.
 * Menu entries either open CreateReturnOrderActivity or, once the delete dialog is confirmed, post
 * a delete request and close on success. An EventBus message re-runs the reload while the activity
 * is registered between initData and onDestroy.
 */
package com.elneto.esh.activity.application.customer.returnmanager;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.MoreOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.contract.ContractPermissionsBean;
import com.elneto.esh.domain.application.customer.returnmanager.ReturnManagerDetailBean;
import com.elneto.esh.fragment.application.customer.returnmanager.ReturnManagerDetailFragment;
import com.elneto.esh.fragment.application.customer.returnmanager.ReturnOrderFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.IndicatorViewUtil;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.view.popanddialog.common.DeleteDialog;
import com.elneto.esh.view.popanddialog.common.ListPopupWindow;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ReturnManagerDetailActivity extends BaseAnnotationActivity {
    /**
     * Indicator titles, in the same order as the positions the indicator click listener handles: 0
     * is the detail tab and 1 is the return-order tab.
     */
    private List<String> tabTitles = new ArrayList<>();
    private IndicatorViewUtil indicatorViewUtil;

    /**
     * Plan id read from the launching Intent. It goes into every request URL or body and is passed
     * to both fragments and to CreateReturnOrderActivity.
     */
    private String receivablesPlanId;

    private FragmentManager fragmentManager;
    private ReturnManagerDetailFragment detailFragment;
    private ReturnOrderFragment returnOrderFragment;

    @BindView(R.id.indicator)
    FixedIndicatorView indicator;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_name_customer)
    TextView tv_name_customer;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_plan_price)
    TextView tv_plan_price;
    @BindView(R.id.tv_now_price)
    TextView tv_now_price;
    @BindView(R.id.tl)
    TitleLayout tl;

    /**
     * Labels shown in the more menu. setOperation maps a clicked position back to a label here, so
     * the label text also serves as the action key.
     */
    private List<String> moreOperations = new ArrayList<>();
    private ListPopupWindow listPopupWindow;
    /**
     * Null until the first permissions request succeeds. refreshMoreOperations reads it, so that
     * method only runs from the success path.
     */
    private ContractPermissionsBean.ResultValueBean contractPermissions;
    private DeleteDialog deleteDialog;

    private int status; //回款计划状态

    @Override

    protected int getLayoutId() {
        return R.layout.activity_return_manager_detail;
    }

    @Override
    public void addListneer() {
        // Both fragments were already added and hidden in initFragments, so a tab click only
        // changes which one is visible. Other positions are ignored.
        indicator.setOnIndicatorItemClickListener((v, position) -> {
            switch (position) {
                case 0:
                    switchFragment(detailFragment);
                    break;
                case 1:
                    switchFragment(returnOrderFragment);
                    break;
                default:
                    break;
            }

            return false;
        });

        // listPopupWindow and deleteDialog are only created in initView, so initView has to run
        // before this method.
        listPopupWindow.setOnItemClickListener(position -> {
            setOperation(position);
        });

        deleteDialog.setOnDeleteItemClickListener(() -> {
            deleteReturnPlan();
        });
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        receivablesPlanId = getIntent().getStringExtra("receivablesPlanId");
        // initFragments uses fragmentManager, which only initView assigns, so initView must have
        // run before initData.
        initFragments();
    }

    @Override
    public void initView() {
        tl.setBackVisible(true).setCloseVisible(true).setRight3Image(R.mipmap.button_more).setRight3Visible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing starts MainActivity with a fragment_type extra instead of only finishing
                // this screen.
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // A new adapter is built each time the popup opens, so it reflects moreOperations
                // as last rebuilt. A click while the popup is already showing does nothing.
                if (listPopupWindow != null && !listPopupWindow.isShowing()) {
                    MoreOperationAdapter adapter = new MoreOperationAdapter(mContext, moreOperations);
                    listPopupWindow.setAdapter(adapter);
                    // The drop-down sits under the title bar's third right view, offset by 10 dp
                    // converted to pixels for the device density.
                    listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10.0F));
                }
            }
        });

        tabTitles.add("详细资料");
        tabTitles.add("回款单");

        deleteDialog = new DeleteDialog(this);
        fragmentManager = this.getSupportFragmentManager();
        indicatorViewUtil = new IndicatorViewUtil(mContext, indicator, tabTitles);
        indicatorViewUtil.setupIndicator();
        listPopupWindow = new ListPopupWindow(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String msg = event.getMessage();
        if (msg.equals("Return_Manager_Detail_Activity_refresh")) {
            // Calling onResume directly reuses its clear-and-reload sequence, so the header,
            // status and menu are all fetched again.
            onResume();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing here leaves the menu empty until both the detail request and the permissions
        // request succeed and refill it.
        moreOperations.clear();
        loadDetail();
    }

    /**
     * 初始化Fragment
     */
    private void initFragments() {
        detailFragment = new ReturnManagerDetailFragment();
        returnOrderFragment = new ReturnOrderFragment();

        detailFragment.setReceivablesId(receivablesPlanId);
        returnOrderFragment.setCustomerId(receivablesPlanId);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //首先要把所有你需要切换的都add一下
        transaction.add(R.id.ll_content, detailFragment);
        // Both fragments go into the same container once. Later switches only hide and show them,
        // so each one keeps its state across tab changes.
        transaction.hide(detailFragment);
        //首先要把所有你需要切换的都add一下
        transaction.add(R.id.ll_content, returnOrderFragment);
        transaction.hide(returnOrderFragment);

        //最后确定你要显示的是哪个fragment
        transaction.show(detailFragment);
        transaction.commit();

    }

    /**
     * 获取更多操作集
     */
    private void refreshMoreOperations() {
        moreOperations.clear();
        //判断权限  新增回款单，删除回款计划
        if (status != 3 && contractPermissions.isCanEditReceivablesPlan()) {
            // Example: with both permissions, status 3 yields only the delete entry, while any
            // other status yields two entries with the add entry first.
            moreOperations.add("新增回款单");
        }

        if (contractPermissions.isCanDeleteReceivablesPlan()) {
            moreOperations.add("删除回款计划");
        }

        // With no entries the more button is hidden, so an empty popup cannot be opened.
        if (moreOperations.size() != 0) {
            tl.setRight3Visible(true);
        } else {
            tl.setRight3Visible(false);
        }
    }

    private void setOperation(int position) {
        // position indexes the list the adapter was built from. A label outside the two cases
        // matches nothing and does nothing.
        String operation = moreOperations.get(position);
        switch (operation) {
            case "新增回款单":
                Intent intent = new Intent(ReturnManagerDetailActivity.this, CreateReturnOrderActivity.class);
                intent.putExtra("receivablesPlanId", receivablesPlanId);
                startActivity(intent);
                break;
            case "删除回款计划":
                if (deleteDialog != null && !deleteDialog.isShowing()) {
                    // The message is set after show, on the dialog that is already displayed.
                    deleteDialog.show();
                    deleteDialog.setMessage("您确认要删除该回款计划吗？");
                }
                break;
        }
    }

    /**
     * 删除回款计划
     */
    private void deleteReturnPlan() {
        String url = ConstantValue.deleteReceivablesPlanUrl;
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        // Gson serializes the three fields into one flat JSON object, which is posted as the
        // request body.
        params.put("ReceivablesPlanID", receivablesPlanId);
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        String jsonString = new Gson().toJson(params);
        HttpRequestUtils.httpPostJson(url, jsonString, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading dialog shown above, whatever the outcome.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // Only ResultCode 0 closes the screen. Any other code shows a retry message,
                    // and an unparsable body is only logged, so the screen stays open.
                    if (resultCode == 0) {
                        showToast(R.string.delete_success);
                        finish();
                    } else {
                        showToast(R.string.error_try_later);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取详情页
     */
    private void loadDetail() {
        //请求地址
        String url = ConstantValue.getReceivablesPlanUrl + receivablesPlanId;
        // The plan id is appended to the base URL as it is, with no encoding.
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                hideLoadingDialog();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Gson maps the whole response into ReturnManagerDetailBean. The header is filled
                // first, then status is stored before permissions are requested, so the menu is
                // built from the newly loaded status.
                ReturnManagerDetailBean detailBean = new Gson().fromJson(result, ReturnManagerDetailBean.class);
                if (detailBean.getResultCode() == 0) {
                    //更新界面
                    showDetail(detailBean.getResultValue());
                    status = detailBean.getResultValue().getStatus();
                    loadPermissions();

                } else {
                    // A nonzero ResultCode shows the server's ErrorMsg and ends the chain, so the
                    // menu stays as onResume cleared it.
                    showToast(detailBean.getErrorMsg());
                }
            }
        });
    }

    /**
     * 获取更多权限
     */
    private void loadPermissions() {
        // The service space id is appended directly after the base URL, and the user and network
        // ids follow as further query parameters.
        String url = ConstantValue.getContractPermissionsUrl + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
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
                    int resultCode = jsonObject.getInt("ResultCode");
                    // On any other ResultCode, contractPermissions is left as it was, the menu
                    // list stays as last cleared, and the title button keeps its current
                    // visibility.
                    if (resultCode == 0) {
                        ContractPermissionsBean permissionsBean = new Gson().fromJson(result, ContractPermissionsBean.class);
                        contractPermissions = permissionsBean.getResultValue();
                        refreshMoreOperations();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取权限对象
     */
    public ContractPermissionsBean.ResultValueBean getContractPermissions() {
        // Returns null until the first permissions load succeeds.
        return contractPermissions;
    }

    /**
     * 显示详情内容
     */
    private void showDetail(ReturnManagerDetailBean.ResultValueBean detailBean) {
        tv_name.setText(detailBean.getCustomerContractName());
        tv_name_customer.setText("所属客户：" + detailBean.getCustomerName());
        tv_code.setText("回款编号：" + detailBean.getReceivablesNum());
        tv_plan_price.setText("预计回款日期：" + detailBean.getPlanedDate());
        // formatDouble formats the actual amount before the currency suffix is added.
        tv_now_price.setText("实际回款金额：" + CommonUtil.formatDouble(detailBean.getActualAmount()) + " 元");
        tv_state.setText(detailBean.getStatusStr());
        try {
            GradientDrawable gradientDrawable = (GradientDrawable) tv_state.getBackground();
            // StatusClass is parsed as a color string. If the background is not a GradientDrawable
            // or the color cannot be parsed, the exception is swallowed and the previous
            // background color stays.
            gradientDrawable.setColor(Color.parseColor(detailBean.getStatusClass()));
        } catch (Exception e) {

        }
    }

    /**
     * 切换Fragment
     */
    private void switchFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding both fragments before showing the target keeps exactly one visible, whichever was
        // shown before.
        transaction.hide(detailFragment);
        transaction.hide(returnOrderFragment);

        transaction.show(fragment);
        transaction.commit();
    }

}
