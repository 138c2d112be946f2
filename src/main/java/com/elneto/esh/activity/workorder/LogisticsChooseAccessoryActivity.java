/*
 * Lists the accessories available for one work order, optionally filtered by a search key, and
 * lets the user tick several of them to return. initData seeds the selection from the intent and
 * calls loadAccessories. That method replaces the whole list on each successful response instead
 * of paging. After each request, syncCheckedState re-ticks rows whose ID is in selectedAccessories
 * before the adapter receives the list. Row taps toggle membership in selectedAccessories, and the
 * confirm view returns only the entries still flagged as checked.
 */
package com.elneto.esh.activity.workorder;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.workorder.LogisticsChooseAccessoryAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.AccessoryItemDetail;
import com.elneto.esh.domain.AccessorySearchBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LogisticsChooseAccessoryActivity extends BaseAnnotationActivity {

    ListView mListView;
    SimpleSearchView mSimpleSearchView;
    ImageView mImgNodata;
    private LogisticsChooseAccessoryAdapter adapter;
    private String workOrderId;
    /**
     * Holds only the rows of the latest successful response, because it is cleared at the start of
     * each one.
     */
    private List<AccessoryItemDetail> accessories = new ArrayList<>();
    private String searchKey = "";
    /**
     * The working selection. Rows are matched against it by ID, so picks survive a reload.
     */
    private List<AccessoryItemDetail> selectedAccessories = new ArrayList<>();
    private List<AccessoryItemDetail> checkedFromIntent = new ArrayList<>();
    /**
     * The output list for confirm. It is rebuilt from selectedAccessories on every confirm tap, so
     * repeated taps do not duplicate entries.
     */
    private ArrayList<AccessoryItemDetail> checkedAccessories = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_choose_accessory;
    }

    @Override
    public void initData() {
        workOrderId = getIntent().getStringExtra("workOrderIdFlag");
        // Accessories the caller already chose are marked checked and seeded into the selection. A
        // missing extra leaves the selection empty.
        checkedFromIntent = getIntent().getParcelableArrayListExtra("checkedAccessoryFlag");
        if (checkedFromIntent != null) {
            for (AccessoryItemDetail detail : checkedFromIntent) {
                detail.setChecked(true);
            }
            selectedAccessories.addAll(checkedFromIntent);
        }
        loadAccessories(searchKey);
    }

    @Override
    public void initView() {
        adapter = new LogisticsChooseAccessoryAdapter(this);
        mListView.setAdapter(adapter);
    }

    @Override
    public void addListneer() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // 点击item 选中未选中
                if (selectedAccessories.size() == 0) {
                    // Here i indexes accessories directly, with no offset.
                    accessories.get(i).setChecked(true);
                    selectedAccessories.add(accessories.get(i));
                    adapter.notifyDataSetChanged();
                } else {
                    // A row whose ID is already selected is unticked, that entry is removed, and
                    // the handler returns. Otherwise the row is ticked and added. For example,
                    // with selection [X], tapping X matches at j = 0, and the selection becomes
                    // empty.
                    for (int j = 0; j < selectedAccessories.size(); j++) {
                        // 如果id 相等
                        if (accessories.get(i).getID().equals(selectedAccessories.get(j).getID())) {
                            accessories.get(i).setChecked(false);
                            selectedAccessories.remove(j);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                    accessories.get(i).setChecked(true);
                    selectedAccessories.add(accessories.get(i));
                    adapter.notifyDataSetChanged();

                }
            }
        });

        // 取消的监听

        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the search reloads with an empty key and hides the no-data image
                // immediately. The response later sets visibility again.
                searchKey = "";
                // 清空所有内容 重新加载
                loadAccessories(searchKey);
                mImgNodata.setVisibility(View.GONE);
            }
        });
        // 确认查询的标签
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // The key is read from the view's text. An empty key only shows a hint and does
                // not reload.
                searchKey = mSimpleSearchView.getQueryText();
                // 判断不为空
                if (TextUtils.isEmpty(searchKey)) {
                    showToast("请输入配件编码/配件名称");
                } else {
                    loadAccessories(searchKey);
                }

                return false;
            }
        });
    }

    /**
     * 获取配件
     */
    private void loadAccessories(String searchKey) {
        // The work order id is appended straight after the base URL, followed by the URL-encoded
        // key.
        String api = ConstantValue.getAccessoryByBomsUrl + workOrderId + "&searchKey=" + Uri.encode(searchKey);
        showLoadingDialog();
        HttpRequestUtils.httpGet(api, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Each successful response replaces the list rather than appending to it.
                accessories.clear();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only a zero ResultCode with a non-null value shows the list, even if that
                    // list is empty. A null value, a non-zero code or a parse failure shows the
                    // no-data image instead.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        AccessorySearchBean bean = new Gson().fromJson(result, AccessorySearchBean.class);
                        List<AccessoryItemDetail> resultValue = bean.getResultValue();
                        if (resultValue != null) {
                            accessories.addAll(resultValue);
                            mImgNodata.setVisibility(View.GONE);
                            mListView.setVisibility(View.VISIBLE);
                        } else {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mListView.setVisibility(View.GONE);
                        }
                    } else {
                        mImgNodata.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mImgNodata.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Ticks are re-applied before the adapter receives the list, so rows already in
                // the selection appear ticked.
                syncCheckedState(selectedAccessories);
                adapter.setItems(accessories);
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

        });
    }

    /**
     * Compares by ID against the list passed in, which is selectedAccessories here, and only sets
     * ticks. It does not touch the adapter, so onFinished passes the list to the adapter
     * afterwards.
     */
    private void syncCheckedState(List<AccessoryItemDetail> checkedAccessories) {
        for (AccessoryItemDetail product : accessories) {
            for (AccessoryItemDetail checkedProduct : checkedAccessories) {
                if (product.getID().equals(checkedProduct.getID())) {
                    product.setChecked(true);
                }
            }
        }
    }

    /**
     * Confirm copies the selected entries still flagged checked into checkedAccessories. If there
     * are none it shows a toast; otherwise it returns them under "Data" with RESULT_OK. The
     * id_province view just finishes.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_operationNameTag:
                checkedAccessories.clear();
                for (AccessoryItemDetail detail : selectedAccessories) {
                    if (detail.isChecked()) {
                        checkedAccessories.add(detail);
                    }
                }
                if (checkedAccessories.size() == 0) {
                    showToast("请选择配件");
                    return;
                }
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("Data", checkedAccessories);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.id_province:
                finish();
                break;
        }
    }
}
