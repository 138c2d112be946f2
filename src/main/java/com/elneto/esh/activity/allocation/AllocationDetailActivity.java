/*
 * Shows one allocation order, whose id comes from the ID_KEY intent extra. Each onResume fetches
 * the order from the server. The success callback stores detailBean, nextAction and otherActions,
 * fills the header views, passes the bean to the detail fragment and updates the action button and
 * function icon. Two indicator tabs swap the detail fragment and the process fragment inside
 * container. The button and popup handlers read the stored fields, so they depend on an earlier
 * successful load. Delete first opens AllocationDelActivity for a result, and only an OK result
 * sends the delete request, which finishes the screen on success.
 */
package com.elneto.esh.activity.allocation;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.MainActivity;
import com.elneto.esh.activity.WorkOrderDetailActivity;
import com.elneto.esh.adapter.allocation.AllocationOtherAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.CeShiBean;
import com.elneto.esh.domain.allocation.AllocationDetailBean;
import com.elneto.esh.fragment.allocation.AllocationDetailFragment;
import com.elneto.esh.fragment.allocation.AllocationProcessFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.IndicatorViewUtil;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 调拨详情
 */


public class AllocationDetailActivity extends BaseAnnotationActivity {


    /**
     * These view fields are package-private so the view binder can assign them and null them on
     * unbind.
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
    ImageView iv_function;


    private IndicatorViewUtil indicatorViewUtil;
    private List<String> titles = new ArrayList<>();
    /**
     * Tags the delete-confirmation launch. In onActivityResult it shadows the parameter of the
     * same name, so it is read there as this.requestCode.
     */
    private final int requestCode = 1002;


    private AllocationDetailFragment detailFragment;
    private AllocationProcessFragment processFragment;

    /**
     * Null until the first successful loadDetail; later loads overwrite it with fresh server data.
     */
    private AllocationDetailBean.ResultValueBean detailBean;
    private FragmentManager fragmentManager;

    /**
     * A server code: -1 hides the button, and 20 to 80 pick a screen in startNextAction.
     */
    private int nextAction;
    private String id; //调拨单id
    private List<CeShiBean> otherActions;
    /**
     * Recreated on each function-icon click; handleOtherAction and the touch listener act on the
     * latest instance.
     */
    private PopupWindow popupWindow;


