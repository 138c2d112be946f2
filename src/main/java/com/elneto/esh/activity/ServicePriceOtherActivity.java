/*
 * Lets the user pick extra fee items from a server list, optionally filtered by a search key, and
 * returns the checked ones to the caller. initData seeds selectedItems from the intent and marks
 * them checked, binds the adapter to the shared items list, then starts an unfiltered load. Every
 * loadItems call takes a new generation number, so only the newest response appends rows, and
 * onFinished re-marks selected rows by ID before redrawing. Row taps flip a row's checked flag and
 * add or remove it in selectedItems by ID. The top-right button returns the checked selections.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.ServiceItemsAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.OtherServiceItem;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONObject;

public class ServicePriceOtherActivity extends BaseAnnotationActivity implements View.OnClickListener, XListView.IXListViewListener {
    private XListView listView;
    private SimpleSearchView searchView;
    private ProgressBar progressBar;
    private ImageView emptyImage;
    private Preferences preferences;
    private String serviceItemsId;
    /**
     * Choices made so far, matched to list rows by getID rather than by object identity, since
     * these objects arrive parcelled from the intent and differ from the rows built from each
     * response; may hold items not in the current list.
     */
    private ArrayList<OtherServiceItem.ServiceItem> selectedItems;
    private ServiceItemsAdapter adapter;
    /**
     * The same list object is handed to the adapter, so it is mutated in place and followed by
     * notifyDataSetChanged; loadItems only appends, so every caller clears it first.
     */
    private ArrayList<OtherServiceItem.ServiceItem> items = new ArrayList<OtherServiceItem.ServiceItem>();
    /**
     * An empty key means no filter; the field keeps the last query so pull-to-refresh reloads the
     * same results.
     */
    private String searchKey = "";
    /**
     * Incremented on every loadItems call. A response whose number no longer matches is ignored.
     */
    private int loadGeneration;

    @Override
    protected int getLayoutId() {
        return R.layout.service_price_other_activity;
    }

    @Override
    public void initView() {
        preferences = new Preferences(this);
        searchView = findViewById(R.id.search_view);
        listView = findViewById(R.id.list_service_items);
        emptyImage = findViewById(R.id.empty_image);
        progressBar = findViewById(R.id.progressBar);
        listView.setPullRefreshEnable(true);
        // Results arrive in one response, so load-more stays off and onLoadMore does nothing.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.top_right).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The caller must supply this extra, because size() is called on it directly; marking each
        // entry checked lets the top-right button return them even if they never appear in a
        // loaded list.
        selectedItems = getIntent().getParcelableArrayListExtra("serviceItemsFlag");
        if (selectedItems.size() > 0) {
            for (OtherServiceItem.ServiceItem serviceItem : selectedItems) {
                serviceItem.setChecked(true);
            }
        }
        serviceItemsId = getIntent().getStringExtra("serviceItemsIdFlag");
        adapter = new ServiceItemsAdapter(this, items);
        listView.setAdapter(adapter);
        // The first load uses the empty key, which asks for the unfiltered list.
        loadItems(searchKey);
    }

    @Override
    public void addListneer() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is one higher than the index into items, so tapping the
                // first data row (position 1) toggles items[0].
                items.get(position - 1).setChecked(!items.get(position - 1).isChecked());
                OtherServiceItem.ServiceItem item = items.get(position - 1);
                // Keeps selectedItems in step with the new flag: a newly checked row is added
                // once, and an unchecked row has its entries with the same ID removed.
                if (!isSelected(item)) {
                    if (item.isChecked()) {
                        selectedItems.add(item);
                    }
                } else {
                    if (!item.isChecked()) {
                        for (int i = 0; i < selectedItems.size(); i++) {
                            OtherServiceItem.ServiceItem temp = selectedItems.get(i);
                            if (temp.getID().equals(item.getID())) {
                                selectedItems.remove(temp);
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                search(searchKey);
                return false;
            }
        });
        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Clearing the query resets to the unfiltered list; search() cannot do this
                // because it rejects an empty key.
                searchKey = "";
                items.clear();
                loadItems(searchKey);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.top_right: {
                ArrayList<OtherServiceItem.ServiceItem> data = new ArrayList<>();
                // Only entries still checked are returned, so rows unticked in this screen are
                // left out.
                for (OtherServiceItem.ServiceItem serviceItem : selectedItems) {
                    if (serviceItem.isChecked()) {
                        data.add(serviceItem);
                    }
                }
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("Data", data);
                setResult(RESULT_OK, intent);
                finish();
                break;
            }
            case R.id.tv_search:
                // The search button reads the text field directly, while the keyboard submit path
                // receives the query as an argument.
                searchKey = searchView.getQueryText();
                search(searchKey);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh reuses the stored key; the clear is needed because loadItems appends.
        items.clear();
        loadItems(searchKey);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /***
     * 搜索
     */
    private void search(String searchKey) {
        // An empty key only shows a toast and sends no request, so the current list stays as it
        // is.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(getString(R.string.please_input_search_key));
        } else {
            hideKeyboard();
            items.clear();
            loadItems(searchKey);
        }
    }

    /***
     * 根据搜索关键字加载列表
     */
    private void loadItems(String searchKey) {
        // The search key is URL-encoded, while the service space ID from preferences is
        // concatenated as stored.
        String url = "http://app.workorders.example/api/WorkOrder/GetOtherFeeItemsByKey?serviceSpaceId="
                + preferences.getStringValue("ServiceSpaceID") + "&searchKey=" + encodeQueryValue(searchKey);
        // Example: searching "a" and then "ab" gives generations 1 and 2; if the "a" reply arrives
        // last, loadGeneration is already 2, so onSuccess drops it.
        final int generation = ++loadGeneration;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after each request completes, with no generation check. markSelected sets
                // the checked flags first so they are already in place when the items reach the
                // adapter's initCheckedStates.
                progressBar.setVisibility(View.GONE);
                listView.stopRefresh();
                markSelected(selectedItems);
                adapter.initCheckedStates(items);
                adapter.notifyDataSetChanged();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (generation != loadGeneration) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(result);
                    int resultCode = object.getInt("ResultCode");
                    // ResultCode 0 means success and the body is parsed again with Gson into rows;
                    // any other code shows the empty image and the server's ErrorMsg.
                    if (resultCode == 0) {
                        OtherServiceItem otherServiceItem = new Gson().fromJson(result, OtherServiceItem.class);
                        ArrayList<OtherServiceItem.ServiceItem> current = otherServiceItem.getResultValue();
                        items.addAll(current);
                        emptyImage.setVisibility(View.GONE);
                    } else {
                        emptyImage.setVisibility(View.VISIBLE);
                        Toast.makeText(ServicePriceOtherActivity.this, object.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Parse errors are only logged, so the list stays as it was, already cleared
                    // by the caller.
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Null passes through unchanged; otherwise the value is form-encoded in UTF-8, e.g. "a b&c"
     * becomes "a+b%26c". UTF-8 support is required of every Java platform, so the checked
     * exception is only rethrown unchecked.
     */
    private static String encodeQueryValue(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /***
     * 判断该服务项目实体是否已经存在于选中集合中
     * @param serviceItem 每一个OtherServiceItem.ServiceItem实体对象
     * @return boolean
     */
    private boolean isSelected(OtherServiceItem.ServiceItem serviceItem) {
        // A linear scan by ID; an empty selection gives false.
        if (selectedItems.size() > 0) {
            for (int i = 0; i < selectedItems.size(); i++) {
                OtherServiceItem.ServiceItem item = selectedItems.get(i);
                if (item.getID().equals(serviceItem.getID())) {
                    return true;
                }
            }
        }
        return false;
    }


    /***
     * 隐藏软件盘
     */
    private void hideKeyboard() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(searchView.getEdit_searchInput().getWindowToken(), 0);
    }

    /**
     * 标注已经被选的项目
     */
    private void markSelected(ArrayList<OtherServiceItem.ServiceItem> selected) {
        // Compares every row with every selected entry by ID; it only sets flags to true and never
        // clears one.
        for (OtherServiceItem.ServiceItem total : items) {
            for (OtherServiceItem.ServiceItem have : selected) {
                if (total.getID().equals(have.getID())) {
                    total.setChecked(true);
                }
            }
        }
    }

}
