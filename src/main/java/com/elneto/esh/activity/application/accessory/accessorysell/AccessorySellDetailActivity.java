/*
 * Shows one accessory sale order in detail and lets the user act on it. initData reads the order
 * id from the launching intent. Every onResume fetches the order over HTTP, and a successful
 * response runs bindDetail, which fills the text views, the goods list, the process list, the
 * overflow actions and the main action button. Clicks from the bound views arrive in
 * onViewClicked, which opens related screens or toggles the goods list between its first two rows
 * and the full list. The last loaded order is kept in detail and is read by the click and item
 * handlers.
 */
package com.elneto.esh.activity.application.accessory.accessorysell;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.customerservice.shoporder.CallCenterShopOrderDetailActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.accessory.accessorysell.AccessorySellProcessItemAdapter;
import com.elneto.esh.adapter.application.customerservice.shopreturnexchange.AccessorySellGoodsAdapter;
import com.elneto.esh.adapter.common.BaseOtherActionAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.accessorysell.AccessorySellDetailBean;
import com.elneto.esh.domain.base.BaseActionBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.StringUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.popanddialog.common.ListPopupWindow;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe:配件销售- 详情
 */
public class AccessorySellDetailActivity extends BaseAnnotationActivity {
    /**
     * These view fields are filled by the view binder before use and set to null again when it
     * unbinds.
     */
    TextView tv_goods_type;
    TextView tv_price;
    TextView tv_price_discount;
    TextView tv_price_realy_tv;
    TextView tv_price_realy;
    TextView tv_invoice;
    TextView tv_from;
    TextView tv_person_create;
    TextView tv_date_create;
    TextView tv_order_code;
    ExpendListView list_view;
    ExpendListView list_view_process;
    TextView tv_customer_name;
    TextView tv_contact_name;
    TextView tv_contact_phone;
    TextView tv_logistics;
    TextView tv_area;
    TextView tv_address_customer;
    TitleLayout tl;
    TextView tv_code;
    TextView tv_name;
    TextView tv_contact;
    TextView tv_phone;
    TextView tv_address;
    Button btn;
    TextView tv_state;
    ScrollView scroll_view;
    LinearLayout ll_goods_more;
    LinearLayout ll_more;
    TextView tv_more;
    CheckBox cb_more;
    TextView tv_process;
    TextView tv_process_item;
    /**
     * Null until the first successful load, then replaced by each later successful load.
     */
    private AccessorySellDetailBean.ResultValueBean detail;

    private AccessorySellGoodsAdapter adapter;
    private AccessorySellProcessItemAdapter adapter1;
    private String orderId;
    private ListPopupWindow listPopupWindow;

    /**
     * Shared with the popup's adapter; indices from popup clicks point into this list, so it is
     * refilled in place rather than replaced.
     */
    private List<BaseActionBean> moreOperations = new ArrayList<BaseActionBean>();

    /**
     * After a load this is the same list object given to adapter1, so row positions in the process
     * list index it directly.
     */
    private List<AccessorySellDetailBean.ResultValueBean.ProcessesBean> processes = new ArrayList<>();
    /**
     * Holds the first two rows of whichever goods list is shown and is reused when the list
     * collapses.
     */
    private List<AccessorySellDetailBean.ResultValueBean.DetailsBean> goodsList = new ArrayList<>();
    /**
     * Value 1 means the goods view uses getDetails and 2 means getProductDetails; it is passed to
     * adapter.setGoodsList with the matching list.
     */
    private int goodsMode=1;

