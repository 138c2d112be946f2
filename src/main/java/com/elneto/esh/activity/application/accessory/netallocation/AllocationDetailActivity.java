/*
 * Shows one allocation request whose id arrives in the EXTRA_ID intent extra. Every onResume
 * fetches the detail over HTTP, fills the header views, hands the result to the detail fragment,
 * and shows or hides the next-action button and the third title icon based on the response. Two
 * indicator tabs swap the container between the detail and process fragments. The button opens the
 * screen matching the next-action code. The title icon opens a popup of other actions: edit,
 * delete or work order. Delete is confirmed through a result-returning screen, then a cancel
 * request is posted, and the activity finishes when that request succeeds.
 */
package com.elneto.esh.activity.application.accessory.netallocation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.activity.workorder.WorkOrderDetailActivity;
import com.elneto.esh.adapter.application.accessory.netallocation.AllocationOtherAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.netallocation.AllocationDetailBean;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.fragment.application.accessory.netallocation.AllocationDetailFragment;
import com.elneto.esh.fragment.application.accessory.netallocation.AllocationProcessFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.IndicatorViewUtil;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.rmondjone.locktableview.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class AllocationDetailActivity extends BaseAnnotationActivity {

    /**
     * Created in initView. addListneer dereferences it, so initView must run before addListneer.
     */
    private AllocationDetailFragment detailFragment;
    private AllocationProcessFragment processFragment;
    private FragmentManager fragmentManager;

    /**
     * These view fields are package-private so the ViewBinder can assign them. Unbinding sets them
     * back to null.
     */
    RelativeLayout rl_rootView;
    TextView tvNum;
    TextView tvState;
    TextView tvName;
    TextView tvType;
    TextView tvDate;
    TextView tv_service_net;
    FixedIndicatorView fixedIndicatorView;
    FrameLayout container;
    Button btn;

    private List<String> tabTitles = new ArrayList<>();
    /**
     * Intent extra key for the allocation id read in initView.
     */
    public static String EXTRA_ID = "__ID";
    /**
     * Passed to startActivityForResult for the delete screen. onActivityResult compares against
     * the literal 1002, which matches this value.
     */
    private final int requestCode = 1002;

    /**
     * Set only by a successful detail load. Until then it is null, and the button and popup
     * handlers read its getters.
     */
    private AllocationDetailBean.ResultValueBean resultBean;
    private List<CeShiBean> otherActions;
    /**
     * A value of -1 hides the button. Codes 20 through 80 each open a screen in startNextActivity,
     * and any other value does nothing. It holds 0 before the first load.
     */
    private int nextAction;

    /**
     * A new window is built on each showOtherPopup call. The touch and item listeners read this
     * field to dismiss the current one.
     */
    private PopupWindow popupWindow;
    private String orderId;
    private IndicatorViewUtil indicatorViewUtil;

    TitleLayout tl;//标题

    @Override
    protected int getLayoutId() {
        return com.elneto.esh.R.layout.activity_allocation_detail;
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {
        // A refresh requested from the detail fragment reloads the whole detail, which also
        // updates the header views.
        detailFragment.setRefreshListener(new AllocationDetailFragment.OnRefreshListener() {
            @Override
            public void onRefreshRequested() {
                loadDetail();
            }
        });
        // Tab 0 reloads the detail before showing it. Tab 1 only swaps the fragment, and that
        // fragment received the id through its arguments.
        fixedIndicatorView.setOnIndicatorItemClickListener((tabView, position) -> {
            switch (position) {
                case 0:
                    //清单详情
                    loadDetail();
                    switchFragment(detailFragment);
                    break;
                case 1:
                    //处理过程
                    switchFragment(processFragment);
                    break;
            }
            return false;
        });
    }

    /**
     * 初始化布局控件
     */
    @Override
    public void initView() {

        // 获取intent传入的ID
        orderId = getIntent().getStringExtra(EXTRA_ID);
        // 初始化标题栏
        tl.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // Opens MainActivity without the fragment_type extra that the img_close
                        // branch of onViewClicked adds.
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                })
                
                .setRight3Image(com.elneto.esh.R.mipmap.mord_list)
                .setRight3Visible(true)
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {

                        // Passes the list from the most recent successful load.
                        showOtherPopup(otherActions);

                    }
                });

        tabTitles.add("清单详情");
        tabTitles.add("处理过程");

        // Only the process fragment gets the id as an argument. The detail fragment gets its data
        // through bindDetail after each load.
        Bundle bundle = new Bundle();
        bundle.putString("id", orderId);

        fragmentManager = getSupportFragmentManager();

        detailFragment = new AllocationDetailFragment();

        processFragment = new AllocationProcessFragment();
        processFragment.setArguments(bundle);

        indicatorViewUtil = new IndicatorViewUtil(this, fixedIndicatorView, tabTitles);
        indicatorViewUtil.setupIndicator();
        // The detail tab is shown first, and its data arrives when onResume loads it.
        switchFragment(detailFragment);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter shadows the field. Only 1002, the delete-confirmation request, is handled.
        switch (requestCode) {
            case 1002:
                if (resultCode == Activity.RESULT_OK) {
                    // A RESULT_OK result from the delete screen confirms the delete. Any other
                    // result leaves the allocation untouched.
                    deleteAllocation();
                }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //详情
        loadDetail();
    }

    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. The ViewBinder wires only the button to this
        // method.
        switch (view.getId()) {
            case R.id.btn:
                startNextActivity(nextAction);
                break;
            case com.elneto.esh.R.id.img_close:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
                break;
        }
    }

    /**
     * 详情
     */
    private void loadDetail() {
        // The id comes from the intent, and the space, user and network values come from
        // preferences. On error or cancel the fields keep their previous values; an error shows a
        // toast.
        HttpRequestUtils.httpGet(ConstantValue.getAllocationDetailUrl + "id=" + orderId + "&serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException ex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, "加载调拨详情失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // Gson maps the JSON onto the bean. The id, the next action and the other actions
                // are then cached in fields for the click handlers.
                AllocationDetailBean allocationDetailBean = gson.fromJson(result, AllocationDetailBean.class);
                resultBean = allocationDetailBean.getResultValue();
                otherActions = allocationDetailBean.getResultValue().getOtherAction();
                nextAction = allocationDetailBean.getResultValue().getNextAction();
                showDetail(resultBean);
            }
        });
    }

    /**
     * Action codes come from the popup entries: 1 edits, 2 deletes, and 3 opens the linked work
     * order. The item click dismisses the popup first, so the later dismiss calls find it already
     * closed.
     */
    private void handleAction(int action) {
        switch (action) {
            case 1:
                //修改
                Intent intent = new Intent(mContext, AllocationCreateActivity.class);
                intent.putExtra(AllocationCreateActivity.EXTRA_ID, resultBean.getID());
                startActivity(intent);
                break;
            case 2:
                //删除
                startActivityForResult(new Intent(mContext, AllocationDelActivity.class), requestCode);
                popupWindow.dismiss();
                break;
            case 3:
                //工单详情
                Intent intentWorkOrder = new Intent(mContext, WorkOrderDetailActivity.class);
                intentWorkOrder.putExtra("workOrderId", resultBean.getWorkOrderID());
                startActivity(intentWorkOrder);
                popupWindow.dismiss();
                break;
        }
    }

    /**
     * 详情
     */
    private void showDetail(AllocationDetailBean.ResultValueBean resultValue) {

        fillViews(resultValue);

        refreshDetailFragment(resultValue);

        // The next-action code -1 means nothing follows, so the button is hidden. Otherwise its
        // label is the server-supplied action name.
        if (nextAction == -1) {
            btn.setVisibility(View.GONE);
        } else {
            btn.setVisibility(View.VISIBLE);
            btn.setText(resultValue.getNextActionName());
        }

        // Reads the list from the response itself, which is the same list loadDetail stored in
        // otherActions.
        updateOtherVisibility(resultValue.getOtherAction());
    }

    private void updateOtherVisibility(List<CeShiBean> otherActions) {

        // An empty list hides the title's third icon, so the popup cannot be opened with nothing
        // in it.
        if (otherActions.size() == 0) {
            tl.setRight3Visible(false);
        } else {
            tl.setRight3Visible(true);
        }
    }

    private void fillViews(AllocationDetailBean.ResultValueBean resultValue) {
        tvNum.setText(resultValue.getNumber());

        tvName.setText(resultValue.getRequestNetworkName());
        // A product type of 1 appends the parts suffix and any other value appends the
        // finished-product suffix. For example, type name "A" with product type 1 shows "A(配件)".
        tvType.setText(resultValue.getTypeName() + (resultValue.getProductType() == 1 ? "(配件)" : "(成品)"));
        tvDate.setText(resultValue.getCreateTime());

        // Type 1 hides the warehouse line, and every other type shows the warehouse name with its
        // label.
        if (resultValue.getType() == 1) {
            tv_service_net.setVisibility(View.GONE);
        } else {
            tv_service_net.setVisibility(View.VISIBLE);
            tv_service_net.setText("所属仓库: " + resultValue.getWarehouseName());
        }

        tvState.setText(resultValue.getStateName());

        // The state label's background must be a GradientDrawable or this cast throws. stateClass
        // must be a colour string that Color.parseColor accepts, such as "#RRGGBB"; otherwise it
        // throws IllegalArgumentException.
        GradientDrawable gradientDrawable = (GradientDrawable) tvState.getBackground();
        gradientDrawable.setColor(Color.parseColor(resultValue.getStateClass()));
    }

    private void refreshDetailFragment(AllocationDetailBean.ResultValueBean resultValue) {
        detailFragment.bindDetail(resultValue);
    }

    /**
     * Maps the next-action code to a screen: 20 opens review, 30 stock-out, 40 and 70 sending, 50
     * and 80 receiving, and 60 stock-in. Code 10 and any unlisted code do nothing.
     */
    private void startNextActivity(int action) {
        Intent intent;
        switch (action) {
            case 10:

                break;
            case 20:
                //审核
                intent = new Intent(mContext, AllocationExamineActivity.class);
                intent.putExtra(AllocationExamineActivity.allocationIdExtra, resultBean.getID());
                intent.putExtra(AllocationExamineActivity.requestNetworkNameExtra, resultBean.getRequestNetworkName());
                intent.putExtra(AllocationExamineActivity.typeNameExtra, resultBean.getTypeName());
                // The review screen receives the product kind as text, derived from the same
                // product-type rule used in fillViews.
                intent.putExtra(AllocationExamineActivity.productNameExtra, resultBean.getProductType() == 1 ? "配件" : "成品");
                intent.putExtra(AllocationExamineActivity.createTimeExtra, resultBean.getCreateTime());
                // The opened screen is titled with the server's name for this action.
                intent.putExtra("TITLE_NAME", resultBean.getNextActionName());
                startActivity(intent);
                break;
            case 30:
                //出库
                intent = new Intent(mContext, AllocationOutStorageActivity.class);
                intent.putExtra("id", resultBean.getID());
                startActivity(intent);
                break;

            case 40:
                //发货
                intent = new Intent(mContext, AllocationSendActivity.class);
                intent.putExtra(AllocationSendActivity.allocationIdExtra, resultBean.getID());
                intent.putExtra("TITLE_NAME", resultBean.getNextActionName());
                startActivity(intent);
                break;
            case 50:
                //收货
                intent = new Intent(mContext, AllocationReceivingGoodsActivity.class);
                intent.putExtra(AllocationReceivingGoodsActivity.allocationIdExtra, resultBean.getID());
                intent.putExtra("TITLE_NAME", resultBean.getNextActionName());
                startActivity(intent);
                break;
            case 60:
                // 入库
                intent = new Intent(mContext, AllocationInStorageActivity.class);
                intent.putExtra("id", resultBean.getID());
                startActivity(intent);
                break;
            case 70:
                // 发送
                intent = new Intent(mContext, AllocationSendActivity.class);
                intent.putExtra(AllocationSendActivity.allocationIdExtra, resultBean.getID());
                intent.putExtra("TITLE_NAME", resultBean.getNextActionName());
                startActivity(intent);
                break;
            case 80:
                // 收货
                intent = new Intent(mContext, AllocationReceivingGoodsActivity.class);
                intent.putExtra(AllocationReceivingGoodsActivity.allocationIdExtra, resultBean.getID());
                intent.putExtra("TITLE_NAME", resultBean.getNextActionName());
                startActivity(intent);
                break;

        }
    }

    /**
     * replace removes whatever fragment the container held before adding this one. Each switch
     * commits its own transaction.
     */
    private void switchFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    /**
     * Builds a fresh popup each time, listing the given actions in a ListView under the third
     * title icon.
     */
    private void showOtherPopup(List<CeShiBean> otherces) {
        //触发popupWindow
        View contentView = LayoutInflater.from(this).inflate(com.elneto.esh.R.layout.pop_allocation_other, null, false);
        popupWindow = new PopupWindow(mContext);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(com.elneto.esh.R.drawable.bg_popup_window));

        // Outside touches plus focus let a tap elsewhere close the window.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        ListView lv;
        popupWindow.setContentView(contentView);

        // 设置弹出窗体的宽和高
        popupWindow.setWidth(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

        // A touch on the root view dismisses the popup. Returning false lets the touch continue to
        // the normal handlers.
        rl_rootView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }

        });

        AllocationOtherAdapter adapter = new AllocationOtherAdapter(this, otherces);
        lv = contentView.findViewById(R.id.lv);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // The position indexes the same list the adapter was built from, so it selects the
                // tapped entry's action code.
                handleAction(otherces.get(position).getAction());
            }
        });
        lv.setAdapter(adapter);

        if (popupWindow != null) {
            // Drops below the third title icon, shifted down by 10dp converted to pixels for the
            // device density.
            popupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(this, 10.0F));
        }
    }

    /**
     * 删除
     */
    private void deleteAllocation() {
        String url = ConstantValue.cancelAllocationUrl;
        Map<String, String> body = new HashMap<>();
        // The body identifies the allocation by the intent id and the user and network by the
        // stored preferences.
        body.put("ID", orderId);
        body.put("UserID", getPreferences().getUserId());
        body.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        body.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        // Concatenating with an empty string turns the type into text, because the map holds only
        // strings.
        body.put("ServiceNetworkType", getPreferences().getServiceNetworkType() + "");

        HttpRequestUtils.httpPostJson(url, new Gson().toJson(body), new HttpCommonCallBackListener() {
            @Override
            public void onCancelled(Callback.CancelledException ex) {
                super.onCancelled(ex);
            }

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
                // ResultCode 0 means the cancel succeeded, so a toast is shown and the screen
                // closes. Any other code shows the server's ErrorMsg. A malformed body is only
                // logged.
                if (result != null) {
                    try {
                        JSONObject json = new JSONObject(result);
                        int statusCode = json.getInt("ResultCode");
                        if (statusCode == 0) {
                            Toast.makeText(mContext, "调拨申请已经删除", Toast.LENGTH_SHORT).show();
                            // Closes the detail screen, since the allocation it showed no longer
                            // exists.
                            finish();
                        } else {
                            String msg = json.getString("ErrorMsg");
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
