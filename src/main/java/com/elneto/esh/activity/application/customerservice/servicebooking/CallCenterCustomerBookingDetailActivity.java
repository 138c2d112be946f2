/*
 * Shows one service booking: it reads the booking id from the launching intent, hosts two tab
 * fragments for details and linked work orders, and refetches the booking on every resume. A
 * successful fetch stores the result in resultValue and fills the header text, the status colour,
 * the bottom action buttons and the title bar's more menu from the server's action lists. Status
 * changes (codes 1 to 3) come from the tag button's three-item dialog or from menu labels; each is
 * posted to the server and followed by a reload. Delete asks for confirmation, posts the request,
 * and closes the screen on success. initView must run before initData and addListneer, because it
 * creates the fragment manager, dialogs and popup those two use.
 */
package com.elneto.esh.activity.application.customerservice.servicebooking;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.elneto.esh.domain.application.customerservice.servicebooking.CallCenterBookingDetailBean;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.fragment.application.customerservice.servicebooking.CallCenterBookingDetailFragment;
import com.elneto.esh.fragment.application.customerservice.servicebooking.CallCenterBookingOrderFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.IndicatorViewUtil;
import com.elneto.esh.view.popanddialog.common.BaseThreeBottomDialog;
import com.elneto.esh.view.popanddialog.common.DeleteDialog;
import com.elneto.esh.view.popanddialog.common.ListPopupWindow;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// 服务预约详情

public class CallCenterCustomerBookingDetailActivity extends BaseAnnotationActivity {

    @BindView(R.id.indicator)
    FixedIndicatorView indicator;//指示器
    /**
     * Order matters: index 0 is the details tab and index 1 the work order tab, matching the cases
     * in the indicator click listener.
     */
    private List<String> tabTitles = new ArrayList<>();//指示器标题
    private IndicatorViewUtil indicatorViewUtil;//指示器工具类
    private FragmentManager fragmentManager;//fragment管理器

    private CallCenterBookingDetailFragment detailFragment; //详细资料
    private CallCenterBookingOrderFragment orderFragment;//关联工单

    /**
     * Stays "" if the intent has no "id" extra. It is passed to both fragments, the fetch URL, the
     * delete request and the create-order and edit screens.
     */
    private String bookingId = ""; //预约ID
    /**
     * Null until the first successful loadDetail; showDetail, the action updates and updateStatus
     * all read it.
     */
    private CallCenterBookingDetailBean.ResultValueBean resultValue;//预约单详情对象

    /**
     * Filled from the server's other-action labels. A popup click position indexes straight into
     * this list, and setOperation then matches on the label text.
     */
    private List<String> moreOperations = new ArrayList<>(); // 展开更多所需的集合

    @BindView(R.id.tv_name)
    TextView tv_name;//预约单标题
    @BindView(R.id.tv_date)
    TextView tv_date;//预约单时间
    @BindView(R.id.tv_info)
    TextView tv_info;//联系信息
    @BindView(R.id.tv_address)
    TextView tv_address;//联系电话
    @BindView(R.id.tv_state)
    TextView tv_state;//预约状态

    @BindView(R.id.btn_tag)
    Button btn_tag;//标记
    @BindView(R.id.view2)
    View view2;//竖线
    @BindView(R.id.btn_create)
    Button btn_create;//关联工单
    @BindView(R.id.ll_action)
    LinearLayout ll_action;//操作按钮容器

    @BindView(R.id.tl)
    TitleLayout tl;//title

