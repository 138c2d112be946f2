/*
 * Lets the user choose and order up to eight common helper apps. On start it fetches the saved
 * selection, then the full catalogue grouped by category, and marks catalogue entries whose key is
 * already selected. The catalogue fills grid_content, whose header holds a RecyclerView of the
 * selection, while list_view_left shows a "常用" entry plus one entry per category and follows the
 * list as it scrolls. Tapping a catalogue entry appends it to selectedItems; tapping a selected
 * one removes it and unchecks its key; a long-press drag reorders it; the title's right text posts
 * the list in its current order. selectedItems is the same list the RecyclerView adapter reads, so
 * every change is seen on both sides.
 */
package com.elneto.esh.activity.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.home.HelperListLeftAdapter;
import com.elneto.esh.adapter.home.HomePageHelperListEditAdapter2;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.domain.home.HelperItemNewBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工作助手编辑
 */
public class HomePageWorkHelperEdit2Activity extends BaseAnnotationActivity {



    @BindView(R.id.grid_content)
    ListView grid_content;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.list_view_left)
    ListView list_view_left;
    @BindView(R.id.tl)
    TitleLayout tl;
    /**
     * Not bound by Butter Knife: initView takes it from the inflated header, so initView must run
     * before initData uses it.
     */
    RecyclerView recyclerView;


    /**
     * Adapter for grid_content that shows every category in resultBeans; it is refreshed with
     * setData whenever a checked flag changes.
     */
    private HomePageHelperListEditAdapter2 editAdapter;

    /**
     * Catalogue from the second request, one bean per category, each holding its ValueBean
     * entries; checked flags on these entries drive the grid's display.
     */
    private List<HelperItemNewBean.ResultValueBean> resultBeans = new ArrayList<>();
    /**
     * Current selection in display and save order. It holds the catalogue's own ValueBean objects
     * when added by tap. It is shared by reference with helperAdapter.items, and onGridItemClick
     * caps it at 8.
     */
    private List<HelperItemNewBean.ResultValueBean.ValueBean> selectedItems = new ArrayList<>();
    private HelperEditAdapter<HelperItemNewBean.ResultValueBean.ValueBean> helperAdapter; //已选列表RecyclerView的适配器
    private HelperListLeftAdapter leftAdapter;  //左侧listview适配器
    private List<CeShiBean> leftItems = new ArrayList<>(); //左侧listview 的集合对象
    //是否滚动右侧listView
    private boolean isScrolling = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_page_work_helper_edit2;
    }

    /**
     * Enables long-press drag reordering of the selected list; swipe is disabled because onSwiped
     * receives no swipe flags.
     */
    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {


        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

            int dragFlags = 0;

            // GridLayoutManager extends LinearLayoutManager, so it must be tested first or grids
            // would only get vertical drag. The RecyclerView here uses a LinearLayoutManager, so
            // only UP and DOWN apply.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
            } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            }

            // A swipe-flag argument of 0 means onSwiped is never triggered.
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            int from = source.getAdapterPosition();
            int to = target.getAdapterPosition();

            // Adjacent swaps shift the dragged item one slot at a time. For example, from=1 and
            // to=3 swaps (1,2) then (2,3), so the item at 1 ends at 3 and the items at 2 and 3
            // move up to 1 and 2. This matches what notifyItemMoved animates.
            if (from < to) {
                for (int i = from; i < to; i++) {
                    Collections.swap(selectedItems, i, i + 1);
                }
            } else {
                for (int i = from; i > to; i--) {
                    Collections.swap(selectedItems, i, i - 1);
                }
            }



            // Only the moved rows are notified here; the click listeners on the other rows still
            // hold their old positions until clearView rebinds everything.
            helperAdapter.notifyItemMoved(from, to);


            // Returning true tells ItemTouchHelper the move was applied, so it keeps tracking the
            // new position during the drag.
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }


        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Runs when the drag ends. Background colour 0 is transparent, undoing the highlight
            // state.
            super.clearView(recyclerView, viewHolder);
            //恢复当前拖拽的item状态
            viewHolder.itemView.setBackgroundColor(0);
            // A full rebind is needed because onBindViewHolder captures position in its click
            // listeners. After a drag those captured positions no longer match selectedItems, and
            // a remove tap would act on the wrong row.
            helperAdapter.notifyDataSetChanged();
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Any non-idle state means a drag has just started; the phone vibrates for 70 ms as
            // feedback.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                //获取系统震动服务
                Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);//震动70毫秒
                vib.vibrate(70);
                viewHolder.itemView.setBackgroundColor(0);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }


    });

    @Override
    public void addListneer() {


        //左侧ListView点击事件
        list_view_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Single-choice highlight: clear every entry, then check the tapped one.
                for (int i = 0; i < leftItems.size(); i++) {
                    leftItems.get(i).setChecked(false);
                }
                leftItems.get(position).setChecked(true);

                leftAdapter.notifyDataSetChanged();
                // The tapped index is passed straight to grid_content. Position 0 there is the
                // header with the selected apps, which lines up with the "常用" entry at index 0 of
                // leftItems.
                grid_content.setSelection(position);
            }
        });


        //右侧listview滚动事件
        grid_content.setOnScrollListener(new XListView.OnXScrollListener() {
            @Override
            public void onXScrolling(View view) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int
                    visibleItemCount, int totalItemCount) {
                // isScrolling is true only during a touch scroll or a fling. Programmatic
                // setSelection from a left tap does not change it, so the highlight the user
                // tapped is not overwritten.
                if (isScrolling) {
                    if (leftItems.isEmpty()) {
                        return;
                    }
                    for (int i = 0; i < leftItems.size(); i++) {
                        leftItems.get(i).setChecked(false);
                    }

                    // firstVisibleItem counts the header as 0, matching "常用" at index 0 of
                    // leftItems. Later positions map to the category entries added after it in
                    // loadLeftItems.
                    leftItems.get(firstVisibleItem).setChecked(true);
                    leftAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any state other than these three leaves isScrolling as it was.
                switch (scrollState) {


                    case SCROLL_STATE_IDLE:
                        // 当屏幕停止滚动时
                        isScrolling = false;
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        isScrolling = true;
                        break;
                    case SCROLL_STATE_FLING:
                        isScrolling = true;
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // Uses selectedItems by reference, so loadSelectedItems can fill the list first and later
        // only notify.
        helperAdapter = new HelperEditAdapter<>(this, selectedItems);
        recyclerView.setAdapter(helperAdapter);
        // Attaching the touch helper is what turns on long-press drag for the selected list.
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // Starts the request chain: the saved selection first, then the catalogue inside its
        // success branch.
        loadSelectedItems();
    }

    @Override
    public void initView() {

        // The loading dialog shown here is hidden in saveSelection's onFinished, on success and on
        // failure alike.
        tl.setBackVisible(false)//设置左边是否可见
                .setRightTextVisible(true)//设置右边文字是否可见
                .setOnRightTextListener(new TitleLayout.OnRightTextListener() {
                    @Override
                    public void onRightTextClick() {
                        //保存
                        showLoadingDialog();
                        saveSelection();
                    }
                });
        // The selected-apps RecyclerView lives in a header of grid_content, so both scroll as one
        // list and the header takes position 0.
        View header = getLayoutInflater().inflate(R.layout.item_header_gridview2, null);
        grid_content.addHeaderView(header);
        recyclerView = header.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });


        editAdapter = new HomePageHelperListEditAdapter2(mContext);
        editAdapter.setOnClickListener(new HomePageHelperListEditAdapter2.OnClickListener() {

            @Override
            public void onGridItemClick(int position, int childPosition) {

                // Only unchecked entries are added, so tapping an app already selected does
                // nothing and no key is added twice this way. With 8 already selected, a new tap
                // only shows the toast.
                if (!resultBeans.get(position).getValue().get(childPosition).isChecked()) {
                    if (selectedItems.size() >= 8) {
                        showToast("最多添加8个");
                        return;
                    }
                    addSelectedItem(position, childPosition);
                }
            }

        });
        grid_content.setAdapter(editAdapter);



        leftAdapter = new HelperListLeftAdapter(mContext, leftItems);
        list_view_left.setAdapter(leftAdapter);


    }

    /**
     * 加载已选的
     */
    private void loadSelectedItems() {

        // The query string is built by appending the service space id and user id to the base URL.
        HttpRequestUtils.httpGet(ConstantValue.getCommonApplicationsUrl + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Any non-zero ResultCode skips the update, and the left list and catalogue
                    // are then never requested. A JSON parse failure is only printed.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        //选择
                        selectedItems.clear();
                        // The first result group is treated as the saved selection; ll is shown
                        // when it has no entries.
                        List<HelperItemNewBean.ResultValueBean> resultValue = new Gson().fromJson(result, HelperItemNewBean.class).getResultValue();
                        if (resultValue.get(0).getValue().size() == 0) {
                            ll.setVisibility(View.VISIBLE);
                        } else {
                            ll.setVisibility(View.GONE);
                        }
                        selectedItems.addAll(resultValue.get(0).getValue());
                        // The catalogue is fetched only after the selection is in place, because
                        // loadLeftItems marks catalogue entries by matching keys against
                        // selectedItems.
                        loadLeftItems();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs whether or not the request succeeded, so the header list always redraws
                // from selectedItems.
                helperAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 加载全部应用及左侧分类
     */
    private void loadLeftItems() {
        // type=1 is sent with the same service space and user id as the selection request.
        HttpRequestUtils.httpGet(ConstantValue.getApplicationViewUrl + getPreferences().getServiceSpaceId() + "&type=1&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result1) {
                super.onSuccess(result1);
                try {
                    JSONObject jsonObject = new JSONObject(result1);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        // Both lists are cleared before refilling, so a repeated load replaces the
                        // data instead of appending to it.
                        resultBeans.clear();
                        leftItems.clear();
                        List<HelperItemNewBean.ResultValueBean> resultValue = new Gson().fromJson(result1, HelperItemNewBean.class).getResultValue();
                        resultBeans.addAll(resultValue);
                        // Marks every catalogue entry whose key is in selectedItems. This is a
                        // triple loop over categories, entries and selections, so an app listed
                        // under several categories is checked in each.
                        for (int i = 0; i < resultBeans.size(); i++) {
                            for (int j = 0; j < resultBeans.get(i).getValue().size(); j++) {
                                for (int k = 0; k < selectedItems.size(); k++) {
                                    if (resultBeans.get(i).getValue().get(j).getKey().equals(selectedItems.get(k).getKey())) {
                                        resultBeans.get(i).getValue().get(j).setChecked(true);
                                    }
                                }
                            }
                        }

                        // "常用" is added first and pre-checked, so the left list starts highlighted
                        // on the header entry, and category i lands at index i + 1.
                        CeShiBean ceShiBean = new CeShiBean();
                        ceShiBean.setName("常用");
                        ceShiBean.setChecked(true);
                        leftItems.add(ceShiBean);
                        for (int i = 0; i < resultBeans.size(); i++) {
                            CeShiBean itemBean = new CeShiBean();
                            itemBean.setName(resultBeans.get(i).getKey());
                            leftItems.add(itemBean);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The adapters are refreshed in onFinished, so a failed request still pushes
                // whatever resultBeans and leftItems hold, possibly empty.
                hideLoadingDialog();

                editAdapter.setData(resultBeans);
                leftAdapter.notifyDataSetChanged();
            }
        });
    }

    private void saveSelection() {

        String url = ConstantValue.setCommonApplicationsUrl;
        Map<String, Object> params = new HashMap<>();
        // selectedItems is serialised in its current order, so drag reordering is what the server
        // stores.
        params.put("ApplicationList", selectedItems);
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        params.put("UserID", getPreferences().getUserId());

        Gson gson = new Gson();


        HttpRequestUtils.httpPostJson(url, gson.toJson(params), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // On success the screen closes; otherwise the server's ErrorMsg is shown and
                    // the user can retry. Any exception, including a missing field, is only
                    // printed.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast("保存成功");
                        finish();

                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the dialog shown by the title click, whatever the outcome.
                hideLoadingDialog();
            }
        });
    }

    /**
     * 添加到已选
     */
    private void addSelectedItem(int position, int childPosition) {
        // The key is read first so that every entry sharing it, in any category, is checked, not
        // just the tapped one.
        String key = resultBeans.get(position).getValue().get(childPosition).getKey();
        for (HelperItemNewBean.ResultValueBean bean : resultBeans) {
            for (HelperItemNewBean.ResultValueBean.ValueBean item : bean.getValue()) {
                if (key.equals(item.getKey())) {
                    item.setChecked(true);
                }
            }
        }
        // Adds the catalogue's own object, so the grid entry and the selected entry are the same
        // instance.
        selectedItems.add(resultBeans.get(position).getValue().get(childPosition));
        helperAdapter.notifyDataSetChanged();
        // ll is hidden whenever the selection is non-empty; removeItem shows it again when the
        // selection empties.
        ll.setVisibility(View.GONE);
        editAdapter.setData(resultBeans);
    }

    /**
     * Unchecks every catalogue entry with this key, across all categories, so the app can be added
     * again from any of them.
     */
    private void clearItemChecked(String key) {
        for (int i = 0; i < resultBeans.size(); i++) {
            for (int j = 0; j < resultBeans.get(i).getValue().size(); j++) {
                if (key.equals(resultBeans.get(i).getValue().get(j).getKey())) {
                    resultBeans.get(i).getValue().get(j).setChecked(false);
                }
            }
        }
        editAdapter.setData(resultBeans);
    }

    // 已选应用的适配器,点击条目即从已选中移除
    class HelperEditAdapter<T> extends RecyclerView.Adapter<HelperEditAdapter<T>.ItemViewHolder> {


        private Context context;

        /**
         * Cast from the List<T> argument, so it is the very selectedItems list, not a copy;
         * removing here also removes from the activity's selection.
         */
        public List<HelperItemNewBean.ResultValueBean.ValueBean> items;

        public HelperEditAdapter(Context context, List<T> items) {
            this.context = context;
            this.items = (List<HelperItemNewBean.ResultValueBean.ValueBean>) items;
        }


        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_home_page_helper_item3, null));
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, @SuppressLint("RecyclerView") final int position) {

            // Title comes from the entry's value; the icon is picked by matching its key against
            // the list below.
            holder.titleView.setText(items.get(position).getValue());
            // Keys not listed below leave iconView unchanged.
            if ("HasBulletin".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.bydtonggao);
            } else if ("HasKnowledge".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.cwzhishiku);
            } else if ("HasStatemented".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.gzyetongji);
            } else if ("HasAccessory".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.gzyjiejianbiao);
            } else if ("HasEvaluate".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.gzyhuifangbiao);
            } else if ("HasCustomer".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.bydguanjianzi);
            } else if ("HasProduct".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.gzycanpin);
            } else if ("HasApproval".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.bydgongdan);
            } else if ("HasStaffLocation".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.ygguanli);
            } else if ("HasStaffTrack".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.ygguiji);
            } else if ("HasNetworkAllocation".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.dlgyanjingfeng);
            } else if ("HasAccessoryStock".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.dljieguoguanli);
            } else if ("HasNetWorkStock".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.dkucunsheng);
            } else if ("HasStaffStock".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.dljiejianyuan);
            } else if ("HasCustomerProject".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.khxiangmu);
            } else if ("HasCustomerContract".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.khhetong);
            } else if ("HasCustomerReceivablesPlan".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.khhuikuanjihua);
            } else if ("HasCustomerServicePlan".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.khzhoqijihua);
            } else if ("HasCustomerServiceReminder".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.khzhouqiyue);
            } else if ("HasEnterStock".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.cwruku);
            } else if ("HasExportStock".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.dljinchuku);
            } else if ("HasAllocateStockOrder".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.cwdiaobo);
            } else if ("HasAuditStockOrder".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.dljibetongji);
            } else if ("HasCustomerContact".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.khlianxiren);
            } else if ("HasStaffUseSummary".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.ygbiaoduan);
            } else if ("HasStatementCharge".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.dljifeiyong);
            } else if ("HasStatementChargeOrder".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.dljifeiguanli);
            } else if ("HasStatementNetwork".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.dljishengmingyanjingfeng);
            } else if ("HasStatementNetworkOrder".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.dljishengmingyanjingguanli);
            } else if ("HasStatementStaff".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.dljishengmingjianbiao);
            } else if ("HasStatementStaffOrder".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.dljishengmingjianguanli);
            } else if ("HasStatisticAccept".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.gzyshoudanleday);
            } else if ("HasStatisticProcess".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.gzyweixiuxiangxi);
            } else if ("HasStatisticTimeless".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.gzyweikuaijian);
            } else if ("HasStatisticEvalution".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.gzypingjiaxiangxi);
            } else if ("HasStatisticFault".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.gzygaizhangfenbu);
            } else if ("HasWorkOrderStatistic".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.tjzonghetongji);
            } else if ("HasPerformanceStatistic".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.tjjixiaozongjie);
            } else if ("HasAccessoryStatistic".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.tjjieguotongji);
            } else if ("HasStatementStatistic".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.tjjicaiguokanban);
            } else if ("HasCustomerStatistic".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.tjkehutongji);
            } else if ("HasProductStatistic".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.tjguzhangtongji);
            } else if ("HasStaffStatistic".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.tjjishutongji);
            } else if ("HasNetWorkStatistic".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.tjcangkutongji);
            } else if ("HasServiceNetwork".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.nbles);
            } else if ("HasServiceSpace".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.nbwuyeguanli);
            } else if ("HasRoleManage".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.nbjuesegruanli);
            } else if ("HasPersonManage".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.nbrenyuanguanli);
            } else if ("HasNetworkAddress".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.nbyanjingfengdizhi);
            } else if ("HasCustomerSubscribe".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.khguanzhu);
            } else if ("HasCustomerMail".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.khgonggao);
            } else if ("HasCustomerOrder".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.khkefudaiban);
            } else if ("HasFeedback".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.khgzyfankui);
            } else if ("HasSaledOrder".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.dizdaiban);
            } else if ("HasOrderDist".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.dazhuangguanli);
            } else if ("HasSaledDist".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.dizdaozhangyuanming);
            } else if ("HasCustomerFeeItem".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.khzhanghu);
            } else if ("HasDocument".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.xmdangan);
            } else if ("HasSupplier".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.xmgongyingshang);
            } else if ("HasMyProject".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.wodexiangmu);
            } else if ("HasProject".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.xiangmu);
            } else if ("HasMyTask".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.wodeshouquan);
            } else if ("HasTask".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.xmrenwu);
            } else if ("HasAccessoryPlan".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.xmjiejian);
            } else if ("HasWorkHour".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.xmgongshidanli);
            } else if ("HasCostManagement".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.cbguanli);
            } else if ("HasQualitySecurity".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.xmzhiliangrenwu);
            } else if ("HasProjectStatistic".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.glxiangmuguanli);
            } else if ("HasMyCourse".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.wdknkecheng);
            } else if ("HasMyExam".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.wdknkaoshi);
            } else if ("HasMyTraining".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.wodehuodong);
            } else if ("HasCertificate".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.wodezhengshu);
            } else if ("HasCustomerProductQRCode".equals(items.get(position).getKey())) {
                holder.iconView.setImageResource(R.drawable.pqerweima);
            }

            // The remove button and the whole row both remove the item, using the position
            // captured when this row was bound.
            holder.removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    removeItem(position);
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    removeItem(position);
                }
            });
        }


        @Override
        public int getItemCount() {
            return items.size();
        }


        public void removeItem(int position) {
            clearItemChecked(items.get(position).getKey());
            // clearItemChecked runs before the removal because it needs the key of the item at
            // this position.
            items.remove(position);

            notifyItemRemoved(position);
            // Rebinds every row from position onward so their listeners capture the shifted
            // positions. For example, removing 2 of 5 rebinds positions 2 and 3.
            notifyItemRangeChanged(position, items.size());
            // An empty selection brings back ll, mirroring how addSelectedItem hides it.
            if (items.size() == 0) {
                ll.setVisibility(View.VISIBLE);
            }
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            /**
             * Shadows ViewHolder.itemView with the same view passed to super.
             */
            public View itemView;
            public TextView titleView;
            public ImageView iconView;
            public ImageView removeButton;

            public ItemViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                titleView = itemView.findViewById(R.id.gridview_title);
                iconView = itemView.findViewById(R.id.gridview_icon);
                removeButton = itemView.findViewById(R.id.removeButton);
            }
        }
    }
}
