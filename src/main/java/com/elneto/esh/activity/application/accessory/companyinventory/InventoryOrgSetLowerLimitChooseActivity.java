/*
 * Lets the user pick stock items of one warehouse, either products or accessories, and forwards
 * the picked items with the warehouse id to the screen that sets their lower limits. The warehouse
 * id and condition from the intent go into a paged GET request, and each successful response
 * refills or extends stockList. The adapter shows that list, and item clicks toggle a checked flag
 * that is mirrored in selectedList. Resuming or refreshing resets to page 1 and empties the
 * selection. Searching also reloads from page 1 with the typed key, and a BACK_ACTIVITY event on
 * EventBus closes the screen.
 */
package com.elneto.esh.activity.application.accessory.companyinventory;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.accessory.companyinventory.OrganizeInventoryChooseAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.OrganizeInventoryBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InventoryOrgSetLowerLimitChooseActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    @BindView(R.id.search_iew)
    SimpleSearchView search_iew;
    @BindView(R.id.xlist_view)
    XListView xlist_view;
    @BindView(R.id.tl)
    TitleLayout tl;
    /**
     * 仓库id
     */

    private String warehouseId;


    private String condition;
    private OrganizeInventoryChooseAdapter adapter;
    /**
     * Rows currently shown, accumulated across pages; item click handlers index into it with the
     * list position minus one.
     */
    private List<OrganizeInventoryBean.ResultValueBean.Bean> stockList = new ArrayList<>();
    private String searchKey = "";
    @BindView(R.id.btn)
    Button btn;
    /**
     * Items the user has checked; kept as an ArrayList because it is put whole into the intent
     * extra "list".
     */
    private ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> selectedList = new ArrayList<>();

    /**
     * 1-based page number sent with each request; page 1 replaces stockList, higher pages append
     * to it.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_org_set_lower_limit_choose;
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy so onMessageEvent receives events for the
        // activity's whole lifetime.
        EventBus.getDefault().register(this);
        warehouseId = getIntent().getStringExtra("warehouseid");
        condition = getIntent().getStringExtra("condition");
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
            }
        });
        adapter = new OrganizeInventoryChooseAdapter(this);
        xlist_view.setAdapter(adapter);
        xlist_view.setPullRefreshEnable(true);
        xlist_view.setPullLoadEnable(false);
        xlist_view.setXListViewListener(this);
    }

    @Override
    public void addListneer() {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty selection stops here with a toast, so the next screen always gets at
                // least one item.
                if (selectedList.size() == 0) {
                    showToast("您还没有选择要设置的备件");
                    return;
                }
                Intent intent = new Intent(getApplication(), InventoryOrgSetLowerLimitActivity.class);
                intent.putExtra("list", selectedList);
                intent.putExtra("warehouseid", warehouseId);
                startActivity(intent);


            }
        });
        search_iew.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                searchKey = s;
                searchData();
                return false;
            }
        });
        search_iew.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Uses the search view's current text rather than the callback argument as the search key.
        search_iew.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = search_iew.getQueryText();
                searchData();
                return false;
            }
        });
        // Clearing the query reloads page 1 with an empty key, which searchData would refuse, so
        // loadData is called directly.
        search_iew.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {

            @Override
            public void onDelete() {
                searchKey = "";
                pageIndex = 1;
                showLoadingDialog();
                loadData();
            }
        });

        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions run one ahead of stockList indices, so position 1 maps to
                // stockList.get(0).
                if (selectedList.size() == 0) {
                    stockList.get(position - 1).setChecked(true);
                    selectedList.add(stockList.get(position - 1));
                    adapter.setData(stockList);

                } else {
                    // Matches by accessory ID when the clicked row has typeInt 1 and by product ID
                    // otherwise; if clicked row 3 matches selectedList entry 0, that entry is
                    // removed, the row unchecked and the method returns.
                    for (int i = 0; i < selectedList.size(); i++) {
                        if (stockList.get(position - 1).getTypeInt() == 1) {
                            if (stockList.get(position - 1).getAccessory().getID().equals(selectedList.get(i).getAccessory().getID())) {
                                stockList.get(position - 1).setChecked(false);
                                selectedList.remove(i);
                                adapter.setData(stockList);
                                return;
                            }
                        } else {
                            if (stockList.get(position - 1).getProduct().getID().equals(selectedList.get(i).getProduct().getID())) {
                                stockList.get(position - 1).setChecked(false);
                                selectedList.remove(i);
                                adapter.setData(stockList);
                                return;
                            }
                        }

                    }
                    // Reached only when no selected item matched the clicked row, so the row is
                    // added as a new selection.
                    stockList.get(position - 1).setChecked(true);
                    selectedList.add(stockList.get(position - 1));
                    adapter.setData(stockList);

                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        // Clearing the selection on refresh keeps it consistent with the freshly loaded page,
        // whose beans start unchecked.
        selectedList.clear();
        loadData();
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request, so after page 1 the next pull asks for
        // pageIndex 2 and its rows are appended.
        pageIndex++;
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getMessage().equals("BACK_ACTIVITY")) {
            finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen returns to the front, including coming back from the
        // lower-limit screen, so earlier picks are dropped and page 1 is reloaded.
        pageIndex = 1;
        selectedList.clear();
        showLoadingDialog();
        loadData();
    }

    private void loadData() {
        // Only searchKey is percent-encoded with Uri.encode; the page size is fixed at 20 rows per
        // request.
        HttpRequestUtils.httpGet(ConstantValue.getOrgStockUrl + getPreferences().getServiceSpaceId() + "&serviceNetWorkId=" + getPreferences().getServiceNetworkId() + "&warehouseid=" + warehouseId + "&searchkey=" + Uri.encode(searchKey) + "&condition=" + condition + "&pageIndex=" + pageIndex + "&pageSize=20", new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Cleared only when the first page arrives, so the old rows stay on screen until
                // the reply comes.
                if (pageIndex == 1) {
                    stockList.clear();
                }

                OrganizeInventoryBean bean = new Gson().fromJson(result, OrganizeInventoryBean.class);
                List<OrganizeInventoryBean.ResultValueBean.Bean> productStockList = bean.getResultValue().getProductStock();
                List<OrganizeInventoryBean.ResultValueBean.Bean> accessoryStockList = bean.getResultValue().getAccessoryStock();
                // The result's type picks which list is used, 2 for products and 1 for
                // accessories; each bean is tagged with that value so the item click knows which
                // ID to compare.
                if (productStockList != null && bean.getResultValue().getType() == 2) {
                    for (int i = 0; i < productStockList.size(); i++) {
                        productStockList.get(i).setTypeInt(2);
                    }
                    stockList.addAll(productStockList);
                }
                if (accessoryStockList != null && bean.getResultValue().getType() == 1) {
                    for (int i = 0; i < accessoryStockList.size(); i++) {
                        accessoryStockList.get(i).setTypeInt(1);
                    }
                    stockList.addAll(accessoryStockList);

                }
                // An empty result hides the list behind the empty view and turns off load-more, so
                // no further page is requested.
                if (stockList == null || stockList.size() == 0) {
                    showEmptyView();
                    xlist_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    xlist_view.setPullLoadEnable(true);
                }
                // A result code of -1 on a later page means nothing more came back; on page 1 the
                // empty view covers that case instead.
                if (pageIndex != 1) {
                    if (bean.getResultCode() == -1) {
                        showToast(R.string.no_more_data);
                    }
                }
                adapter.setDisplayMode(bean.getResultValue().getStockType());
                adapter.setData(stockList);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                xlist_view.stopRefresh();
                xlist_view.stopLoadMore();
            }
        });
    }

    private void searchData() {
        // An empty key only shows a toast and sends no request.
        if (TextUtils.isEmpty(searchKey)) {
            Toast.makeText(this.mContext, this.mContext.getString(R.string.please_input_search_key), Toast.LENGTH_SHORT).show();
        } else {
            hideKeyboard3();

            pageIndex = 1;
            showLoadingDialog();
            loadData();
        }
    }


    /**
     * 隐藏软键盘
     */
    private void hideKeyboard3() {
        if (mContext != null) {
            // 隐藏键盘
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
            // Uses the window token of the search input field, since that is the view holding the
            // keyboard.
            imm.hideSoftInputFromWindow(search_iew.getEdit_searchInput().getWindowToken(), 0);
        }
    }
}
