/*
 * Lets the user pick one stock-in category from a list loaded from the server, then returns it to
 * the caller. initData reads the preselected bean, the type and the title from the intent, then
 * calls loadList. On success, loadList replaces resultList and checks the row whose ID matches the
 * preselected bean again. Tapping a row makes it the only checked row. The right title text
 * returns the first checked bean as "Data" with RESULT_OK. Pull-to-refresh reloads the list, and
 * paging is off.
 */
package com.elneto.esh.activity.application.accessory.accessoryinwarehouse;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.accessory.accessoryinwarehouse.InStorageTypeAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.InStorageTypeBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InStorageTypeActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    /**
     * Both view fields are filled by InStorageTypeActivity$$ViewBinder, not by findViewById.
     */
    XListView list_view;
    TitleLayout tl;
    /**
     * This same instance is handed to the adapter in initView and is only ever changed in place
     * with clear and addAll, never reassigned.
     */
    private List<InStorageTypeBean.ResultValueBean> resultList = new ArrayList<>();
    private InStorageTypeAdapter adapter;
    /**
     * Starts as the "selectBean" intent extra, which may be null. Each load uses it to check the
     * matching row again, and the right text returns it.
     */
    private InStorageTypeBean.ResultValueBean selectedBean;
    /**
     * Taken from the intent, with a default of 0, and sent as the type query parameter of every
     * load.
     */
    private int type;

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single selection: every check is cleared before the tapped row is set. For
                // example, tapping position 3 leaves only resultList index 2 checked.
                for (int i = 0; i < resultList.size(); i++) {
                    resultList.get(i).setChecked(false);
                }
                // position 0 is the list header
                resultList.get(position - 1).setChecked(true);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        // These reads come before loadList because the request URL includes type. tl must already
        // be bound, since the title is set here.
        selectedBean = (InStorageTypeBean.ResultValueBean) getIntent().getSerializableExtra("selectBean");
        type = getIntent().getIntExtra("type", 0);
        String titleStr = getIntent().getStringExtra("title");
        tl.setTitle(titleStr);
        loadList();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setRightTextVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // Opens MainActivity without calling finish, so this screen stays on the
                        // back stack.
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                Intent intent = new Intent();
                // The first checked row wins, and the loop stops there.
                for (int i = 0; i < resultList.size(); i++) {
                    if (resultList.get(i).isChecked()) {
                        selectedBean = resultList.get(i);
                        break;
                    }
                }

                // If no row is checked, selectedBean keeps its earlier value, normally the
                // intent's preselected bean. So this toast only shows when nothing was passed in
                // and nothing is checked.
                if (selectedBean == null) {
                    showToast("\u8bf7\u9009\u62e9\u7c7b\u522b");
                    return;
                }
                intent.putExtra("Data", selectedBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Only pull-to-refresh is enabled, and onLoadMore is empty, so the whole list comes from a
        // single request.
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        list_view.setXListViewListener(this);
        adapter = new InStorageTypeAdapter(this, resultList);
        list_view.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        loadList();
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_in_storage_type;
    }

    private void loadList() {
        // The space id is appended directly after the base constant, with no parameter name added
        // here. The network id and type follow as named parameters.
        HttpRequestUtils.httpGet(ConstantValue.getStockActionUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&type=" + type,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        // Stops the pull-to-refresh indicator and redraws from whatever resultList
                        // now holds.
                        super.onFinished();
                        hideLoadingDialog();
                        list_view.stopRefresh();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        // The list is cleared before parsing, so an empty result, a non-zero code
                        // or bad JSON all leave it empty rather than stale.
                        resultList.clear();
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(t);
                            int resultCode = jsonObject.getInt("ResultCode");
                            if (resultCode == 0) {
                                // The response is parsed twice: once as a JSONObject to read
                                // ResultCode, then by Gson into the bean.
                                InStorageTypeBean inStorageTypeBean = new Gson().fromJson(t, InStorageTypeBean.class);
                                List<InStorageTypeBean.ResultValueBean> resultValueBeanList = inStorageTypeBean.getResultValue();
                                if (resultValueBeanList.isEmpty()) {
                                    showEmptyView();
                                } else {
                                    resultList.addAll(resultValueBeanList);
                                    // Runs after addAll so that a refresh restores the check on
                                    // the preselected row.
                                    markSelected();
                                }
                            } else {
                                showEmptyView();
                                // A non-zero ResultCode hides the list view as well as showing the
                                // empty view. The empty-result branch above does not hide it.
                                list_view.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showEmptyView();
                        }
                    }
                });
    }

    private void markSelected() {
        // Only sets checks, never clears them. selectedBean.getID() must be non-null, because it
        // is the receiver of equals.
        if (selectedBean == null)
            return;
        for (InStorageTypeBean.ResultValueBean bean : resultList) {
            if (selectedBean.getID().equals(bean.getID())) {
                bean.setChecked(true);
            }
        }
    }
}