    @Override
    public void addListneer() {
        // Process rows with action 4 open the logistics view, passing the order ID as
        // allocationId. Rows with action 3 open the out-storage view under "id". Other actions do
        // nothing.
        list_view_process.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (processes.get(i).getAction() == 4) {
                    //查看物流
                    Intent intent = new Intent();
                    intent.putExtra("allocationId", detail.getID());
                    intent.setClass(mContext, AccessorySellLookLogisticsActivity.class);
                    startActivity(intent);
                } else if (processes.get(i).getAction() == 3) {
                    //查看出库单
                    Intent intent = new Intent();
                    intent.putExtra("id", detail.getID());
                    intent.setClass(mContext, AccessorySellLookOutStorageActivity.class);
                    startActivity(intent);
                }
            }
        });

        // listPopupWindow is created in initView, so this method must run after initView or it
        // throws on a null popup.
        listPopupWindow.setOnItemClickListener(position -> {
            setOperation(position);
        });
    }

    private void setOperation(int position) {
        // Only key "18" leads anywhere: it opens the logistics send screen with isEdited set to
        // true, which the main button's path does not set. Any other key just calls showToast with
        // empty text.
        if ("18".equals(moreOperations.get(position).getKey())) {
            //物流发货
            Intent intent = new Intent(this, AccessorySellLogisticsSendActivity.class);
            intent.putExtra("id", orderId);
            intent.putExtra("isEdited", true);
            startActivity(intent);
        } else {
            showToast("");
        }
    }

    @Override
    public void initData() {
        // orderId is appended to the request URL as is, so a missing extra puts "null" into the
        // query.
        orderId = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {
        // Close opens MainActivity with fragment_type 3 rather than finishing this screen. The
        // right3 entry starts hidden until updateMoreOperations finds actions.
        tl.setCloseVisible(true).setTitle(R.string.allocation_detail).setRight3Visible(false)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        //back to main
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("fragment_type", 3);
                        startActivity(intent);
                    }
                }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // A new adapter is built on each open so the popup shows the current
                // moreOperations. The isShowing check stops a second tap from reopening it.
                if (listPopupWindow != null && !listPopupWindow.isShowing()) {
                    BaseOtherActionAdapter adapter = new BaseOtherActionAdapter(mContext, moreOperations);
                    listPopupWindow.setAdapter(adapter);
                    // The vertical offset is 10dp converted to pixels, so the gap is the same on
                    // any screen density.
                    listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10));
                }
            }
        });
        listPopupWindow = new ListPopupWindow(this);
        adapter = new AccessorySellGoodsAdapter(this);
        list_view.setAdapter(adapter);

        adapter1 = new AccessorySellProcessItemAdapter(this);
        list_view_process.setAdapter(adapter1);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessory_sell_detail;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume makes the screen show the new state after returning from an
        // action screen.
        loadDetail();
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                navigateByAction();
                break;
            case R.id.ll_more:
                //更多
                if (cb_more.isChecked()) {
                    //收回
                    adapter.setGoodsList(goodsList,goodsMode);
                    tv_more.setText("展开");
                } else {
                    //展开
                    if (goodsMode == 1) {
                        adapter.setGoodsList(detail.getDetails(), 1);
                    } else {
                        adapter.setGoodsList(detail.getProductDetails(), 2);
                    }
                    tv_more.setText("收回");
                }
                // The checked state flips only after the list and label change, so the branch
                // above reads the state from before the tap.
                cb_more.setChecked(!cb_more.isChecked());
                break;
            case R.id.img_state:
            case R.id.tv_process_detail:
                //查看流程记录
                Intent intent=new Intent(this, AccessorySellProcessActivity.class);
                // The process screen receives the full process list and the order ID.
                intent.putExtra("bean", (Serializable) detail.getProcesses());
                intent.putExtra("id", detail.getID());
                startActivity(intent);
                break;
                case R.id.ll_order:
                    Intent shopOrderIntent=new Intent(mContext, CallCenterShopOrderDetailActivity.class);
                    // The shop order screen is opened with getOrderID, not with this record's
                    // getID.
                    shopOrderIntent.putExtra("id",detail.getOrderID());
                    startActivity(shopOrderIntent);
                    break;
                default:
                    break;
        }
    }

    private void loadDetail() {
        // The order id and userId are appended by plain string concatenation, so getOrderDistUrl
        // must end right where the id value goes.
        HttpRequestUtils.httpGet(ConstantValue.getOrderDistUrl +
                orderId+"&userId="+getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                hideLoadingDialog();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The loading dialog is hidden in both onError and onFinished, so it goes away
                // whatever the outcome.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                AccessorySellDetailBean bean = new Gson().fromJson(result, AccessorySellDetailBean.class);
                // Code 0 binds the order. Code -2 calls showNoPerView and hides the content. Every
                // nonzero code shows the server's error message.
                if (bean.getResultCode() == 0) {
                    detail = bean.getResultValue();
                    scroll_view.setVisibility(View.VISIBLE);

                    bindDetail();

                    hideEmptyView();
                } else {
                    if (bean.getResultCode() == -2) {
                        showNoPerView();

                        scroll_view.setVisibility(View.GONE);
                    }
                    showToast(bean.getErrorMsg());
                }
            }
        });
    }

    private void updateActionButton() {
        // The button shows only the first action's value and is hidden when the list is empty.
        // This keeps navigateByAction from being reached with no actions.
        if (detail.getActionList().size() == 0) {
            btn.setVisibility(View.GONE);
        } else {
            btn.setVisibility(View.VISIBLE);
            btn.setText(detail.getActionList().get(0).getValue());
        }
    }


    private void navigateByAction() {
        //按第一个操作跳转
        String key = detail.getActionList().get(0).getKey();
        if("17".equals(key)){
            // 出库
            Intent intent = new Intent(this, AccessorySellOutStorageActivity.class);
            intent.putExtra("id", orderId);
            startActivity(intent);
        } else if("18".equals(key)){
            //物流发货
            Intent intent = new Intent(this, AccessorySellLogisticsSendActivity.class);
            intent.putExtra("id", orderId);
            startActivity(intent);
        }
    }

    private void updateMoreOperations() {
        // The list is cleared and refilled rather than reassigned, because the popup's adapter and
        // setOperation both hold this same list.
        moreOperations.clear();

        if (!detail.getOtherActionList().isEmpty()) {
            moreOperations.addAll(detail.getOtherActionList());
        }

        if (moreOperations.size() != 0) {
            tl.setRight3Visible(true);
        } else {
            tl.setRight3Visible(false);
        }
    }


    //绑定数据
    private void bindDetail() {
        tv_code.setText(detail.getNumber());
        tv_state.setText(detail.getStateName());
        // The state label's background must be a GradientDrawable. A color string that fails to
        // parse is ignored and the previous color stays.
        GradientDrawable bgShape = (GradientDrawable) tv_state.getBackground();
        try {
            bgShape.setColor(Color.parseColor(detail.getStateClass()));
        } catch (Exception e) {
        }
        // The first process entry gives the summary line: action name, two spaces, then handled
        // time.
        tv_process.setText(detail.getProcesses().get(0).getActionName()+"  "+detail.getProcesses().get(0).getHandedTime());
        tv_process_item.setText(detail.getProcesses().get(0).getDescription());

        tv_customer_name.setText(detail.getCustomerName());
        tv_contact_name.setText(detail.getRecManName());
        tv_contact_phone.setText(detail.getRecManMobile());
        tv_logistics.setText(detail.getDeliveryTypeName());
        tv_area.setText(detail.getRecManPrintArea());
        tv_address_customer.setText(detail.getRecManPrintStreet());

        tv_order_code.setText(detail.getOrderNumber());
        tv_name.setText(detail.getCustomerName());
        tv_contact.setText(detail.getRecManName());
        tv_phone.setText(detail.getRecManMobile());
        // The area goes through StringUtils.simplifyDashes and the street is appended; a null
        // street adds nothing.
        tv_address.setText(StringUtils.simplifyDashes(detail.getRecManPrintArea())+(detail.getRecManPrintStreet() == null ? "" : detail.getRecManPrintStreet()));


        //配件商品
        if (detail.getDetails().size() != 0) {
            goodsMode = 1;
            if (detail.getDetails().size() > 2) {
                //大于2条显示更多
                ll_more.setVisibility(View.VISIBLE);
                // subList is a view backed by the detail list, so goodsList reads that list's
                // first two elements.
                goodsList = detail.getDetails().subList(0, 2);
                adapter.setGoodsList(goodsList,1);
            } else {
                ll_more.setVisibility(View.GONE);
                adapter.setGoodsList(detail.getDetails(),1);
            }
        } else {
            goodsMode = 2;
            if (detail.getProductDetails().size() > 2) {
                //大于2条显示更多
                ll_more.setVisibility(View.VISIBLE);
                goodsList = detail.getProductDetails().subList(0, 2);
                adapter.setGoodsList(goodsList,2);
            } else {
                ll_more.setVisibility(View.GONE);
                adapter.setGoodsList(detail.getProductDetails(),2);
            }
        }
        // Every load resets the goods view to collapsed, matching the unchecked box that
        // onViewClicked expects.
        tv_more.setText("展开");
        cb_more.setChecked(false);

        //流程记录
        adapter1.setData(detail.getProcesses());
        // processes is pointed at the list just given to adapter1, so a tapped row's position
        // matches the action read in addListneer.
        processes = detail.getProcesses();

        //更多操作
        updateMoreOperations();

        //按钮
        updateActionButton();
    }
}
