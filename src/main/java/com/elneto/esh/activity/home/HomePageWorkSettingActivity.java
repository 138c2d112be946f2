/*
 * Lets the user choose and order the enabled modules. loadSettings fetches the module list and
 * splits it into selectedList, shown in the draggable rv through ModuleListAdapter, and
 * unselectedList, shown in list_view through unAdapter. Tapping an unselected row moves it into
 * selectedList, tapping a selected row's icon moves it back, and a long-press drag reorders
 * selectedList in place. The title bar's right text saves both lists with isEnabled taken from
 * list membership, then either posts an EventBus message or returns selectedList as the result,
 * depending on title. addListneer uses unAdapter, which initView creates, so initView has to run
 * first.
 */
package com.elneto.esh.activity.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.home.HomePageWorkSettingUnAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.home.HelperItemNewBean;
import com.elneto.esh.domain.home.HomePageWorkSettingBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class HomePageWorkSettingActivity extends BaseAnnotationActivity {


    /**
     * These stay package-private so the view binder can assign and later null them.
     */
    RecyclerView rv;
    ExpendListView list_view;
    TextView tv_has;
    TextView tv_no;
    TitleLayout tl;

    /**
     * Read from the launching intent in initData, with defaults of 0 for subType, 1 for type and 1
     * for position; all three go into the loadSettings query.
     */
    private int subType;
    private int type;
    private int position;
    /**
     * title chooses the section labels and what happens after a successful save.
     */
    private String title;
    /**
     * Rebuilt on every save as selected beans in drag order followed by unselected beans, then
     * sent as CommonlyList.
     */
    private List<HomePageWorkSettingBean.ResultValueBean> saveList = new ArrayList<>();
    /**
     * This is the same list object ModuleListAdapter holds as items, so changes made through
     * either name are visible through both.
     */
    private List<HomePageWorkSettingBean.ResultValueBean> selectedList = new ArrayList<>();
    private List<HomePageWorkSettingBean.ResultValueBean> unselectedList = new ArrayList<>();
    /**
     * The type argument only shapes the constructor signature, because items is always treated as
     * HomePageWorkSettingBean.ResultValueBean.
     */
    private ModuleListAdapter<HelperItemNewBean.ResultValueBean.ValueBean> adapter;
    private HomePageWorkSettingUnAdapter unAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_work_setting;
    }

    @Override
    public void addListneer() {
        unAdapter.setOnClickListener(new HomePageWorkSettingUnAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                // The bean is read before remove because remove shifts later elements down; it is
                // appended at the end of selectedList.
                selectedList.add(unselectedList.get(position));
                unselectedList.remove(position);
                // adapter wraps selectedList directly, so a refresh is enough there, while
                // unAdapter is handed the list again through setData.
                adapter.notifyDataSetChanged();
                unAdapter.setData(unselectedList);
            }
        });
    }

    @Override
    public void initData() {
        subType = getIntent().getIntExtra("SubType", 0);
        type = getIntent().getIntExtra("type", 1);
        position = getIntent().getIntExtra("position", 1);
        title = getIntent().getStringExtra("title");
        // Only this title swaps the two section labels; any other title keeps the layout's text.
        if ("首页配置".equals(title)) {
            tv_has.setText("已添加视图");
            tv_no.setText("未添加视图");
        }
        tl.setTitle(title);
        adapter = new ModuleListAdapter(this, selectedList);
        rv.setAdapter(adapter);
        // Attaches the drag handling after the adapter is set, so onMove and clearView have an
        // adapter to notify.
        touchHelper.attachToRecyclerView(rv);
        // Runs last because its callbacks call adapter.notifyDataSetChanged and unAdapter.setData,
        // both of which need the adapters built above.
        loadSettings();
    }

    @Override
    public void initView() {


        tl.setBackVisible(false).setRightTextVisible(true).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                showLoadingDialog();
                // For example, selected [A, B] and unselected [C] give saveList [A(true), B(true),
                // C(false)], so order and enabled flag travel together.
                saveList.clear();
                for (int i = 0; i < selectedList.size(); i++) {
                    selectedList.get(i).setIsEnabled(true);
                }
                saveList.addAll(selectedList);

                for (int i = 0; i < unselectedList.size(); i++) {
                    unselectedList.get(i).setIsEnabled(false);
                }
                saveList.addAll(unselectedList);
                saveSettings();

            }
        });


        // Disabling vertical scrolling stops rv from scrolling on its own, while the
        // LinearLayoutManager type still limits drags to up and down in getMovementFlags.
        rv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        unAdapter = new HomePageWorkSettingUnAdapter(this);
        list_view.setAdapter(unAdapter);

    }

    private void loadSettings() {
        // The service space id is appended directly after getStaffViewUrl, followed by userId,
        // position, type and subType as query parameters.
        HttpRequestUtils.httpGet(ConstantValue.getStaffViewUrl + getPreferences().getServiceSpaceId()
                + "&userId=" + getPreferences().getUserId()
                + "&position=" + position + "&type=" + type + "&subType=" + subType, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading dialog and refreshes rv whether the request succeeded or
                // failed.
                hideLoadingDialog();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getInt throws JSONException when ResultCode is missing; the catch below
                    // swallows it, so the lists stay as they were.
                    int ResultCode = jsonObject.getInt("ResultCode");
                    if (ResultCode == 0) {
                        selectedList.clear();
                        Gson gson = new Gson();
                        HomePageWorkSettingBean beans = gson.fromJson(result, HomePageWorkSettingBean.class);
                        List<HomePageWorkSettingBean.ResultValueBean> resultValueBeans = beans.getResultValue();
                        // Splits by isIsEnabled and keeps the server's order within each list.
                        for (int i = 0; i < resultValueBeans.size(); i++) {
                            if (resultValueBeans.get(i).isIsEnabled()) {
                                selectedList.add(resultValueBeans.get(i));
                            } else {
                                unselectedList.add(resultValueBeans.get(i));
                            }
                        }
                        // Only the unselected side is pushed here; rv is refreshed in onFinished.
                        unAdapter.setData(unselectedList);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }


    private void saveSettings() {
        String url = ConstantValue.setStaffViewUrl;
        Map<String, Object> map = new HashMap<>();
        // Gson serializes the beans with the IsEnabled values just set in the right-text handler.
        map.put("CommonlyList", saveList);
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        map.put("UserID", getPreferences().getUserId());
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(map), new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int ResultCode = jsonObject.getInt("ResultCode");
                    if (ResultCode == 0) {
                        showToast("保存成功");
                        // The first two titles post a refresh event and close. Any other title
                        // returns selectedList under the "list" extra with RESULT_OK.
                        if ("首页配置".equals(title)) {
                            EventBus.getDefault().post(new MessageEvent("HOME_CHANGE_SETTING"));

                            finish();
                        } else if ("简报配置".equals(title)) {
                            EventBus.getDefault().post(new MessageEvent("HOME_FRAGMENT_DATA_REFRESH"));

                            finish();
                        }else{
                            Intent intent = new Intent();
                            intent.putExtra("list", (Serializable) selectedList);
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                    } else {
                        // On a non-zero code the server's ErrorMsg is shown and the activity stays
                        // open for another try.
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * An inner, non-static class, so it can reach the activity's unselectedList, unAdapter and
     * showToast.
     */
    class ModuleListAdapter<T> extends RecyclerView.Adapter<ModuleListAdapter<T>.ModuleListViewHolder> {

        public List<HomePageWorkSettingBean.ResultValueBean> items;
        private Context context;


        public ModuleListAdapter(Context c, List<T> list) {
            this.context = c;
            this.items = (List<HomePageWorkSettingBean.ResultValueBean>) list;
        }

        @Override
        public void onBindViewHolder(ModuleListViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            holder.titleView.setText(items.get(position).getModuleName());
            holder.iconView.setOnClickListener(new View.OnClickListener() {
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

        @Override
        public ModuleListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null root means the item root's layout_ attributes are not applied
            // against rv.
            View view = LayoutInflater.from(context).inflate(R.layout.module_item_header_global, null);
            return new ModuleListViewHolder(view);
        }


        /**
         * Keeps at least one module selected: with a single item it only shows a toast.
         */
        public void removeItem(int position) {
            if (items.size() == 1) {
                showToast("至少打开一项");
                return;
            }
            // The bean is copied to unselectedList before it is removed from items.
            unselectedList.add(items.get(position));
            items.remove(position);
            notifyItemRemoved(position);
            // The range rebinds rows from position onward; for example, removing index 0 from [A,
            // B, C] rebinds B and C at 0 and 1 with fresh listeners.
            notifyItemRangeChanged(position, items.size());
            unAdapter.setData(unselectedList);
            if (items.size() < 1) {
            }
        }


        class ModuleListViewHolder extends RecyclerView.ViewHolder {
            public View itemView;
            public TextView titleView;
            public ImageView iconView;


            public ModuleListViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                titleView = (TextView) itemView.findViewById(R.id.moduleTitle);
                // iconView is the per-row remove control wired in onBindViewHolder.
                iconView = (ImageView) itemView.findViewById(R.id.iv_shouqi);

            }

        }

    }

    /**
     * Built when the activity is constructed and attached to rv in initData; it handles long-press
     * reordering of selectedList.
     */
    ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

        /**
         * 是否开启长按拖拽
         * @return
         */
        @Override
        public boolean isLongPressDragEnabled() {
            //开启拖动
            return true;
        }

        /**
         * 监听拖拽是否结束  结束之后可以 在这个方法里面 实现更新位置
         * @param recyclerView
         * @param viewHolder
         */
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Resets the row background, then refreshes everything so every row rebinds with the
            // position it ended at after the drag.
            viewHolder.itemView.setBackgroundColor(0);
            adapter.notifyDataSetChanged();

        }

        /**
         *                     makeMovementFlags(int dragFlags, int swipeFlags)
         * 这个方法可以设置 上下左右滑动
         * @param recyclerView
         * @param viewHolder  当前操作的item
         * @return
         */
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int dragFlags = 0;

            // swipeFlags stays 0, so swiping is disabled and onSwiped has nothing to handle.
            int swipeFlags = 0;
            // GridLayoutManager extends LinearLayoutManager, so the grid check must come first. rv
            // uses a LinearLayoutManager subclass and gets the up/down branch.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                //设置拖动   这里设置4个方向都支持滑动 如果只写拖动   这swipeFlags = 0  可以不写  然后下面的侧滑删除就不用写了
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                //设置拖动   这里只支持上下两个方向
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            }

            return makeMovementFlags(dragFlags, swipeFlags);
        }

        //侧滑删除  如果上面 swipeFlags = 0 这里不写没关系  但是要保证没有报错就行了

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {


        }

        //监听拖动 拖动过程中交换位置  结束拖动会在 clearView 中回调
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            // Adjacent swaps turn the drag into a move. For example, 0 to 2 on [A, B, C] gives [B,
            // A, C] and then [B, C, A], which matches notifyItemMoved; a single swap would give
            // [C, B, A].
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    // Swapping selectedList also reorders adapter.items, since both names refer to
                    // the same list.
                    Collections.swap(selectedList, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(selectedList, i, i - 1);
                }
            }
            adapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        /**
         * 以下方法  是根据项目需求需不需要写
         */
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Any non-idle state here means a drag has started, since swiping is disabled; the
            // device vibrates for 70 milliseconds as feedback.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {

                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
                //手动震动
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(70);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

    });
}
