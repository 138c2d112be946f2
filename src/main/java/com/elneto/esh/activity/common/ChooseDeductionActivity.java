/*
 * Lets the user pick deduction services for a work order and hands the picks back to the calling
 * screen. initData reads the fee items, the earlier picks and the work order id from the intent,
 * then posts them as JSON. A successful reply replaces the list rows, and each earlier pick's
 * checked state and count is reapplied to the row with the same ID. Taps toggle a row in and out
 * of checkedItems by ID. The right title text returns the picks, and close opens MainActivity.
 * addListneer needs initView to have created the adapter first.
 */
package com.elneto.esh.activity.common;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.workorder.ChooseDeductionAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.ChooseDeductionBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseDeductionActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    XListView mListProductFile;
    private ChooseDeductionAdapter adapter;
    /**
     * Replaced by the intent extra in initData and sent unchanged in the request body.
     */
    private ArrayList<Parcelable> deductionFeeItems = new ArrayList<>();
    /**
     * Replaced wholesale by each successful reply; adapter positions index straight into it.
     */
    private List<ChooseDeductionBean.ResultValueBean> items = new ArrayList<>();
    TitleLayout tl;
    /**
     * Picks added by a tap share objects with items, but picks restored from the intent are
     * separate objects matched only by ID. That is why count changes are copied over by ID.
     */
    private ArrayList<ChooseDeductionBean.ResultValueBean> checkedItems = new ArrayList<>();
    private String workOrderId;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_deduction;
    }

    @Override
    public void initView() {
        // Closing starts MainActivity without finishing this screen or setting a result.
        tl.setCloseVisible(true).setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(ChooseDeductionActivity.this.mContext,MainActivity.class));
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                // With nothing picked, a toast is shown and the screen stays open.
                if (checkedItems.size() == 0) {
                    showToast("请选择抵扣服务");
                    return;
                }
                Intent intent = new Intent();
                // The ArrayList goes through the Serializable overload, matching how initData
                // reads "checkList" with getSerializableExtra.
                intent.putExtra("Data", checkedItems);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        adapter = new ChooseDeductionAdapter(this);
        mListProductFile.setAdapter(adapter);
        mListProductFile.setPullRefreshEnable(false);
        mListProductFile.setPullLoadEnable(false);
        mListProductFile.setXListViewListener(this);
    }

    @Override
    public void initData() {
        deductionFeeItems = getIntent().getParcelableArrayListExtra("DeductionFeeItems");
        checkedItems = (ArrayList<ChooseDeductionBean.ResultValueBean>) getIntent().getSerializableExtra("checkList");
        workOrderId = getIntent().getStringExtra("workOrderID");
        // Must run after the extras above are read, because the request body is built from them.
        loadDeductions();
    }

    @Override
    public void addListneer() {
        adapter.setOnViewClickListener(new ChooseDeductionAdapter.onViewClickListener() {
            @Override
            public void onItemClick(int positon) {
                if (checkedItems.size() == 0) {
                    items.get(positon).setIsChecked(true);
                    checkedItems.add(items.get(positon));
                    adapter.setData(items);
                } else {
                    // 已选中则取消选中，否则加入已选列表
                    for (int i = 0; i < checkedItems.size(); i++) {
                        // Example: picked IDs are [A, B]. Tapping row B matches at i=1, so B is
                        // unchecked and removed, and the method returns. Tapping row C finds no
                        // match, so the loop ends and C is added below.
                        if (items.get(positon).getID().equals(checkedItems.get(i).getID())) {
                            items.get(positon).setIsChecked(false);
                            checkedItems.remove(i);
                            adapter.setData(items);
                            return;
                        }
                    }
                    items.get(positon).setIsChecked(true);
                    checkedItems.add(items.get(positon));
                    adapter.setData(items);
                }
            }

            @Override
            public void onCountChanged(int position, int count) {
                // The row and its matching pick may be different objects, so both get the new
                // count.
                items.get(position).setCount(count);
                for (ChooseDeductionBean.ResultValueBean checkedItem : checkedItems) {
                    if (checkedItem.getID().equals(items.get(position).getID())) {
                        checkedItem.setCount(count);
                    }
                }
            }
        });
        mListProductFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * 查询可抵扣项
     */
    private void loadDeductions() {
        String url = ConstantValue.checkDeductionFeeItemUrl;
        Map<String, Object> params = new HashMap<>();
        // Gson turns these map keys into the JSON property names of the request body.
        params.put("workOrderID", workOrderId);
        params.put("DeductionFeeItems", deductionFeeItems);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        HttpRequestUtils.httpPostJson(url, json, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Closes the loading dialog once the request completes.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // A missing ResultCode throws a JSONException, which is caught below. Any
                    // nonzero code leaves the list as it was.
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        ChooseDeductionBean chooseDeductionBean = gson.fromJson(json, ChooseDeductionBean.class);
                        items = chooseDeductionBean.getResultValue();
                        if (items == null || items.isEmpty()) {
                            showEmptyView();
                            return;
                        }
                        hideEmptyView();
                        for (int i=0;i<items.size();i++) {
                            // A count of 0 becomes 1 while, say, 3 stays 3. This runs before
                            // markCheckedItems, so a restored pick's count still wins.
                            if (items.get(i).getCount()==0){
                                items.get(i).setCount(1);
                            }
                        }
                        markCheckedItems();
                        adapter.setData(items);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 根据已选列表恢复选中状态和数量
     */
    private void markCheckedItems() {
        // Every row is compared with every pick. Example: row A with default count 1 and a pick A
        // with count 4 becomes checked with count 4.
        for (ChooseDeductionBean.ResultValueBean item : items) {
            for (ChooseDeductionBean.ResultValueBean checkedItem : checkedItems) {
                if (item.getID().equals(checkedItem.getID())) {
                    item.setIsChecked(true);
                    item.setCount(checkedItem.getCount());
                }
            }
        }
    }
}