    /**
     * Intent extra key that callers use to pass the allocation order id.
     */
    public static String ID_KEY = "__ID";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_detail;
    }

    @Override
    public void addListneer() {
        // Uses detailFragment, which initView creates, so this must run after initView. A refresh
        // in the fragment reloads the whole order.
        detailFragment.setOnRefreshListener(new AllocationDetailFragment.OnRefreshListener() {
            @Override
            public void onRefreshAction() {
                //刷新
                loadDetail();
            }
        });

        fixedIndicatorView.setOnIndicatorItemClickListener((parentView, position) -> {
            // Tab 0 reloads before showing the detail fragment, so the details are fresh. Tab 1
            // only swaps in the process fragment, which loads from its own id argument.
            switch (position) {
                case 0:
                    loadDetail();   //重新加载详情数据
                    switchFragment(detailFragment);
                    break;
                case 1:
                    switchFragment(processFragment);
                    break;
            }
            return false;
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // If the extra is missing, id is null, and that value goes into both the request URLs and
        // the fragment bundle.
        id = getIntent().getStringExtra(ID_KEY);

        titles.add("清单详情");
        titles.add("处理过程");
        // 加载fragment

        Bundle bundle = new Bundle();
        bundle.putString("id", id);

        fragmentManager = getSupportFragmentManager();

        detailFragment = new AllocationDetailFragment();
        processFragment = new AllocationProcessFragment();
        processFragment.setArguments(bundle);

        // The titles list must be filled before this call, because the tabs are built from it.
        indicatorViewUtil = new IndicatorViewUtil(this, fixedIndicatorView, titles);
        indicatorViewUtil.setupIndicator();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelling the confirmation screen leaves the order
        // untouched.
        if (requestCode == this.requestCode && resultCode == -1) {
            deleteAllocation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from an action screen shows the order's
        // new state. The view also resets to the first tab.
        loadDetail();   //重新加载详情数据
        switchFragment(detailFragment);
        fixedIndicatorView.setCurrentItem(0);
    }


    /**
     * The binder routes clicks from the back, home, action button and function icon views here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backView:
                finish();
                break;
            case R.id.homeView:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
                break;
            case R.id.btn:
                // Uses the nextAction code from the most recent successful load.
                startNextAction(nextAction);
                break;
            case R.id.iv_function:
                showOtherActionPopup(otherActions);
                break;
        }

    }


    /**
     * 刷新调拨详情Fragment
     */
    private void updateDetailFragment(AllocationDetailBean.ResultValueBean bean) {
        detailFragment.showDetail(bean);
    }

    /**
     * 删除该调拨申请单
     */
    private void deleteAllocation() {
        String url = ConstantValue.ALLOCATION_DELETE_URL;
        Map map = new HashMap<>();
        map.put("ID", id);
        map.put("UserID", getPreferences().getUserId());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        // The network type is turned into a string by concatenation, unlike the other values,
        // which are put in as returned.
        map.put("ServiceNetworkType", "" + getPreferences().getServiceNetworkType());

        HttpRequestUtils.httpPostJson(url, map, new HttpCommonCallBackListener() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                super.onCancelled(cex);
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
                // ResultCode 0 means deleted: a toast is shown and the screen closes. Any other
                // code shows the server's ErrorMsg instead. A JSONException is only printed, so
                // the user sees no message.
                if (result != null) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        if (obj.getInt("ResultCode") == 0) {
                            Toast.makeText(mContext, "调拨申请已经删除", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(mContext, obj.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void loadDetail() {
        // The query string is built by plain concatenation from the order id and the stored user
        // and service network settings.
        String url = ConstantValue.getAllocationDetailUrl + "id=" + id
                + "&serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();

        HttpRequestUtils.httpGet(url, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The three shared fields all come from ResultValue and are replaced together, so
                // the button and popup always act on the same response.
                AllocationDetailBean bean = new Gson().fromJson(result, AllocationDetailBean.class);
                detailBean = bean.getResultValue();
                otherActions = bean.getResultValue().getOtherAction();
                nextAction = bean.getResultValue().getNextAction();
                refreshViews(detailBean);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, "加载调拨详情失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success or error, so the loading dialog is hidden either way.
                hideLoadingDialog();
            }
        });
    }


    /**
     * Action codes come from the otherActions items: 1 edits, 2 asks for delete confirmation, 3
     * opens the linked work order, and any other code does nothing. The item click has already
     * dismissed the popup, so the dismiss calls below repeat it.
     */
    private void handleOtherAction(int action) {
        switch (action) {
            case 1:
                //编辑
                Intent intent = new Intent(mContext, AllocationCreateActivity.class);
                intent.putExtra(AllocationCreateActivity.EXTRA_ID_KEY, detailBean.getID());
                startActivity(intent);
                break;
            case 2:
                //删除
                startActivityForResult(new Intent(mContext, AllocationDelActivity.class), requestCode);
                popupWindow.dismiss();
                break;
            case 3:
                //查看工单
                intent = new Intent(mContext, WorkOrderDetailActivity.class);
                intent.putExtra("workOrderId", detailBean.getWorkOrderID());
                startActivity(intent);
                popupWindow.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 控制组合功能图标的显示与隐藏
     *
     * @param list
     */
    private void updateFunctionVisibility(List<CeShiBean> list) {
        // An empty list hides the function icon, so the popup cannot be opened with nothing to
        // show.
        if (list.size() == 0) {
            iv_function.setVisibility(View.GONE);
        } else {
            iv_function.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the header first, then the detail fragment, then the action button, then the function
     * icon, all from the same bean.
     */
    private void refreshViews(AllocationDetailBean.ResultValueBean bean) {
        fillInfo(bean);
        updateDetailFragment(bean);
        // When nextAction is -1 there is no next step, so the button is hidden. Otherwise it shows
        // the server's label for that step.
        if (nextAction == -1) {
            btn.setVisibility(View.GONE);
        } else {
            btn.setVisibility(View.VISIBLE);
            btn.setText(bean.getNextActionName());
        }
        updateFunctionVisibility(bean.getOtherAction());
    }

    private void fillInfo(AllocationDetailBean.ResultValueBean bean) {
        tvNum.setText(bean.getNumber());
        tvName.setText(bean.getRequestNetworkName());
        // Product type 1 appends "(配件)" and every other value appends "(成品)". For example, type
        // name "A" with product type 2 shows "A(成品)".
        tvType.setText(bean.getTypeName() + (bean.getProductType() == 1 ? "(配件)" : "(成品)"));
        tvDate.setText(bean.getCreateTime());
        tv_service_net.setText("目标网点: " + bean.getTargetNetworkName());
        tvState.setText(bean.getStateName());
        //设置状态的颜色
        ((GradientDrawable) tvState.getBackground()).setColor(Color.parseColor(bean.getStateClass()));
    }

    private void switchFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Using replace keeps only one fragment in the container. commitAllowingStateLoss lets the
        // swap run even after the activity state has been saved.
        transaction.replace(R.id.container, fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 进入不同的下一级之前，判断一下
     *
     * @param nextAction
     */
    private void startNextAction(int nextAction) {

        // 10 and any unlisted code do nothing. 30 and 60 pass the id under a plain "id" key. 40
        // and 70 both open AllocationSendActivity, and 50 and 80 both open
        // AllocationReceivingGoodsActivity, each with the step name as the title.
        switch (nextAction) {
            case 10:
                break;
            case 20:
                Intent intent = new Intent(mContext, AllocationExamineActivity.class);
                intent.putExtra(AllocationExamineActivity.EXTRA_ALLOCATION_ID, detailBean.getID());
                intent.putExtra(AllocationExamineActivity.EXTRA_REQUEST_NETWORK_NAME, detailBean.getRequestNetworkName());
                intent.putExtra(AllocationExamineActivity.EXTRA_TYPE_NAME, detailBean.getTypeName());
                // This mirrors the product-type rule in fillInfo: 1 sends "配件" and anything else
                // sends "成品".
                intent.putExtra(AllocationExamineActivity.EXTRA_PRODUCT_NAME, detailBean.getProductType() == 1 ? "配件" : "成品");
                intent.putExtra(AllocationExamineActivity.EXTRA_CREATE_TIME, detailBean.getCreateTime());
                intent.putExtra("TITLE_NAME", detailBean.getNextActionName());
                startActivity(intent);
                break;
            case 30:
                intent = new Intent(mContext, AllocationOutStorageActivity.class);
                intent.putExtra("id", detailBean.getID());
                startActivity(intent);
                break;
            case 40:
                //调拨发送
                intent = new Intent(mContext, AllocationSendActivity.class);
                intent.putExtra(AllocationSendActivity.allocationIdKey, detailBean.getID());
                intent.putExtra("TITLE_NAME", detailBean.getNextActionName());
                startActivity(intent);
                break;
            case 50:
                intent = new Intent(mContext, AllocationReceivingGoodsActivity.class);
                intent.putExtra(AllocationReceivingGoodsActivity.allocationIdExtra, detailBean.getID());
                intent.putExtra("TITLE_NAME", detailBean.getNextActionName());
                startActivity(intent);
                break;
            case 60:
                intent = new Intent(mContext, AllocationInStorageActivity.class);
                intent.putExtra("id", detailBean.getID());
                startActivity(intent);
                break;
            case 70:
                intent = new Intent(mContext, AllocationSendActivity.class);
                intent.putExtra(AllocationSendActivity.allocationIdKey, detailBean.getID());
                intent.putExtra("TITLE_NAME", detailBean.getNextActionName());
                startActivity(intent);

                break;
            case 80:
                intent = new Intent(mContext, AllocationReceivingGoodsActivity.class);
                intent.putExtra(AllocationReceivingGoodsActivity.allocationIdExtra, detailBean.getID());
                intent.putExtra("TITLE_NAME", detailBean.getNextActionName());
                startActivity(intent);

                break;
        }
    }


    /**
     * 展示组合功能列表
     */
    private void showOtherActionPopup(final List<CeShiBean> otherActions) {
        // A new popup is built on every call. Being focusable with outside touch enabled lets a
        // tap outside close it.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_list, null, false);
        popupWindow = new PopupWindow(mContext);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.pop_bg_round_corner_white));
        // 设置可以获得焦点
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        popupWindow.setContentView(contentView);
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // The root layout also closes an open popup on any touch. Returning false lets the touch
        // continue to its usual handling.
        rl_rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });

        AllocationOtherAdapter adapter = new AllocationOtherAdapter(this, otherActions);
        ListView listView = (ListView) contentView.findViewById(R.id.lv_list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // The adapter is built from the same list, so the clicked position indexes
                // straight into otherActions.
                handleOtherAction(otherActions.get(position).getAction());
            }
        });
        listView.setAdapter(adapter);
        if (popupWindow != null) {
            // The popup drops below the function icon, shifted 22dp to the left. The vertical
            // offset of 15 is in raw pixels, not converted from dp.
            popupWindow.showAsDropDown(iv_function, DensityUtil.dip2px(mContext, -22), 15);
        }
    }
}
