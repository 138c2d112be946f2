/*
 * Lists staff found by a search with avatar, name, telephone and a location status, and forwards
 * row taps to a listener the caller registers. The status comes from two flags. Staff who need no
 * locating show "无需定位". Of the rest, online staff show "在线" with the online marker and offline
 * staff show "离线" without it. A tap is reported only by position, so the listener must look the
 * entry up in the same list the adapter was built with.
 */
package com.elneto.esh.adapter.application.office.staffposition;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.trace.api.entity.FilterCondition;
import com.baidu.trace.model.CoordType;
import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.base.MainApplication;
import com.elneto.esh.domain.application.office.staffposition.StaffPositionInfo;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.github.siyamed.shapeimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Description : 人员定位-搜索联系人
 */

public class SearchStaffAdapter extends BaseCommonAdapter<StaffPositionInfo> {
    private Context context;
    private int pageSize = 100;
    private int pageNum = 1;
    private FilterCondition filterCondition = new FilterCondition();
    // 坐标类型选择
    private CoordType coordType = CoordType.bd09ll;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    private Preferences preferences;
    private MainApplication mainApplication;
    private List<StaffPositionInfo> list;
    /**
     * Holds only the status view of the most recently bound row; each bind overwrites it.
     */
    private TextView statusView;

    public SearchStaffAdapter(Context context, List<StaffPositionInfo> list) {
        super(context, list);
        this.list = list;
        this.context = context;
        preferences = new Preferences(context);
        mainApplication = (MainApplication) context.getApplicationContext();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_search_staff, position);
        RoundedImageView head = (RoundedImageView) holder.findView(R.id.imv_head);
        TextView name = (TextView) holder.findView(R.id.tv_name);
        TextView telephone = (TextView) holder.findView(R.id.tv_telephone);
        ImageView onLineImg = (ImageView) holder.findView(R.id.imv_online);

        telephone.setText(list.get(position).getTelephone());
        statusView = (TextView) holder.findView(R.id.tv_status);
        name.setText(list.get(position).getName());
        HttpRequestUtils.bindImageDefault(head, list.get(position).getHeadImg());
        StaffPositionInfo staffPositionInfo = list.get(position);
        // The need-location flag is checked first and wins. An entry with isOnline true that needs
        // no locating still shows "无需定位" and hides the marker.
        if (staffPositionInfo.isNeedLocation()) {
            if (staffPositionInfo.isOnline()) {
                statusView.setText("在线");
                onLineImg.setVisibility(View.VISIBLE);
            } else {
                statusView.setText("离线");
                onLineImg.setVisibility(View.GONE);
            }
        } else {
            statusView.setText("无需定位");
            onLineImg.setVisibility(View.GONE);
        }
        // The click handler is replaced on each bind and captures this position. While no listener
        // is registered, taps do nothing.
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        return holder.getRootView();
    }

    /**
     * Callback for row taps; it receives the adapter position of the tapped row.
     */
    public interface OnSearchStaffItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Stays null until setOnSearchStaffItemClickListener is called. It may be set after rows are
     * bound, because the click handler reads this field at tap time.
     */
    private OnSearchStaffItemClickListener itemClickListener;

    public void setOnSearchStaffItemClickListener(SearchStaffAdapter.OnSearchStaffItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
