/*
 * Binds staff search results to rows showing avatar, name, phone and a status label, and passes
 * row taps to OnSearchStaffItemClickListener by position. Rows come from ViewHolder.obtain, so a
 * row view can be reused for another position. The status depends on two flags on each
 * StaffPositionInfo. Only the online case shows the indicator icon.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.trace.api.entity.FilterCondition;
import com.baidu.trace.model.CoordType;
import com.elneto.esh.R;
import com.elneto.esh.app.MainApplication;
import com.elneto.esh.domain.track.StaffPositionInfo;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.github.siyamed.shapeimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Description: 搜索员工适配器
 */
public class SearchStaffAdapter extends BaseCommonAdapter<StaffPositionInfo> {

    private OnSearchStaffItemClickListener itemClickListener;
    private Context context;
    private List<StaffPositionInfo> staffs;
    private int pageSize = 100;
    private int pageIndex = 1;
    private FilterCondition filterCondition = new FilterCondition();
    private CoordType coordType = CoordType.bd09ll;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    /**
     * Holds the status view of the row bound most recently, and each getView call overwrites it.
     */
    private TextView statusView;
    private MainApplication app;
    private Preferences preferences3;

    public SearchStaffAdapter(Context context, List<StaffPositionInfo> staffs) {
        super(context, staffs);
        this.staffs = staffs;
        this.context = context;
        preferences3 = new Preferences(context);
        // The application object is cast to MainApplication, so a context whose application is of
        // another class makes construction throw ClassCastException.
        app = (MainApplication) context.getApplicationContext();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent,
                R.layout.listview_item_search_staff, position);

        RoundedImageView staffHead = (RoundedImageView) holder.findView(R.id.headImg);
        TextView name = (TextView) holder.findView(R.id.staff_name);
        TextView phone = (TextView) holder.findView(R.id.phone);
        ImageView indicatorView = (ImageView) holder.findView(R.id.indicatorView);

        phone.setText(staffs.get(position).getTelephone());
        statusView = (TextView) holder.findView(R.id.status);
        name.setText(staffs.get(position).getName());
        HttpRequestUtils.loadImage(staffHead, staffs.get(position).getHeadImg());

        StaffPositionInfo locationPos = staffs.get(position);
        // There are three outcomes: no location needed shows "无需定位", online shows "在线" with the
        // indicator, and offline shows "离线" with the indicator hidden.
        if (locationPos.isNeedLocation()) {
            if (locationPos.isOnline()) {
                statusView.setText("在线");
                indicatorView.setVisibility(View.VISIBLE);
            } else {
                statusView.setText("离线");
                indicatorView.setVisibility(View.GONE);
            }
        } else {
            statusView.setText("无需定位");
            indicatorView.setVisibility(View.GONE);
        }

        // The click listener is replaced on every bind, so a reused row reports its current
        // position. Taps are ignored while no listener is set.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

        return holder.getItemView();
    }

    public void setItemClickListener(OnSearchStaffItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives the position of the tapped row within the staff list given to the constructor.
     */
    public interface OnSearchStaffItemClickListener {
        void onItemClick(int position);
    }
}
