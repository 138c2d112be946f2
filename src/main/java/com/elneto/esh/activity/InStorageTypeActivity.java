/*
 * Shows a list of categories fetched over HTTP, lets the user check exactly one, and returns it to
 * the caller. initData reads the incoming selection, type and title, then calls loadList. loadList
 * builds the request URL from the stored service ids and the type, replaces the items on success,
 * and checks the row whose ID matches the incoming selection. Pull to refresh reloads the list.
 * Tapping a row moves the single check mark, and confirm returns the checked bean as "Data" with
 * RESULT_OK.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.InStorageTypeAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.InStorageTypeBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InStorageTypeActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    TextView tv_title;

    /**
     * The adapter gets this same list object, so clearing or adding here and then calling
     * notifyDataSetChanged updates the rows.
     */
    private List<InStorageTypeBean.ResultValueBean> items = new ArrayList<>();
    private InStorageTypeAdapter adapter;
    XListView list_view;

    //选择基本信息用参数
    private InStorageTypeBean.ResultValueBean selectedBean;
    /**
     * Sent as the type query parameter; it is 0 when the caller passes no "type" extra.
     */
    private int type;

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every row is unchecked before the tapped one is checked, so at most one item is
                // ever checked.
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setChecked(false);
                }
                // List positions run one ahead of items, so position 1 maps to items.get(0).
                items.get(position - 1).setChecked(true);
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void initData() {
        // Null when the caller passes no "selectBean"; then no row is checked after loading.
        selectedBean = (InStorageTypeBean.ResultValueBean) getIntent().getSerializableExtra("selectBean");
        type = getIntent().getIntExtra("type", 0);
        String title = getIntent().getStringExtra("title");
        tv_title.setText(title);
        loadList();
    }

    @Override
    public void initView() {
        // Only pull to refresh is enabled, since each request returns the whole list; onLoadMore
        // is left empty.
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        list_view.setXListViewListener(this);
        adapter = new InStorageTypeAdapter(InStorageTypeActivity.this, items);
        list_view.setAdapter(adapter);
    }


    @Override
    public void onRefresh() {
        loadList();
    }

    @Override
    public void onLoadMore() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.confirm_button:
                Intent intent = new Intent();
                // The first checked row replaces the bean passed in. If no row is checked, the
                // incoming bean is returned unchanged.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isChecked()) {
                        selectedBean = items.get(i);
                        break;
                    }
                }
                // Reached only when the caller passed no bean and no row is checked, so the screen
                // stays open with a toast.
                if (selectedBean == null) {
                    showToast("请选择类别");
                    return;
                }
                intent.putExtra("Data", selectedBean);
                setResult(RESULT_OK, intent);
                finish();
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_in_storage_type;
    }


    /**
     * @return void
     * @方法名称 loadList
     * @功能描述 加载网络请求数据
     */
    private void loadList() {
        //获取列表数据
        String url = ConstantValue.getStockActionUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&type=" + type;

        // onFinished hides the loading dialog, stops the refresh spinner and redraws the adapter,
        // so an emptied list is also shown on screen.
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                list_view.stopRefresh();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Cleared before parsing, so a failed or empty response leaves no old rows behind.
                items.clear();
                try {
                    JSONObject object = new JSONObject(result);
                    // Only ResultCode 0 is parsed into beans; any other code shows the empty view
                    // and hides the list.
                    if (object.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        InStorageTypeBean inStorageTypeBean = gson.fromJson(result, InStorageTypeBean.class);
                        List<InStorageTypeBean.ResultValueBean> resultValueBeans = inStorageTypeBean.getResultValue();
                        if (resultValueBeans.isEmpty()) {
                            showEmptyView();
                        } else {
                            items.addAll(resultValueBeans);
                            // Gson creates new, unchecked beans on every load, so the incoming
                            // selection has to be checked again after each refresh.
                            selectCurrent();
                        }
                    } else {
                        showEmptyView();
                        list_view.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showEmptyView();
                }
            }
        });
    }

    /**
     * 选中当前类别
     */
    private void selectCurrent() {
        if (selectedBean != null) {
            for (InStorageTypeBean.ResultValueBean bean : items) {
                // Compared by ID because the bean from the intent is never the same object as the
                // newly parsed ones.
                if (selectedBean.getID().equals(bean.getID())) {
                    bean.setChecked(true);
                }
            }
        }
    }

}
