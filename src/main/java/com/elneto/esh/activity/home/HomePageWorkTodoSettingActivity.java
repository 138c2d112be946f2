package com.elneto.esh.activity.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.home.HomePageWorkSettingGridAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.home.HelperItemNewBean;
import com.elneto.esh.domain.home.HomePageWorkSettingBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class HomePageWorkTodoSettingActivity extends BaseAnnotationActivity {

    RecyclerView rv;
    TitleLayout tl;
    private List<HomePageWorkSettingBean.ResultValueBean> commonlyList = new ArrayList<>();
    /**
     * The adapter shows this list, since its items field is this same object. Drags reorder it,
     * switches edit it, and loadSettings refills it.
     */
    private List<HomePageWorkSettingBean.ResultValueBean> todoList = new ArrayList<>();
    private ModuleAdapter<HomePageWorkSettingBean.ResultValueBean> adapter;
    /**
     * subType, type and position come from the intent and are only used in the GET query string.
     */
    private int subType;
    private int type;
    private int position;
    private String title;
    /**
     * Holds the row whose settings button was tapped last, so onActivityResult knows which row
     * gets the returned sub list.
     */
    private int selectedIndex = 0;

    @Override
    public void addListneer() {
    }

    @Override
    public void initData() {
        // When an extra is absent the defaults are SubType 0, type 1 and position 1; the same keys
        // are sent when this screen opens the nested one.
        subType = getIntent().getIntExtra("SubType", 0);
        type = getIntent().getIntExtra("type", 1);
        position = getIntent().getIntExtra("position", 1);
        title = getIntent().getStringExtra("title");
        tl.setTitle(title);
        adapter = new ModuleAdapter<>(this, todoList);
        rv.setAdapter(adapter);
        itemTouchHelper.attachToRecyclerView(rv);
        loadSettings();
    }

    @Override
    public void initView() {
        //隐藏标题栏
        setTheme(R.style.AppTheme_NoAcTionBar);
        // The back button is hidden and the right text acts as the save action.
        tl.setBackVisible(false).setRightTextVisible(true).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                showLoadingDialog();
                // Clearing and then copying makes the posted CommonlyList carry the current drag
                // order and switch states.
                commonlyList.clear();
                commonlyList.addAll(todoList);
                submitSettings();
            }
        });
        // Vertical scrolling of the list itself is turned off; the manager is still a
        // LinearLayoutManager, so getMovementFlags allows up and down drags.
        rv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_work_todo_setting;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x1600 is the request code the settings button launches with, and only an OK result with
        // data is handled.
        if (requestCode == 0x1600 && resultCode == RESULT_OK && data != null) {
            // Each module picked in the nested screen is turned into a SubCommonlyListBean by
            // copying five fields.
            List<HomePageWorkSettingBean.ResultValueBean> selectedList = (ArrayList<HomePageWorkSettingBean.ResultValueBean>) data.getSerializableExtra("list");
            ArrayList<HomePageWorkSettingBean.ResultValueBean.SubCommonlyListBean> list = new ArrayList<>();
            for (int i = 0; i < selectedList.size(); i++) {
                HomePageWorkSettingBean.ResultValueBean.SubCommonlyListBean subCommonlyListBean = new HomePageWorkSettingBean.ResultValueBean.SubCommonlyListBean();

                subCommonlyListBean.setID(selectedList.get(i).getID());
                subCommonlyListBean.setIsEnabled(selectedList.get(i).isIsEnabled());
                subCommonlyListBean.setModuleID(selectedList.get(i).getModuleID());
                subCommonlyListBean.setModuleName(selectedList.get(i).getModuleName());
                subCommonlyListBean.setType(selectedList.get(i).getType());
                list.add(subCommonlyListBean);
            }
            // This replaces the sub list of the row chosen before launch; the rebind then builds a
            // fresh grid adapter from it.
            todoList.get(selectedIndex).setSubCommonlyList(list);
            adapter.notifyDataSetChanged();
        }
    }

    private void submitSettings() {
        // The body is the JSON of a map with the keys CommonlyList, ServiceSpaceID and UserID,
        // with the beans serialized by Gson.
        String url = ConstantValue.setStaffViewUrl;
        Map<String, Object> map = new HashMap<>();
        map.put("CommonlyList", commonlyList);
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        map.put("UserID", getPreferences().getUserId());
        Gson gson = new Gson();
        HttpRequestUtils.httpPostJson(url, gson.toJson(map), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // ResultCode 0 means saved, so a toast is shown, an event is posted for
                    // EventBus subscribers and the screen closes; otherwise the server's ErrorMsg
                    // is shown and the screen stays open.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast("保存成功");
                        EventBus.getDefault().post(new MessageEvent("HOME_WORK_SETTING_CHANGE_SETTING"));
                        finish();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (Exception e) {
                    // A parse failure is only printed; onFinished still hides the dialog.
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadSettings() {
        // The service space id goes right after the base URL, followed by the other parameters;
        // with the defaults the tail reads "&position=1&type=1&subType=0".
        String getUrl = ConstantValue.getStaffViewUrl + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() + "&position=" + position + "&type=" + type + "&subType=" + subType;
        HttpRequestUtils.httpGet(getUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable e, boolean b) {
                super.onError(e, b);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Redraws after success or failure alike; after a failure the rows are unchanged.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        todoList.clear();
                        Gson gson = new Gson();
                        // The same response is read twice: by JSONObject for the code and by Gson
                        // for the beans.
                        HomePageWorkSettingBean module = gson.fromJson(s, HomePageWorkSettingBean.class);
                        List<HomePageWorkSettingBean.ResultValueBean> moduleList = module.getResultValue();
                        for (int i = 0; i < moduleList.size(); i++) {
                            todoList.add(moduleList.get(i));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Lets rows be reordered by a long press and vertical drag, with swiping turned off.
     */
    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

            int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
            int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
            // Swapping one neighbour at a time shifts the rows in between by one place. From 1 to
            // 3, swap(1,2) and then swap(2,3) puts the dragged item at 3 and moves the old items 2
            // and 3 to 1 and 2.
            if (fromPosition < toPosition) {
                //分别把中间所有的item的位置重新交换
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(todoList, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(todoList, i, i - 1);
                }
            }
            // Notifying the move lets RecyclerView animate it, and returning true accepts the drop
            // target.
            adapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Any non-idle state, such as the start of a drag, clears the row background and
            // vibrates for 70 ms.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.setBackgroundColor(0);
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(70);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        /**
         * 当长按时，是否允许拖拽itemView
         */
        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Runs after the drop. A full rebind is needed because the switch and button listeners
            // capture the position from bind time, and without it they would edit or open the
            // wrong row after a reorder.
            super.clearView(recyclerView, viewHolder);
            viewHolder.itemView.setBackgroundColor(0);
            adapter.notifyDataSetChanged();
            //完成拖动
        }

        //收否允许拖动及方向判断,包含滑动方法
        //当为grid布局时要根据GridLayoutManager布局重新设定拖动的方向如下
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int dragFlags;
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                //如果是GridView样式的，拖动方向为四个,
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                //如果是ListView样式的，上下拖动
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            } else {
                //拖动方向为0，即不能拖动
                dragFlags = 0;
            }
            // With no swipe flags, swipes are never recognised and onSwiped is never reached.
            int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
    });

    /**
     * Shows one row per module, each with a title, a settings button, an enable switch and a grid
     * of sub modules.
     */
    class ModuleAdapter<T> extends RecyclerView.Adapter<ModuleAdapter<T>.ModuleViewHolder> {
        public List<HomePageWorkSettingBean.ResultValueBean> items;
        private Context context;
        private HomePageWorkSettingGridAdapter gridAdapter;

        public ModuleAdapter(Context mContext, List<T> mItems) {
            this.context = mContext;
            items = (List<HomePageWorkSettingBean.ResultValueBean>) mItems;
        }

        @Override
        public void onBindViewHolder(ModuleViewHolder holder, @SuppressLint("RecyclerView") final int position) {//这个方法是让布局和数据绑定；
            holder.titleText.setText(items.get(position).getModuleName());

            // One grid adapter serves both grids of the row; the hidden grid is set to GONE just
            // below.
            gridAdapter = new HomePageWorkSettingGridAdapter(context, items.get(position).getSubCommonlyList());
            holder.gridView.setAdapter(gridAdapter);
            holder.hiddenGridView.setAdapter(gridAdapter);

            // The old listener is removed before setChecked, so restoring a recycled switch's
            // state does not write into the bean it was last bound to.
            holder.enableSwitch.setOnCheckedChangeListener(null);
            holder.enableSwitch.setChecked(items.get(position).isIsEnabled());
            holder.hiddenGridView.setVisibility(View.GONE);
            holder.gridView.setVisibility(View.VISIBLE);

            holder.enableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    items.get(position).setIsEnabled(isChecked);
                }
            });

            holder.settingButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                    intent = new Intent(mContext, HomePageWorkSettingActivity.class);
                    intent.putExtra("SubType", Integer.valueOf(todoList.get(position).getBusinessType()));
                    intent.putExtra("type", 2);
                    intent.putExtra("position", 1);
                    intent.putExtra("title", todoList.get(position).getModuleName() + "配置");
                    // The row is recorded before launch so the result can be routed back to it.
                    selectedIndex = position;
                    startActivityForResult(intent, 0x1600);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public ModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ModuleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_homepage_work_setting, null));
        }

        /**
         * Looks up the row's child views once, so that each bind reuses them.
         */
        class ModuleViewHolder extends RecyclerView.ViewHolder {
            public View itemView;
            public TextView titleText;
            public ImageView settingButton;
            public MyGridView gridView;
            public MyGridView hiddenGridView;
            public SwitchCompat enableSwitch;

            public ModuleViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                titleText = (TextView) itemView.findViewById(R.id.tv_title);
                settingButton = (ImageView) itemView.findViewById(R.id.iv_setting);
                gridView = (MyGridView) itemView.findViewById(R.id.grid_common);
                hiddenGridView = (MyGridView) itemView.findViewById(R.id.grid_common_hidden);
                enableSwitch = (SwitchCompat) itemView.findViewById(R.id.sw_enable);
            }
        }
    }
}
