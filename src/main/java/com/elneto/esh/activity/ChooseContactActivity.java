/*
 * Shows the contacts of one customer and returns the tapped contact to the calling screen.
 * initView reads the customer id, a dial code and an already selected contact from the intent, and
 * hands the last two to the adapter. Each onResume and each pull refresh call loadContacts, whose
 * success callback refills the shared contracts list in place and whose finish callback notifies
 * the adapter and stops the refresh header. A row tap marks that row, puts the contact under
 * "Data" with RESULT_OK and finishes, while the header's right button opens the contract-creation
 * screen for the same customer.
 */
package com.elneto.esh.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.ChooseConstractAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.domain.ContractsInfo;
import com.elneto.esh.domain.CustomerInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseContactActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {
    private XListView contactList;
    /**
     * Shared with the adapter built in initView, so it is only cleared and refilled in place,
     * never replaced; a new list object would not reach the adapter.
     */
    private List<ContractsInfo.ResultValueEntity> contracts = new ArrayList<>();
    private ChooseConstractAdapter adapter;
    /**
     * Public extra keys that callers use for the customer id, the dial code and the previously
     * selected contact; initView reads all three with these exact strings.
     */
    public static String contractFlagExtra = "contractFlag";
    public static String nationDialFlagExtra = "nationDialFlag";
    public static String contractItemFlagExtra = "contractItemFlag";
    private String customerId;
    private String nationDial;
    /**
     * Starts as the contact passed in by the caller (it may be null if the extra is absent) and is
     * overwritten by the tapped row just before the result is returned.
     */
    private ContractsInfo.ResultValueEntity selectedContract;
    private ProgressBar progressBar;
    private LinearLayout emptyLayout;
    private ImageView emptyImage;
    private TextView titleText;

    /**
     * Looks up views, so it must run after setContentView; the extras are read before the adapter
     * is built because its constructor takes selectedContract and its dial code is set right
     * after. Pull-to-load is off because the contacts come back in one unpaged request.
     */
    private void initView() {
        nationDial = getIntent().getStringExtra(nationDialFlagExtra);
        customerId = getIntent().getStringExtra(contractFlagExtra);
        selectedContract = (ContractsInfo.ResultValueEntity) getIntent().getParcelableExtra(contractItemFlagExtra);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_right).setOnClickListener(this);
        contactList = (XListView) findViewById(R.id.rl_content);
        contactList.setXListViewListener(this);
        emptyLayout = (LinearLayout) findViewById(R.id.layout_nodata);
        emptyImage = (ImageView) findViewById(R.id.node_data);
        titleText = (TextView) findViewById(R.id.tv_title);

        progressBar = (ProgressBar) findViewById(R.id.pb);
        contactList.setPullRefreshEnable(true);
        contactList.setPullLoadEnable(false);
        adapter = new ChooseConstractAdapter(this, contracts, selectedContract);
        adapter.setNationDial(nationDial);
        contactList.setAdapter(adapter);
    }

    /**
     * Overridden so every exit (back button, row tap, launchLogin) plays the right-slide animation
     * that mirrors the left-slide started in onCreate.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected void launchLogin() {
        //启动到登录页面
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
            // The new contract screen receives a customer object holding only the id and the dial
            // code.
            case R.id.tv_right:
                Intent intent = new Intent(this, CreateNewConstractsActivity.class);
                CustomerInfo.CustomerMessage customer = new CustomerInfo.CustomerMessage();
                customer.setID(customerId);
                //加号处理
                String dialCode = nationDial;
                // Adds a leading plus only when the code is non-empty and lacks one: "44" becomes
                // "+44", "+44" stays as it is, and null or "" is passed through unchanged.
                if (!TextUtils.isEmpty(dialCode) && !dialCode.startsWith("+")) {
                    dialCode = "+" + dialCode;
                }
                customer.setDial(dialCode);
                // The key is used exactly as spelled, so the receiving screen has to read the same
                // string.
                intent.putExtra("customerItemFalg", customer);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        setContentView(R.layout.activity_choose_contract);
        initView();
        // Registered after initView because it needs contactList to exist.
        setItemClickListener();

    }

    @Override
    public void onRefresh() {
        // The list is emptied before the request; if the request yields no valid data, the notify
        // in onFinished then shows an empty list instead of stale rows.
        contracts.clear();
        loadContacts(customerId);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and again on each return, for example after creating a contact on
        // CreateNewConstractsActivity, so the list reflects the server each time.
        loadContacts(customerId);
    }

    /**
     * customerId is appended to the query as it is; any ResultCode other than 0 switches to the
     * empty layout, while a null body or unparsable JSON leaves the views unchanged.
     */
    private void loadContacts(String customerId) {
        String getContactUrl = "http://api.aftersales.example/newapi/Customer/GetContacts?customerId=" + customerId;
        LogUtils.log("ChooseCustomerActivity", "获取联系人url：" + getContactUrl);
        contactList.setVisibility(View.VISIBLE);
        HttpRequestUtils.httpGet(getContactUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
                // The adapter is notified only here, not in onSuccess, so rows added there appear
                // once this callback runs.
                adapter.notifyDataSetChanged();
                finishRefresh();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("ChooseCustomerActivity", "获取联系人result：" + result);

                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            // The body is parsed twice: first as a JSONObject just to read
                            // ResultCode, then with Gson into the full model.
                            ContractsInfo contractsInfo = new Gson().fromJson(result, ContractsInfo.class);
                            List<ContractsInfo.ResultValueEntity> resultValue = contractsInfo.getResultValue();
                            // Cleared again here because an onResume load does not clear first, so
                            // results replace the list rather than being appended to it.
                            contracts.clear();
                            contracts.addAll(resultValue);
                            contactList.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);

                            return;
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                            contactList.setVisibility(View.GONE);
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void setItemClickListener() {
        contactList.setOnItemClickListener((parent, view, position, id) -> {
            // The listener's position is one greater than the index into contracts: position 1
            // selects contracts.get(0), and position 0 or any position past the last row is
            // ignored.
            if (position - 1 < 0 || position - 1 >= contracts.size()) {
                return;
            }
            if (adapter != null) {
                // Clearing all marks before setting one keeps a single checked row.
                adapter.clearChecked();
                adapter.getCheckedMap().put(position - 1, true);
                adapter.notifyDataSetChanged();
            }
            selectedContract = contracts.get(position - 1);
            Intent intent = new Intent();
            intent.putExtra("Data", selectedContract);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    /**
     * Stops both the refresh and the load-more indicators and sets the refresh-time label to fixed
     * text.
     */
    private void finishRefresh() {
        contactList.stopRefresh();
        contactList.stopLoadMore();
        contactList.setRefreshTime("刚刚");
    }
}
