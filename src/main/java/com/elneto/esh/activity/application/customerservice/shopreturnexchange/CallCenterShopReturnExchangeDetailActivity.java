/*
 * Shows one call-center return or exchange order, fetched by id, and lets the user act on it.
 * initData reads the id from the intent, initView builds the popup, dialogs and adapters, and
 * addListneer wires them up, so initView has to run before addListneer. Each onResume calls
 * loadDetail, which parses the response into detailBean and hands it to showDetail. showDetail
 * fills the text views and derives the folded goods list, image URLs, More menu and main button
 * from that bean. Clicks go through onViewClicked, and the cancel, delete and agree requests post
 * the same four fields before reloading or closing the screen.
 */
package com.elneto.esh.activity.application.customerservice.shopreturnexchange;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.accessory.sellexchange.SaledExchangeDetailActivity;
import com.elneto.esh.activity.application.customerservice.shoporder.CallCenterShopOrderDetailActivity;
import com.elneto.esh.activity.common.ImageDetailActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.customerservice.shopreturnexchange.CallCenterSaledGoodsAdapter;
import com.elneto.esh.adapter.common.BaseNoDelImgAdapter;
import com.elneto.esh.adapter.common.BaseOtherActionAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customerservice.shopreturnexchange.CallCenterSaledDetailBean;
import com.elneto.esh.domain.base.BaseActionBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.StringUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.popanddialog.common.DeleteDialog;
import com.elneto.esh.view.popanddialog.common.ListPopupWindow;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CallCenterShopReturnExchangeDetailActivity extends BaseAnnotationActivity
{

    /**
     * The ViewBinder fills these view fields and sets them back to null on unbind, so they are
     * valid only between those two calls.
     */
    LinearLayout ll_more;
    TextView tv_more;
    TextView tv_pay_code;
    CheckBox cb_more;
    TitleLayout tl;
    TextView tv_code;
    TextView tv_state;
    TextView tv_name;
    TextView tv_contact;
    TextView tv_phone;
    TextView tv_address;
    TextView tv_goods_type;
    TextView tv_price;
    TextView tv_price_discount;
    TextView tv_price_realy_tv;
    TextView tv_price_realy;
    TextView tv_invoice;
    TextView tv_customer_name;
    TextView tv_contact_name;
    TextView tv_contact_phone;
    TextView tv_des;
    TextView tv_order_code;
    TextView tv_date;
    TextView tv_type;
    TextView tv_area;
    TextView tv_reason;
    TextView tv_address_customer;
    TextView tv_process;
    TextView tv_process_item;
    TextView tv_goods_all_remove;
    TextView tv_saled_exchange_return_name;
    TextView tv_saled_exchange_return;
    Button btn;
    ExpendListView list_view;
    LinearLayout ll_goods_more;
    RelativeLayout rl_saled_exchange_return;
    MyGridView gridview_image;
    ScrollView scroll_view;
    /**
     * The order id from the intent. It is used for the detail query and as SaledID in every post.
     */
    private String detailId;
    /**
     * The latest parsed detail. It stays null until the first successful load, so the handlers
     * that read it assume a load has already finished.
     */
    private CallCenterSaledDetailBean.ResultValueBean detailBean ;
    private ListPopupWindow listPopupWindow;
    private DeleteDialog deleteDialog;
    private DeleteDialog cancelDialog;
    private DeleteDialog agreeDialog;
    private CallCenterSaledGoodsAdapter goodsAdapter;
    private BaseNoDelImgAdapter imgAdapter;
    /**
     * Mirrors the detail's OtherActionList, and its indexes are the popup row positions passed to
     * setOperation.
     */
    private List<BaseActionBean> moreOperations = new ArrayList<>();
    /**
     * Handed to ImageDetailActivity when an image is tapped, together with the tapped position, so
     * it must stay in the same order as the grid.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Holds the first two goods when there are more than two. It is a subList view backed by the
     * detail's own list, not a copy.
     */
    private List<CallCenterSaledDetailBean.ResultValueBean.DetailsBean> foldedDetails = new ArrayList<>();

    /**
     * Runs the More-menu row at position i according to its server key. Key 13 opens the logistics
     * send screen for this order, 12 asks to confirm a delete and 11 asks to confirm a cancel. The
     * confirm listeners set in addListneer then call delete or cancel.
     */
    private void setOperation(int i) {
        String key = moreOperations.get(i).getKey();
        if ("13".equals(key)) {
            //修改物流信息
            Intent intent = new Intent(this, CallCenterShopSaledLogisticeSendActivity.class);
            intent.putExtra("id", detailId);
            startActivity(intent);
        } else if ("12".equals(key)) {
            // Skipped while the dialog is already showing, so repeated taps cannot stack
            // confirmations.
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setMessage("您确认删除吗?");
            }
        } else if ("11".equals(key)) {
            if (cancelDialog != null && !cancelDialog.isShowing()) {

                cancelDialog.show();
                cancelDialog.setTexts("您确认要取消吗?", "确定");

            }
        }else {
            showToast("");
        }

    }


    /**
     * Depends on initView having created the popup and the three dialogs. If this ran first, these
     * calls would dereference null.
     */
    @Override
    public void addListneer() {
        //图片点击监听
        gridview_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, ImageDetailActivity.class);
                intent.putExtra("ImageUrlList", imageUrls);
                intent.putExtra("Position", i);
                startActivity(intent);
            }
        });

        listPopupWindow.setOnItemClickListener(i -> {
            setOperation(i);
        });

        deleteDialog.setOnDeleteItemClickListener(() -> {
            delete();
        });
        cancelDialog.setOnDeleteItemClickListener(() -> {
            cancel();
        });
        agreeDialog.setOnDeleteItemClickListener(() -> {
            agree();
        });
    }

    /**
     * Reads only the id here; the detail itself is loaded in onResume.
     */
    @Override
    public void initData() {
        detailId = getIntent().getStringExtra("id");
    }


    /**
     * Sets up the title bar with the More icon hidden until updateMoreOperations finds actions. It
     * then creates the popup, dialogs and adapters that the rest of the class uses.
     */
    @Override
    public void initView() {
        tl.setBackVisible(true).setRight3Image(R.mipmap.mord_list).setRight3Visible(false).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing the screen starts MainActivity with fragment_type 3 instead of simply
                // finishing.
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                //更多
                if (listPopupWindow == null || listPopupWindow.isShowing()) {
                    return;
                }
                // A fresh adapter over moreOperations is set each time the popup opens, so its
                // rows match the list from the latest load.
                BaseOtherActionAdapter adapter = new BaseOtherActionAdapter(mContext, moreOperations);
                listPopupWindow.setAdapter(adapter);
                // Anchored under the More icon and offset 10 dp downward, converted to pixels for
                // the current screen density.
                listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10.0F));
            }
        });
        listPopupWindow = new ListPopupWindow(this);
        deleteDialog = new DeleteDialog(this);
        cancelDialog = new DeleteDialog(this);
        agreeDialog = new DeleteDialog(this);
        goodsAdapter = new CallCenterSaledGoodsAdapter(this);
        list_view.setAdapter(goodsAdapter);
        imgAdapter = new BaseNoDelImgAdapter(this);
        imgAdapter.setDeleteVisible(false);
        gridview_image.setAdapter(imgAdapter);
    }

    /**
     * Reloads on every resume, so the detail refreshes after the user returns from the audit,
     * refund, exception, logistics or other screens this activity starts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadDetail();
    }



    /**
     * The single click handler for every view bound with a listener, chosen by view id. Each
     * branch reads detailBean, so it expects a loaded detail.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_more:
                // A checked cb_more means the full list is shown. A tap while checked folds back
                // to the first two goods and relabels the toggle to expand. Otherwise the tap
                // shows all goods and relabels it to collapse, and the flip below keeps the box in
                // step.
                if (cb_more.isChecked()){
                    goodsAdapter.setData(foldedDetails);
                    tv_more.setText("展开");
                }else {
                    goodsAdapter.setData(detailBean.getDetails());
                    tv_more.setText("收回");
                }
                cb_more.setChecked(!cb_more.isChecked());
                break;
            case R.id.tv_process_detail:
            case R.id.img_state:
                // Two different views, tv_process_detail and img_state, open the same process history.
                Intent intent = new Intent(this, CallCenterSaledProcessActivity.class);
                intent.putExtra("bean",(Serializable)detailBean.getProcess());
                intent.putExtra("ExchangeOrderID",detailBean.getExchangeOrderID());
                startActivity(intent);
                break;
            case R.id.btn:
                handleFirstAction();
                break;
            case R.id.rl_saled_exchange_return:
                // An empty Dist id means no linked sales order exists, so only a toast is shown.
                // Type 1 gets return wording and any other type gets exchange wording.
                if (TextUtils.isEmpty(detailBean.getDist().getID())){
                    if (detailBean.getType()==1){
                        showToast("暂无销售退货单");
                    }else {
                        showToast("暂无销售换货单");
                    }
                    return;
                }
                intent = new Intent(mContext, SaledExchangeDetailActivity.class);
                intent.putExtra("id", detailBean.getDist().getID());
                startActivity(intent);
                break;
            case R.id.rl_pay_detail:
                // With no trade number the pay detail screen is not opened. When it is opened, it
                // receives the order's ID rather than the trade number.
                if (TextUtils.isEmpty(detailBean.getTradeNo())){
                    showToast("暂无交易流水");
                    return;
                }
                intent = new Intent(mContext, CallCenterReturnExchangePayDetailActivity.class);
                intent.putExtra("id", detailBean.getID());
                startActivity(intent);
                break;
            case R.id.ll_order:
                // Opens the originating shop order, using OrderID rather than this record's own
                // ID.
                intent = new Intent(mContext, CallCenterShopOrderDetailActivity.class);
                intent.putExtra("id", detailBean.getOrderID());
                startActivity(intent);
                break;

        }
    }


    /**
     * Fetches the detail for detailId and the current user. The id is appended straight after the
     * base URL, and userId follows as a further query parameter.
     */
    private void loadDetail() {
        String url = ConstantValue.getSaledOrderUrl + detailId+ "&userId=" + getPreferences().getUserId();

        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CallCenterSaledDetailBean bean = new Gson().fromJson(result, CallCenterSaledDetailBean.class);
                // ResultCode 0 shows the detail. A code of -2 hides the scroll view, calls
                // showNoPerView and toasts the message. Any other code only toasts the server
                // message and leaves the earlier content as it was.
                if (bean.getResultCode() == 0) {
                    detailBean = bean.getResultValue();
                    // Making the scroll view visible before showDetail undoes a -2 result from an
                    // earlier load.
                    scroll_view.setVisibility(View.VISIBLE);
                    showDetail();
                    hideEmptyView();
                } else {
                    if (bean.getResultCode() == -2) {
                        showNoPerView();
                        scroll_view.setVisibility(View.GONE);
                    }
                    showToast(bean.getErrorMsg());
                }

            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Also closes the loading dialog that cancel or agree may have left open when
                // their success handler started this reload.
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                hideLoadingDialog();

            }
        });
    }



    /**
     * Only the first entry of ActionList becomes the button, labelled with its value. An empty
     * list hides the button, which keeps handleFirstAction from reading index 0 of an empty list.
     */
    private void updateActionButton() {
        if (detailBean.getActionList().size()==0){
            btn.setVisibility(View.GONE);
        }else{
            btn.setVisibility(View.VISIBLE);
            btn.setText(detailBean.getActionList().get(0).getValue());
        }
    }

    /**
     * Dispatches on the first action's key. Key 9 opens the audit screen, 15 opens the refund
     * screen with the customer id and the action's label as title, and 14 opens the exception
     * screen with the order type. Key 16 asks to confirm the exchange before agree runs, and any
     * other key does nothing.
     */
    private void handleFirstAction() {
        String key=detailBean.getActionList().get(0).getKey();
        if ("9".equals(key)) {
            //审核页面
            Intent intent = new Intent(this, CallCenterShopReturnExchangeDetailAuditActivity.class);
            intent.putExtra("id", detailId);
            startActivity(intent);
        } else if ("15".equals(key)){
            Intent intent = new Intent(this, CallCenterShopReturnExchangeDetailRefundActivity.class);
            intent.putExtra("id", detailId);
            intent.putExtra("customerId", detailBean.getCustomerID());
            intent.putExtra("title", detailBean.getActionList().get(0).getValue());
            startActivity(intent);
        }else if ("14".equals(key)){
            Intent intent = new Intent(this, CallCenterSaledExceptionActivity.class);
            intent.putExtra("id", detailId);
            intent.putExtra("type", detailBean.getType());
            startActivity(intent);
        }else if ("16".equals(key)){
            //同意换货
            if (agreeDialog != null && !agreeDialog.isShowing()) {
                agreeDialog.show();
                agreeDialog.setTexts("您确认同意换货?", "确定");

            }
        }

    }

    /**
     * The base activity inflates this layout, and its ids must include every id the ViewBinder
     * requires.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_shop_return_exchange_detail;
    }



    /**
     * Copies OtherActionList into moreOperations and shows the More icon only when the list has
     * entries. Clearing first keeps rows from an earlier load from piling up, and OtherActionList
     * must not be null.
     */
    private void updateMoreOperations() {
        moreOperations.clear();
        if (!detailBean.getOtherActionList().isEmpty()){
            moreOperations.addAll(detailBean.getOtherActionList());
        }
        if (moreOperations.size() != 0) {
            tl.setRight3Visible(true);
        }else {
            tl.setRight3Visible(false);
        }
    }

    /**
     * Fills the screen from detailBean and resets the folded state. It expects Details,
     * UploadImgs, Dist, ActionList, OtherActionList and a non-empty Process list to be present,
     * since each is read without a null or size check.
     */
    private void showDetail() {
        tv_code.setText(detailBean.getNumber());
        tv_state.setText(detailBean.getStateName());

        // The state badge's background is cast to GradientDrawable and tinted with StateClass as a
        // colour string. If Color.parseColor cannot read that value, the exception is swallowed
        // and the badge keeps its current colour.
        GradientDrawable myGrad = (GradientDrawable) tv_state.getBackground();
        try {
            myGrad.setColor(Color.parseColor(detailBean.getStateClass()));
        }catch (Exception e){

        }
        tv_name.setText(detailBean.getCustomerName());
        tv_contact.setText(detailBean.getContactName());
        tv_reason.setText(detailBean.getReasonTypeName());
        tv_phone.setText(detailBean.getContactTelephone());
        tv_address.setText(StringUtils.simplifyDashes(detailBean.getArea()) + detailBean.getAddress());

        // More than two goods are folded to the first two. For example, five goods show two rows
        // plus a visible toggle, while two or fewer goods show all rows with the toggle hidden.
        if (detailBean.getDetails().size() > 2) {
            ll_more.setVisibility(View.VISIBLE);
            foldedDetails = detailBean.getDetails().subList(0, 2);
            goodsAdapter.setData(foldedDetails);
        } else {
            ll_more.setVisibility(View.GONE);
            goodsAdapter.setData(detailBean.getDetails());
        }
        // Every load restarts folded, so a reload after cancel or agree collapses a list the user
        // had expanded.
        tv_more.setText("展开");
        cb_more.setChecked(false);
        // Cleared before refilling because the same list is reused across loads and passed to the
        // image viewer.
        imageUrls.clear();
        for (int i = 0; i < this.detailBean.getUploadImgs().size(); i++) {
            imageUrls.add(detailBean.getUploadImgs().get(i).getFileUrl());
        }
        imgAdapter.setData(imageUrls);


        tv_price.setText("¥ " + detailBean.getAmount());
        tv_price_discount.setText("¥ " + detailBean.getDiscountAmount());
        // State 1 shows ChargeAmount under the label for the amount payable. Any other state shows
        // PayAmount under the label for the amount paid.
        if (detailBean.getState()==1) {
            tv_price_realy_tv.setText("应付金额");
            tv_price_realy.setText("¥ " + detailBean.getChargeAmount());
        }else {
            tv_price_realy_tv.setText("实付金额");
            tv_price_realy.setText("¥ " + detailBean.getPayAmount());
        }

        tv_type.setText(detailBean.getTypeName());
        tv_address_customer.setText(detailBean.getAddress());
        tv_area.setText(detailBean.getArea());
        tv_customer_name.setText(detailBean.getCustomerName());
        tv_contact_name.setText(detailBean.getContactName());
        tv_contact_phone.setText(detailBean.getContactTelephone());
        tv_des.setText(detailBean.getRemark());
        tv_date.setText(detailBean.getCreateTime());
        tv_order_code.setText(detailBean.getOrderNumber());

        // The linked sales order row, and the return or exchange title, appear only for goods
        // types 2 and 3. Other goods types keep the title bar's existing title.
        if (detailBean.getGoodsType() == 2 || detailBean.getGoodsType() == 3) {
            rl_saled_exchange_return.setVisibility(View.VISIBLE);
            if (detailBean.getType() == 1) {
                tv_saled_exchange_return_name.setText("销售退货单");
                tl.setTitle("退货单详情");
            }else {

                tv_saled_exchange_return_name.setText("销售换货单");
                tl.setTitle("换货单详情");
            }
        }else {
            rl_saled_exchange_return.setVisibility(View.GONE);

        }
        // Without braces this guard covers only the next line, so an empty Dist id leaves the
        // row's previous text in place.
        if (!TextUtils.isEmpty(detailBean.getDist().getID()))
        tv_saled_exchange_return.setText(detailBean.getDist().getNumber());
        // The More menu and the main button both come from the action lists, so both are rebuilt
        // on every load.
        updateMoreOperations();
        updateActionButton();


        tv_pay_code.setText(detailBean.getTradeNo());
        // Index 0 of Process is shown as the action name and handled time joined by two spaces,
        // with its description on the next view.
        tv_process.setText(detailBean.getProcess().get(0).getActionName() + "  " +  detailBean.getProcess().get(0).getHandedTime());
        tv_process_item.setText(detailBean.getProcess().get(0).getDescription());

    }

    /**
     * Posts SaledID, UserID, ServiceNetworkID and ServiceSpaceID as JSON to the cancel URL. On
     * ResultCode 0 it reloads so the new state and actions appear. A non-zero code toasts
     * ErrorMsg, and a body that is not valid JSON is only logged.
     */
    private void cancel() {
        String url = ConstantValue.cancleSaledUrl;
        showLoadingDialog();
        Map<String,Object> map = new HashMap<>();
        map.put("SaledID",detailId);
        map.put("UserID",getPreferences().getUserId());
        map.put("ServiceNetworkID",getPreferences().getServiceNetworkId());
        map.put("ServiceSpaceID",getPreferences().getServiceSpaceId());
        HttpRequestUtils.httpPostJson(url,new Gson().toJson(map) ,new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject obj=new JSONObject(result);
                    if (obj.getInt("ResultCode")==0){
                        showToast("取消成功");
                        loadDetail();
                    }else {
                        showToast(obj.getString("ErrorMsg"));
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

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showToast("取消失败");
            }
        });
    }
    /**
     * Posts the same four fields as cancel. A successful delete closes the activity instead of
     * reloading.
     */
    private void delete() {
        String url = ConstantValue.deleteSaledUrl;
        showLoadingDialog();
        Map<String,Object> map = new HashMap<>();
        map.put("SaledID",detailId);
        map.put("UserID",getPreferences().getUserId());
        map.put("ServiceNetworkID",getPreferences().getServiceNetworkId());
        map.put("ServiceSpaceID",getPreferences().getServiceSpaceId());
        HttpRequestUtils.httpPostJson(url,new Gson().toJson(map) ,new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject obj=new JSONObject(result);
                    if (obj.getInt("ResultCode")==0){
                        showToast(R.string.delete_success);
                        finish();
                    }else {
                        showToast(obj.getString("ErrorMsg"));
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

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showToast(R.string.delete_failed);
            }
        });
    }

    /**
     * Called from the key 16 confirm dialog, this posts the same payload to the exchange URL and
     * reloads the detail on ResultCode 0, as cancel does.
     */
    private void agree() {
        String url = ConstantValue.exchangeSaledUrl;
        showLoadingDialog();
        Map<String,Object> map = new HashMap<>();
        map.put("SaledID",detailId);
        map.put("UserID",getPreferences().getUserId());
        map.put("ServiceNetworkID",getPreferences().getServiceNetworkId());
        map.put("ServiceSpaceID",getPreferences().getServiceSpaceId());
        HttpRequestUtils.httpPostJson(url,new Gson().toJson(map) ,new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject obj=new JSONObject(result);
                    if (obj.getInt("ResultCode")==0){
                        showToast("成功");
                        loadDetail();
                    }else {
                        showToast(obj.getString("ErrorMsg"));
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

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showToastErr();
            }
        });
    }

}
