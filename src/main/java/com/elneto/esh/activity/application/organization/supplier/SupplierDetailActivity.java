/*
 * Shows one supplier's details: a header with name, phone, number, brand and a coloured state
 * badge, above three tabbed fragments that share the supplier id from the launching intent. The
 * view binder fills the view fields. initView builds the title bar, dialogs, tabs and popup, and
 * initFragments and addListneer use those objects, so both depend on initView having run. Every
 * onResume fetches the detail again, which fills the header and the list of server-supplied
 * actions behind the title bar's third right button. Picking an action opens the edit screen, asks
 * to confirm a delete, or posts a state request; a successful request reloads the detail and a
 * successful delete closes the screen.
 */
package com.elneto.esh.activity.application.organization.supplier;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.BaseOtherActionAdapter2;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.supplier.SuppierDetailBean;
import com.elneto.esh.domain.base.BaseActionBean2;
import com.elneto.esh.fragment.application.organization.suppier.SuppierDetailFileFragment;
import com.elneto.esh.fragment.application.organization.suppier.SuppierDetailFragment;
import com.elneto.esh.fragment.application.organization.suppier.SuppierDetailProjectFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.IndicatorViewUtil;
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

/***
 供应商详情

 */
public class SupplierDetailActivity extends BaseAnnotationActivity {
    /**
     * Package-private, not private, because the view binder writes to these fields directly.
     */
    FixedIndicatorView indicator;
    TextView tv_name;
    TextView tv_phone;
    TextView tv_state;
    TextView tv_num;
    TextView tv_brand;