    private ArrayList<KeyValueBean> keyValues = new ArrayList<>();
    private ListPopupWindow listPopupWindow;//标题更多按钮
    private BaseThreeBottomDialog operationDialog;//操作按钮Dialog
    private DeleteDialog deleteDialog;//删除对话框


    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_booking_detail;
    }

    @Override
    // 设置监听
    public void addListneer() {
        // Tab position 0 or 1 selects which fragment is visible; any other position changes
        // nothing.
        indicator.setOnIndicatorItemClickListener((view, currentItem) -> {
            switch (currentItem) {
                case 0:
                    showFragment(detailFragment);
                    break;
                case 1:
                    showFragment(orderFragment);
                    break;
            }
            return false;
        });

        // The position passed back indexes moreOperations, because the popup adapter is built from
        // that list.
        listPopupWindow.setOnItemClickListener(new ListPopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int clickItemPosition) {
                setOperation(clickItemPosition);
            }
        });
        deleteDialog.setOnDeleteItemClickListener(new DeleteDialog.OnDeleteItemClickListener() {
            @Override
            public void onDelete() {
                deleteBooking();
            }
        });

        // Opens the work-order type picker for this booking, passing the id under the extra name
        // customerSubscribeId.
        btn_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CallCenterBookingCreateOrderTypeActivity.class);
                intent.putExtra("customerSubscribeId", bookingId);
                startActivity(intent);
            }
        });
        btn_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard stops a second tap from reopening a dialog that is already on screen.
                // The three texts appear in the order that maps to statuses 1, 2 and 3 below.
                if (operationDialog != null && !operationDialog.isShowing()) {
                    operationDialog.show();
                    operationDialog.setThreeTexts("标记未受理", "标记已受理", "标记已取消");
                }
            }
        });
        // The first, second and third items send status 1, 2 and 3, the same codes setOperation
        // sends for the matching labels.
        operationDialog.setOnItemClickListener(new BaseThreeBottomDialog.OnItemClickListener() {
            @Override
            public void onThirdItemClick() {
                updateStatus(3);
            }

            @Override
            public void onSecondItemClick() {
                updateStatus(2);
            }

            @Override
            public void onFirstItemClick() {
                updateStatus(1);
            }
        });
    }

    // 初始化数据
    @Override
    public void initData() {
        // Read before initFragments so that both fragments receive the id.
        bookingId = getIntent().getStringExtra("id");

        initFragments();

    }

    // 初始化视图
    @Override
    public void initView() {
        tabTitles.add("详细资料");
        tabTitles.add("关联工单");

        operationDialog = new BaseThreeBottomDialog(this);

        // The third right-hand icon starts visible, but updateMoreOperations hides it again when
        // the server returns no other actions.
        tl.setCloseVisible(true)
                .setRight3Image(R.mipmap.mord_list).setRight3Visible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("fragment_type", 3);
                        startActivity(intent);
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {

                        // A fresh adapter is built on each open, so the popup reflects the latest
                        // moreOperations after a reload.
                        if (listPopupWindow != null && !listPopupWindow.isShowing()) {
                            MoreOperationAdapter adapter = new MoreOperationAdapter(mContext, moreOperations);
                            listPopupWindow.setAdapter(adapter);
                            listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10));
                        }

                    }
                });
        // Created after the title listener is registered; that listener only uses it on click, by
        // which time it exists.
        listPopupWindow = new ListPopupWindow(this);
        deleteDialog = new DeleteDialog(this);


        fragmentManager = getSupportFragmentManager();
        indicatorViewUtil = new IndicatorViewUtil(mContext, indicator, tabTitles);
        indicatorViewUtil.setupIndicator();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching here means that returning from the edit or create-order screens shows current
        // data.
        loadDetail();
    }

    /**
     * which is a position in moreOperations, and labels not matched below are ignored. For
     * example, the label 标记已取消 sends status 3.
     */
    private void setOperation(int which) {
        String name = moreOperations.get(which);

        if ("标记未受理".equals(name)) {

            updateStatus(1);
        } else if ("标记已受理".equals(name)) {

            updateStatus(2);
        } else if ("标记已取消".equals(name)) {

            updateStatus(3);
        } else if ("编辑服务预约".equals(name)) {
            Intent intent = new Intent(this, CallCenterBookingCreateActivity.class);
            intent.putExtra("id", bookingId);
            intent.putExtra("isEdit", true);

            startActivity(intent);
        } else if ("删除服务预约".equals(name)) {
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setMessage("您确认删除吗？");
            }
        }

    }

    /**
     * Posts the booking id together with the user and service network ids as JSON. onFinished
     * hides the loading dialog whatever the outcome.
     */
    private void deleteBooking() {
        String url = ConstantValue.deleteCustomerSubscribeUrl;

        showLoadingDialog();

        Map<String, String> map = new HashMap<>();
        map.put("SubscribeID", bookingId);
        map.put("UserID", getPreferences().getUserId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());

        HttpRequestUtils.httpPostJson(url, new Gson().toJson(map), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                try {
                    JSONObject object = new JSONObject(result);
                    // ResultCode 0 means success, and the activity then finishes. Any other code
                    // only shows the failure toast, and unparsable JSON is just logged.
                    if (object.getInt("ResultCode") == 0) {
                        showToast(R.string.action_success);

                        finish();
                    } else {
                        showToast(R.string.faile);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 获取预约单详情
     */
    private void loadDetail() {
        // The booking id is appended directly to getCustomerSubscribeUrl, and userId is then added
        // as a further query parameter.
        String url = ConstantValue.getCustomerSubscribeUrl + bookingId + "&userId=" + getPreferences().getUserId();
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

                CallCenterBookingDetailBean bean = new Gson().fromJson(result, CallCenterBookingDetailBean.class);
                // On a nonzero ResultCode, the previous resultValue and screen content stay as
                // they were and only ErrorMsg is toasted.
                if (bean.getResultCode() == 0) {
                    resultValue = bean.getResultValue();

                    showDetail();
                } else {
                    showToast(bean.getErrorMsg());
                }
            }
        });
    }

    /**
     * 初始化fragment
     */
    private void initFragments() {
        // Both fragments are added once and then switched with hide and show, so their views
        // survive tab changes.
        detailFragment = new CallCenterBookingDetailFragment();
        orderFragment = new CallCenterBookingOrderFragment();
        detailFragment.setBookingId(bookingId);
        orderFragment.setBookingId(bookingId);

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.add(R.id.fl_content, detailFragment);
        // Both fragments are added hidden, and detailFragment is shown in the same transaction, so
        // the details tab appears first.
        transaction.hide(detailFragment);

        transaction.add(R.id.fl_content, orderFragment);
        transaction.hide(orderFragment);

        transaction.show(detailFragment);
        transaction.commit();
    }

    private void updateActions() {
        // ActionList drives the bottom bar; with no entries the whole bar is hidden.
        if (resultValue.getActionList().isEmpty()) {
            ll_action.setVisibility(View.GONE);
        } else {
            ll_action.setVisibility(View.VISIBLE);
            // Everything starts hidden, and a button is revealed when any action label contains
            // its keyword: 标记 for the tag button and 工单 for the work-order button.
            btn_tag.setVisibility(View.GONE);
            btn_create.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            for (int i = 0; i < resultValue.getActionList().size(); i++) {
                if (resultValue.getActionList().get(i).getValue().contains("标记")) {
                    btn_tag.setVisibility(View.VISIBLE);
                }
                if (resultValue.getActionList().get(i).getValue().contains("工单")) {
                    btn_create.setVisibility(View.VISIBLE);
                }
                // isShown also requires visible ancestors, so this relies on ll_action having just
                // been made visible. For example, actions containing both keywords show both
                // buttons and the divider, while only 标记 shows the tag button alone.
                if (btn_create.isShown() && btn_tag.isShown()) {
                    view2.setVisibility(View.VISIBLE);
                }

            }
        }


    }

    /**
     * 更新更多操作
     */
    private void updateMoreOperations() {
        // Cleared first so that labels from an earlier load are not kept.
        moreOperations.clear();
        for (int i = 0; i < resultValue.getOtherActionList().size(); i++) {
            moreOperations.add(resultValue.getOtherActionList().get(i).getValue());
        }
        // The more icon is hidden when the list is empty, so the popup cannot be opened with no
        // items.
        if (moreOperations.size() != 0) {
            this.tl.setRight3Visible(true);
        } else {
            this.tl.setRight3Visible(false);
        }
    }

    /**
     * 设置界面内容
     */
    private void showDetail() {
        tv_name.setText(resultValue.getCategoryName());
        tv_date.setText("预约时间：" + resultValue.getSubscribeTime());
        tv_info.setText("联系人：" + resultValue.getContactName());
        tv_address.setText("联系电话：" + resultValue.getContactTelephone());
        tv_state.setText(resultValue.getStatusText());
        try {
            // The cast and Color.parseColor both throw on unexpected input, such as a non-gradient
            // background or a StatusClass that is not a colour string like "#FF0000". The empty
            // catch then leaves the old colour in place.
            GradientDrawable usageBackground = (GradientDrawable) tv_state.getBackground();
            usageBackground.setColor(Color.parseColor(resultValue.getStatusClass()));// 修改颜色
        } catch (Exception e) {
        }

        // Both updates read resultValue, which onSuccess has just set.
        updateMoreOperations();
        updateActions();
    }

    /**
     * Returns null until the first successful load.
     */
    public CallCenterBookingDetailBean.ResultValueBean getResultValue() {
        return resultValue;
    }

    /**
     * Hides both fragments before showing the chosen one, so exactly one is visible after commit.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(detailFragment);
        transaction.hide(orderFragment);
        transaction.show(fragment);
        transaction.commit();
    }


    /**
     * 标记预约单操作
     */
    private void updateStatus(int status) {
        // The status is sent as a string (for example, 2 becomes "2"), along with the network,
        // space and user ids.
        showLoadingDialog();
        String url = ConstantValue.changeCustomerSubscribeStatusUrl;
        Map<String, String> map = new HashMap<>();
        // The id comes from the fetched detail rather than from bookingId, so resultValue must
        // already be loaded.
        map.put("SubscribeID", resultValue.getID());
        map.put("Status", status + "");
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        map.put("UserID", getPreferences().getUserId());
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(map), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    // On success the detail is fetched again so the status text, colour and action
                    // lists reflect the new state; on failure the server's ErrorMsg is toasted.
                    if (object.getInt("ResultCode") == 0) {
                        showToast("成功");

                        loadDetail();
                    } else {
                        String errorMsg = object.getString("ErrorMsg");
                        showToast(errorMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
