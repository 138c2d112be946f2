/*
 * Lists a customer's contracts and returns the one the user taps. The customer id, a dial code and
 * any preselected contract come in through the intent. They feed the adapter and the contacts
 * request, which runs on every onResume and on pull-to-refresh and hands its response to a
 * ContactsCallback. Tapping a row marks it in the adapter, puts the contract in the result under
 * "Data" and finishes. The add button opens contract creation with the customer id and a dial code
 * prefixed with "+".
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.ContractAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.domain.ContractsInfo;
import com.elneto.esh.domain.CustomerInfo;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择合同
 */
public class ChooseContractActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {
    /**
     * These are the intent keys callers use to pass the customer id, the preselected contract and
     * the dial code.
     */
    public static String EXTRA_CONTRACT_FLAG = "contractFlag";
    public static String EXTRA_CONTRACT_ITEM_FLAG = "contractItemFlag";
    public static String EXTRA_NATION_DIAL_FLAG = "nationDialFlag";
    XListView listView;
    ContractAdapter adapter;
    /**
     * The same list object is passed to the adapter and indexed by the item click handler;
     * onRefresh clears it before each reload.
     */
    List<ContractsInfo.ResultValueEntity> contractList = new ArrayList<>();
    ProgressBar progressBar;
    LinearLayout llContainer;
    private ImageView ivEmpty;
    private String nationDial;
    private TextView tvRight;
    private String customerId;
    private ContractsInfo.ResultValueEntity selectedContract;

    private void initView() {
        nationDial = getIntent().getStringExtra(EXTRA_NATION_DIAL_FLAG);
        customerId = getIntent().getStringExtra(EXTRA_CONTRACT_FLAG);
        // The preselected contract is null when the caller passed none.
        selectedContract = getIntent().getParcelableExtra(EXTRA_CONTRACT_ITEM_FLAG);

        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_addContracts).setOnClickListener(this);
        listView = (XListView) findViewById(R.id.lv_contacts);
        listView.setXListViewListener(this);
        llContainer = (LinearLayout) findViewById(R.id.ll_container);
        ivEmpty = (ImageView) findViewById(R.id.iv_empty);
        tvRight = (TextView) findViewById(R.id.tv_right);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Only pull-to-refresh is enabled, which is why onLoadMore does nothing.
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);

        adapter = new ContractAdapter(this, contractList, selectedContract);
        adapter.setNationDial(nationDial);
        listView.setAdapter(adapter);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.push_right_in_two, R.anim.push_right_out_two);
    }

    @Override
    protected void launchLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_addContracts:
                //创建合同
                Intent addContact = new Intent(this, CreateNewConstractsActivity.class);
                CustomerInfo.CustomerMessage addCustomerMessage = new CustomerInfo.CustomerMessage();
                addCustomerMessage.setID(customerId);
                // The dial code gets a "+" only when it is non-empty and lacks one. For example,
                // "86" becomes "+86", "+86" stays as is, and null or "" passes through unchanged.
                addCustomerMessage.setDial(!TextUtils.isEmpty(nationDial) && !nationDial.startsWith("+") ? "+" + nationDial : nationDial);
                // The extra key is spelled "customerItemFalg" and must match exactly what the
                // receiving screen reads.
                addContact.putExtra("customerItemFalg", addCustomerMessage);
                startActivity(addContact);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        setContentView(R.layout.activity_choose_contact);
        initView();
        // Must run after initView, because it attaches the listener to listView, which initView
        // assigns.
        setItemClickListener();
    }

    @Override
    public void onRefresh() {
        // The list is emptied before reloading so the new results do not append to the old ones.
        contractList.clear();
        loadContacts(customerId);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes back, including after returning from contract
        // creation and on first start after onCreate.
        loadContacts(customerId);
    }

    /**
     * 加载联系人
     */
    private void loadContacts(String customerId) {
        String url = "http://203.0.113.10:8081/newapi/Customer/GetContacts?customerId=" + customerId;
        LogUtils.log("ChooseCustomerActivity", "获取联系人url：" + url);
        // The list is made visible before the request starts.
        listView.setVisibility(View.VISIBLE);
        HttpRequestUtils.get(url, new ContactsCallback(this));
    }

    /**
     * 选择合同点击事件
     */
    private void setItemClickListener() {
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (adapter != null) {
                adapter.clearSelection();
                // The click position is one higher than the list index, so the code subtracts one
                // from it for both the checked map and the list. For example, position 1 selects
                // contractList index 0.
                adapter.getCheckedMap().put(position - 1, true);
                adapter.notifyDataSetChanged();
            }
            selectedContract = contractList.get(position - 1);
            Intent intent = new Intent();
            intent.putExtra("Data", selectedContract);
            // The caller receives RESULT_OK and the chosen contract under the key "Data".
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    /**
     * Ends both the refresh and load-more states and sets the refresh-time label to "刚刚". It is
     * package-private so code in the same package can call it.
     */
    final void stopRefresh() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime("刚刚");
    }
}
