/*
 * Shows a two-tab price list for the current user's service space and network. A tap on a tab sets
 * type to 1 or 2, shows the loading dialog and fetches that type's items over HTTP. The reply
 * replaces the contents of resultList, which the list adapter reads, and the empty view toggles
 * with the outcome. onFinished calls adapter.notifyDataSetChanged, so initView must create the
 * adapter before any request completes.
 */
package com.elneto.esh.activity.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.adapter.mine.ProductPayAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.mine.ProductPayBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.DeviceUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 产品定价明细
 */
public class ProductPayDetailActivity extends BaseAnnotationActivity {

    FixedIndicatorView indicator;
    TitleLayout tl;
    XListView list_view;
    private ProductPayAdapter adapter;
    /**
     * Tab labels that MyAdapter reads by position. Index 0 pairs with type 1 and index 1 with type
     * 2.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Starts at 1 so the first load, from initData, matches the first tab.
     */
    private int type = 1;
    /**
     * The same list instance is given to ProductPayAdapter. It is only cleared and refilled, never
     * reassigned, so the adapter always sees the current items.
     */
    private List<ProductPayBean.ResultValueBean> resultList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_pay_detail;
    }

    @Override
    public void addListneer() {
        indicator.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // first tab requests type 1, the other tab type 2
                if (position == 0) {
                    type = 1;
                } else {
                    type = 2;
                }
                // Every tap refetches, including a tap on the tab already selected.
                loadData();
                return false;
            }
        });
    }


    @Override
    public void initData() {
        loadData();
    }

    @Override
    public void initView() {

        tl.setCloseVisible(false);
        hideLoadingDialog();
        titles.add("服务空间");
        titles.add("增值产品");

        indicator.setAdapter(new MyAdapter(titles.size()));
        // The slide bar is 3dp tall, and the line below narrows it to 35dp.
        ColorBar bar = new ColorBar(getApplicationContext(), -1, DeviceUtils.dpToPx(this, 3.0f));
        bar.setWidth(DeviceUtils.dpToPx(this, 35.0f));

        indicator.setScrollBar(bar);

        int selsectcolor = getResources().getColor(R.color.white);
        int normalcolor = getResources().getColor(R.color.white_b3);
        OnTransitionTextListener listener = new OnTransitionTextListener();
        // The selected colour comes first, then the normal one. setSize takes the sizes in the
        // same order, 15.4 selected and 14 normal.
        listener.setColor(selsectcolor, normalcolor);
        listener.setSize(15.400001f, 14.0f);
        indicator.setOnTransitionListener(listener);

        // Both pull-refresh and load-more are off, so one request supplies the whole list for a
        // tab.
        list_view.setPullRefreshEnable(false);
        list_view.setPullLoadEnable(false);
        adapter = new ProductPayAdapter(this, resultList);
        list_view.setAdapter(adapter);
    }


    private void loadData() {
        showLoadingDialog();
        // The query is built by plain concatenation. The second tab, for example, sends "&type=2"
        // together with the stored user, space and network values.
        String getPriceSystemProductsUrl = ConstantValue.getPriceSystemProductsUrl + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() + "&type=" + type + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "";

        HttpRequestUtils.httpGet(getPriceSystemProductsUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Errors leave an empty list, and the adapter is refreshed afterwards in
                // onFinished.
                resultList.clear();
                showEmptyView();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Clears before parsing, so the other tab's items never stay visible when this
                // reply fails or carries a non-zero code.
                resultList.clear();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only ResultCode 0 fills the list. Any other code leaves it empty and shows
                    // the empty view.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        ProductPayBean productPayBean = new Gson().fromJson(result, ProductPayBean.class);

                        resultList.addAll(productPayBean.getResultValue());

                        if (resultList.isEmpty()) {
                            showEmptyView();
                        } else {
                            hideEmptyView();
                        }
                    } else {
                        showEmptyView();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    resultList.clear();
                    showEmptyView();
                }
            }
        });
    }


    /**
     * Supplies the tab views. The count is fixed when the adapter is built (2 here), and each
     * label is read from titles on every getView call.
     */
    private class MyAdapter extends Indicator.IndicatorAdapter {

        private final int count;

        public MyAdapter(int count) {
            this.count = count;
        }

        @Override
        public int getCount() {

            return count;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_product_pay_detail_title, parent, false);
            }
            // The cast requires the root of item_product_pay_detail_title to be a TextView.
            TextView textView = (TextView) convertView;
            textView.setText(titles.get(position));
            return textView;
        }
    }
}
