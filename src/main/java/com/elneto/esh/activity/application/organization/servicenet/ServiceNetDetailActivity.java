/*
 * Shows one service network's header (number, type, name, contact number) above two tabbed
 * fragments, detail and person list, plus a title-bar menu of extra actions supplied by the
 * server. initView builds the title bar, dialogs, indicator and popup. initData reads the
 * networkId extra and adds both fragments. addListneer wires tab clicks, popup items and dialog
 * confirmations to objects that initView created. Every onResume reloads the detail, which
 * replaces resultValue, refills the header and rebuilds the menu list. Menu choices are matched by
 * their display text, and the delete and remove actions post the id and finish the screen on
 * success.
 */
package com.elneto.esh.activity.application.organization.servicenet;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.organization.personmanager.OrganizationImportSureActivity;
import com.elneto.esh.activity.application.organization.personmanager.OrganizationPersonCreateActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.MoreOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.servicenet.OrganizationNetDetailBean;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.fragment.application.organization.servicenet.ServiceNetDetailFragment;
import com.elneto.esh.fragment.application.organization.servicenet.ServiceNetDetailListFragment;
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

public class ServiceNetDetailActivity extends BaseAnnotationActivity {
    FixedIndicatorView indicator;
    TextView tv_name;
    TextView tv_address;
    TextView tv_state;
    TextView tv_num;
    TitleLayout tl;
    private List<String> tabTitles = new ArrayList<>();
    private IndicatorViewUtil indicatorViewUtil;
    private ServiceNetDetailFragment detailFragment;
    private ServiceNetDetailListFragment listFragment;
    private FragmentManager fragmentManager;
    /**
     * Starts as "" and is replaced by the "networkId" extra in initData. The same value goes to
     * both fragments, into the detail URL and into the ID field of the delete and remove requests.
     */
    private String networkId = "";
    private DeleteDialog deleteDialog;
    private DeleteDialog removeDialog;
    /**
     * Names of the extra actions in server order. Popup positions index straight into this list,
     * and the popup adapter is built from it, so both stay aligned.
     */
    private List<String> moreOperations = new ArrayList<>();
    private ListPopupWindow listPopupWindow;
    /**
     * Last successfully loaded payload. It stays null until the first load with result code 0, and
     * fillInfo, refreshOperations and setOperation all read it.
     */
    private OrganizationNetDetailBean.ResultValueBean resultValue;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_net_detail;
    }

    /**
     * Rebuilds the menu names from resultValue's otherAction list, so it must only run after
     * resultValue is set. The third title-bar button shows only when at least one action exists:
     * two actions make it visible, none hides it.
     */
    private void refreshOperations() {
        moreOperations.clear();
        for (int i = 0; i < resultValue.getOtherAction().size(); i++) {
            moreOperations.add(resultValue.getOtherAction().get(i).getName());
        }
        if (moreOperations.size() != 0) {
            tl.setRight3Visible(true);
        } else {
            tl.setRight3Visible(false);
        }

    }

    private void fillInfo() {
        tv_num.setText("编号：" + resultValue.getNumber());
        tv_state.setText(resultValue.getTypeName());
        // The cast requires tv_state's background to be a GradientDrawable. The stroke is 2 px
        // wide and uses the same blue as the text, so the badge outline matches its label.
        GradientDrawable myGrad = (GradientDrawable) tv_state.getBackground();
        myGrad.setStroke(2, Color.parseColor("#086DF3"));  //设置边框颜色
        tv_state.setTextColor(Color.parseColor("#086DF3"));
        tv_name.setText(resultValue.getName());
        tv_address.setText("联系电话：" + resultValue.getContactNumber());
    }

    /**
     * Dispatches on the label text at the clicked position, not on an id. Create, import, delete
     * and remove need an exact match. Edit is tested with contains after create and import, so any
     * other label holding the edit word opens the edit screen. A label matching no branch does
     * nothing.
     */
    private void setOperation(int position) {
        String operation = moreOperations.get(position);
        if ("新建服务人员".equals(operation)) {
            Intent intent = new Intent(this, OrganizationPersonCreateActivity.class);
            // The create and import screens both receive only this network's name, ID and type,
            // under the "fromBean" extra.
            CeShiBean bean = new CeShiBean();
            bean.setName(resultValue.getName());
            bean.setID(resultValue.getID());
            bean.setType(resultValue.getType());
            intent.putExtra("fromBean", bean);
            intent.putExtra("title", "新建服务人员");
            startActivity(intent);
        } else if ("导入服务人员".equals(operation)) {
            Intent intent = new Intent(mContext, OrganizationImportSureActivity.class);
            CeShiBean bean = new CeShiBean();
            bean.setName(resultValue.getName());
            bean.setID(resultValue.getID());
            bean.setType(resultValue.getType());
            intent.putExtra("fromBean", bean);
            startActivity(intent);
        } else if (operation.contains("编辑")) {
            Intent intent = new Intent(mContext, ServiceNetCreateActivity.class);
            // The edit screen gets the whole payload plus isEdit=true. The title suffix follows
            // the type: 1 and 2 each get their own word, and any other value, for example 3, gets
            // the third-party label.
            intent.putExtra("fromBean", resultValue);
            intent.putExtra("isEdit", true);
            intent.putExtra("title", "编辑" + (resultValue.getType() == 1 ? "网点" : resultValue.getType() == 2 ? "自建网点" : "第三方服务商"));
            startActivity(intent);
        } else if ("删除服务网点".equals(operation)) {
            // Shows the dialog only if it is not already showing, so repeated menu taps do not
            // stack dialogs. Confirming it runs deleteService through the listener set in
            // addListneer.
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setMessage("确定删除后，该服务网点不能接收工单，您确认要删除吗?");
            }
        } else if ("移除服务网点".equals(operation)) {
            // Same pattern as delete, but confirming runs removeService.
            if (removeDialog != null && !removeDialog.isShowing()) {
                removeDialog.show();
                removeDialog.setMessage("确定移除后，该服务网点不能接收工单，您确认要移除吗?");
            }
        }
    }

    @Override
    public void initView() {
        // The third button starts hidden until refreshOperations finds at least one action. Close
        // opens MainActivity without finishing this screen.
        tl.setCloseVisible(true).setRight3Image(R.mipmap.shanchu).setRight3Visible(false)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {

                    @Override
                    public void onRight3Click() {
                        // The adapter is rebuilt on every open, so the popup always reflects the
                        // latest moreOperations. It drops 10 dp below the button and is skipped if
                        // already showing.
                        if (listPopupWindow != null && !listPopupWindow.isShowing()) {
                            MoreOperationAdapter adapter = new MoreOperationAdapter(mContext, moreOperations);
                            listPopupWindow.setAdapter(adapter);
                            listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10));
                        }
                    }
                });
        // Tab order must match the positions handled in addListneer: 0 is details, 1 is the person
        // list.
        tabTitles.add("详细资料");
        tabTitles.add("人员列表");
        deleteDialog = new DeleteDialog(this);
        removeDialog = new DeleteDialog(this);
        // fragmentManager must exist before initData calls initFragments, which uses it.
        fragmentManager = getSupportFragmentManager();
        indicatorViewUtil = new IndicatorViewUtil(mContext, indicator, tabTitles);
        indicatorViewUtil.setupIndicator();
        listPopupWindow = new ListPopupWindow(ServiceNetDetailActivity.this);
    }

    @Override
    public void initData() {
        networkId = getIntent().getStringExtra("networkId");
        initFragments();
    }

    @Override
    public void addListneer() {
        // Only positions 0 and 1 switch fragments. Any other position is ignored.
        indicator.setOnIndicatorItemClickListener((clickItemView, position) -> {
            switch (position) {
                case 0:
                    showFragment(detailFragment);
                    break;
                case 1:
                    showFragment(listFragment);
                    break;
            }
            return false;
        });

        listPopupWindow.setOnItemClickListener(new ListPopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                setOperation(position);
            }
        });
        deleteDialog.setOnDeleteItemClickListener(new DeleteDialog.OnDeleteItemClickListener() {
            @Override
            public void onDelete() {
                deleteService();
            }
        });
        removeDialog.setOnDeleteItemClickListener(new DeleteDialog.OnDeleteItemClickListener() {
            @Override
            public void onDelete() {
                removeService();
            }
        });
    }

    /**
     * 页面恢复重新加载数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, the first one included, brings the header and menu up to date
        // when the user returns from a screen opened through the menu.
        loadDetail();
    }

    private void loadDetail() {
        // Space, network, type and user come from stored preferences, and networkId from the
        // intent. The values are concatenated into the query as they are.
        String url = ConstantValue.getServiceNetworkUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&userId=" + getPreferences().getUserId() +
                "&networkId=" + networkId;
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
                OrganizationNetDetailBean bean = new Gson().fromJson(result, OrganizationNetDetailBean.class);
                // Assigned only when the result code is 0, so a failed load keeps the previous
                // payload that the visible menu reads.
                if (bean.getResultCode() == 0) {
                    resultValue = bean.getResultValue();
                    fillInfo();
                    refreshOperations();
                } else {
                    showToast(bean.getErrorMsg());
                }
            }
        });
    }

    /**
     * Requires networkId to be set first, because both fragments receive it before being added.
     * Both are added to fl_tab and hidden in one transaction, then the detail fragment is shown,
     * so tab 0 appears first while the list fragment exists but stays hidden.
     */
    private void initFragments() {
        detailFragment = new ServiceNetDetailFragment();
        listFragment = new ServiceNetDetailListFragment();
        detailFragment.setNetworkId(networkId);
        listFragment.setNetworkId(networkId);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fl_tab, detailFragment);
        fragmentTransaction.hide(detailFragment);
        fragmentTransaction.add(R.id.fl_tab, listFragment);
        fragmentTransaction.hide(listFragment);
        fragmentTransaction.show(detailFragment);
        fragmentTransaction.commit();
    }

    /**
     * Posts the network ID with user, network and space ids as JSON. The loading dialog is hidden
     * in onFinished whatever the outcome. Result code 0 shows the success toast and closes the
     * screen. Any other code shows the generic delete-error toast, and a parse failure only prints
     * the stack trace.
     */
    private void removeService() {
        String url = ConstantValue.removeServiceNetworkUrl;
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("ID", networkId);
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(params), new HttpCommonCallBackListener() {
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
                    int resultCode = object.getInt("ResultCode");
                    if (resultCode == 0) {
                        showToast(R.string.delete_success);
                        finish();
                    } else {
                        showToast(R.string.delete_err);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Same request shape as removeService, with two differences. A non-zero result code shows the
     * server's ErrorMsg text, and a JSON parse failure shows the generic delete-error toast.
     */
    private void deleteService() {
        String url = ConstantValue.deleteServiceNetworkUrl;
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("ID", networkId);
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(params), new HttpCommonCallBackListener() {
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
                    int resultCode = object.getInt("ResultCode");
                    if (resultCode == 0) {
                        showToast(R.string.delete_success);
                        finish();
                    } else {
                        showToast(object.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast(R.string.delete_err);
                }
            }
        });
    }

    /**
     * Hides both fragments and then shows the requested one, so exactly one is visible. The
     * argument must be detailFragment or listFragment, which initFragments must already have
     * added.
     */
    private void showFragment(Fragment showFragment) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(detailFragment);
        fragmentTransaction.hide(listFragment);
        fragmentTransaction.show(showFragment);
        fragmentTransaction.commit();
    }
}