    TitleLayout tl;
    private DeleteDialog deleteDialog;
    private DeleteDialog actionDialog;
    /**
     * Tab labels; their order fixes the indicator positions 0, 1 and 2 that addListneer maps to
     * the detail, project and file fragments.
     */
    private List<String> tabTitles = new ArrayList<>();
    private IndicatorViewUtil indicatorViewUtil;
    private FragmentManager fragmentManager;
    private SuppierDetailFragment detailFragment;
    private SuppierDetailProjectFragment projectFragment;
    private SuppierDetailFileFragment fileFragment;
    /**
     * Read from the intent extra "id" in initData and sent with every request and to each
     * fragment.
     */
    private String supplierId = "";
    private SuppierDetailBean.ResultValueBean resultValue;
    /**
     * Refilled on each successful detail load; positions clicked in the popup index into this
     * list.
     */
    private List<BaseActionBean2> moreOperations = new ArrayList<>();
    private ListPopupWindow listPopupWindow;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplier_detail;
    }

    /**
     * Needs the indicator, the popup and both dialogs to exist already, so it relies on initView
     * having created them. Each tab position swaps the visible fragment; other positions do
     * nothing.
     */
    @Override
    public void addListneer() {
        indicator.setOnIndicatorItemClickListener((v, position) -> {
            switch (position) {
                case 0:
                    showFragment(detailFragment);
                    break;
                case 1:
                    showFragment(projectFragment);
                    break;
                case 2:
                    showFragment(fileFragment);
                    break;
            }
            return false;
        });
        listPopupWindow.setOnItemClickListener(position -> {
            setOperation(position);
        });
        // deleteDialog confirms a delete; actionDialog's confirm posts the same state request that
        // actions 3 and 4 send directly.
        deleteDialog.setOnDeleteItemClickListener(() -> deleteSupplier());
        actionDialog.setOnDeleteItemClickListener(() -> requestOperation());
    }

    @Override
    public void initData() {
        // Runs before initFragments so that each fragment receives the id.
        supplierId = getIntent().getStringExtra("id");
        initFragments();
    }

    @Override
    public void initView() {
        // The third right button stays hidden until a detail load returns at least one action;
        // closing starts MainActivity rather than just finishing.
        tl.setBackVisible(true).setTitle(R.string.supplier_detail_title).setRight3Visible(false).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                       @Override
                       public void onRight3Click() {
                           // The adapter is rebuilt on each open so the popup lists whatever
                           // moreOperations holds from the latest load; the 10 dp offset is
                           // converted to pixels for the current density.
                           if (listPopupWindow != null && !listPopupWindow.isShowing()) {
                               BaseOtherActionAdapter2 baseOthersActionAdapter = new BaseOtherActionAdapter2(mContext, moreOperations);
                               listPopupWindow.setAdapter(baseOthersActionAdapter);
                               listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10));
                           }
                       }
                   }
                );
        tabTitles.add("详细资料");
        tabTitles.add("项目记录");
        tabTitles.add("相关附件");
        deleteDialog = new DeleteDialog(this);
        actionDialog = new DeleteDialog(this);
        fragmentManager = getSupportFragmentManager();
        indicatorViewUtil = new IndicatorViewUtil(mContext, indicator, tabTitles);
        indicatorViewUtil.setupIndicator();
        listPopupWindow = new ListPopupWindow(this);
    }

    /**
     * Reloading here refreshes the header and actions on return from another screen, such as the
     * edit screen started by action 1.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadDetail();
    }

    private void loadDetail() {
        // The service space id is appended straight after the base URL, while the later values
        // carry their own keys, so the constant must already end with the key for that first
        // value.
        String url = ConstantValue.getSupplierUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" +
                getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() + "&supplierId=" + supplierId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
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
                SuppierDetailBean bean = new Gson().fromJson(result, SuppierDetailBean.class);
                // Stored before the result code is checked; the header and action menu are only
                // refreshed when the code is 0, otherwise the server's error message is shown.
                resultValue = bean.getResultValue();
                if (bean.getResultCode() == 0) {
                    bindDetail();
                    updateMoreOperations();
                } else {
                    showToast(bean.getErrorMsg());
                }
            }
        });
    }

    /**
     * Hiding instead of replacing keeps all three fragments added, so switching tabs keeps each
     * one's state. Adding and hiding all three, then showing the detail fragment in a single
     * transaction, leaves only that one visible once it commits.
     */
    private void initFragments() {
        detailFragment = new SuppierDetailFragment();
        projectFragment = new SuppierDetailProjectFragment();
        fileFragment = new SuppierDetailFileFragment();
        detailFragment.setSupplierId(supplierId);
        projectFragment.setSupplierId(supplierId);
        fileFragment.setSupplierId(supplierId);
        // add all three tabs hidden, then show the detail tab
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fl_content, detailFragment);
        transaction.hide(detailFragment);
        transaction.add(R.id.fl_content, projectFragment);
        transaction.hide(projectFragment);
        transaction.add(R.id.fl_content, fileFragment);
        transaction.hide(fileFragment);
        transaction.show(detailFragment);
        transaction.commit();
    }

    /**
     * Mirrors the server's action list: an empty list hides the third right button, and two
     * actions show it with two popup rows.
     */
    private void updateMoreOperations() {
        moreOperations.clear();
        moreOperations.addAll(resultValue.getOtherAction());
        if (moreOperations.size() != 0) {
            tl.setRight3Visible(true);
        } else {
            tl.setRight3Visible(false);
        }
    }

    private void bindDetail() {
        tv_num.setText("编号：" + resultValue.getNumber());
        tv_state.setText(resultValue.getStateName());
        // If the badge background is not a GradientDrawable or the colour string cannot be parsed,
        // the exception is swallowed and the badge keeps its previous colour.
        try {
            GradientDrawable drawable = (GradientDrawable) tv_state.getBackground();
            drawable.setColor(Color.parseColor(resultValue.getStateClass()));
        } catch (Exception e) {

        }
        tv_name.setText(resultValue.getName());
        tv_phone.setText("联系电话：" + resultValue.getContactNumber());
        tv_brand.setText("品牌：" + resultValue.getBrand());
    }

    /**
     * Hides all three fragments before showing the target, so exactly one is visible whatever was
     * shown before; the argument must be one of those three.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(detailFragment);
        transaction.hide(projectFragment);
        transaction.hide(fileFragment);
        transaction.show(fragment);
        transaction.commit();
    }


    /**
     * Dispatches on the action code of the clicked entry. Code 1 opens SupplierCreateActivity in
     * edit mode for this supplier, 2 asks for delete confirmation, and 3 and 4 both post the state
     * request without a dialog; any other code does nothing.
     */
    private void setOperation(int position) {
        int action = moreOperations.get(position).getAction();
        if (action == 1) {
            Intent intent = new Intent(mContext, SupplierCreateActivity.class);
            intent.putExtra("id", supplierId);
            intent.putExtra("isEdit", true);
            startActivity(intent);
        } else if (action == 2) {
            // The isShowing check stops a second tap from stacking the dialog; the message is set
            // after show.
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setMessage("您确认要删除吗?");
            }
        } else if (action == 3) {
            requestOperation();
        } else if (action == 4) {
            requestOperation();
        }
    }

    /**
     * Sends the four ids as a JSON object; a ResultCode of 0 reloads the detail so the badge and
     * the action list reflect the new state. A body that is not JSON or lacks ResultCode only
     * prints the exception.
     */
    private void requestOperation() {
        String url = ConstantValue.switchSupplierStateUrl;
        // Paired with hideLoadingDialog in onFinished.
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("ID", supplierId);
        map.put("UserID", getPreferences().getUserId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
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
                    JSONObject jsonObject = new JSONObject(result);
                    int ResultCode = jsonObject.getInt("ResultCode");
                    if (ResultCode == 0) {
                        showToast("成功");
                        loadDetail();
                    } else {
                        showToast("失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts the same JSON fields as requestOperation to the delete URL; success closes this screen
     * with finish, and failure leaves it open with a toast.
     */
    private void deleteSupplier() {
        String url = ConstantValue.deleteSupplierUrl;
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("ID", supplierId);
        map.put("UserID", getPreferences().getUserId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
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
                    JSONObject jsonObject = new JSONObject(result);
                    int ResultCode = jsonObject.getInt("ResultCode");
                    if (ResultCode == 0) {
                        showToast(R.string.delete_success);
                        finish();
                    } else {
                        showToast(R.string.delete_failed);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
