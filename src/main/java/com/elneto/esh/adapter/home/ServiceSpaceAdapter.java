/*
 * Shows the service spaces as list rows. The row whose ID matches the "ServiceSpaceID" value
 * stored in Preferences gets a tinted background and a visible check icon. Disabled or expired
 * spaces get a status label. Selection is kept in a static map keyed by list position: the
 * constructor fills it through updateSelection, initMap resets it to false, and getView reads it
 * for each row. Because the map is static, every instance of this adapter shares it, and it
 * outlives any one adapter.
 */
package com.elneto.esh.adapter.home;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.home.ExchangeSpaceActivity;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.organization.servicespace.ServiceSpsce;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.github.siyamed.shapeimageview.RoundedImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceSpaceAdapter extends BaseCommonAdapter<ServiceSpsce.ServiceSpaceItem> {

    private ExchangeSpaceActivity context;
    private List<ServiceSpsce.ServiceSpaceItem> serviceSpaceItems;
    private Preferences preferences;

    /**
     * Keyed by list position, not by item ID. Every position that getView renders needs an entry
     * first, because the Boolean is unboxed there. Entries past the current list size, left from a
     * longer earlier list, are never removed.
     */
    public static Map<Integer, Boolean> selectedMap = new HashMap<Integer, Boolean>();
    public static Map<Integer, Boolean> getSelectedMap() {
        return selectedMap;
    }

    public ServiceSpaceAdapter(Context context, List<ServiceSpsce.ServiceSpaceItem> serviceSpaceItems) {
        super(context,serviceSpaceItems);
        this.context = (ExchangeSpaceActivity) context;
        this.serviceSpaceItems = serviceSpaceItems;
        preferences = new Preferences(context);
        updateSelection(serviceSpaceItems);
    }

    //当前服务空间对应的条目标记为选中
    private void updateSelection(List<ServiceSpsce.ServiceSpaceItem> serviceSpaceItems){
        // Writes one entry per position. With a stored ID equal to the third item's ID, the map
        // becomes {0:false, 1:false, 2:true, ...}.
        for(int i=0;i<serviceSpaceItems.size();i++){
            if (serviceSpaceItems.get(i).getID().equals(preferences.getStringValue("ServiceSpaceID"))){
                selectedMap.put(i, true);
            } else {
                selectedMap.put(i, false);
            }
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.service_space_item, position);
        RoundedImageView logoRoundedImageView = holder.findView(R.id.view_logo_item_service_space);
        TextView nameTextView = holder.findView(R.id.tv_name);
        LinearLayout layout = holder.findView(R.id.layout_service_space_item);
        TextView stateTextView = holder.findView(R.id.state_service_space_item);
        ImageView iconImg = holder.findView(R.id.icon_item_service_space);

        HttpRequestUtils.bindImage(logoRoundedImageView,serviceSpaceItems.get(position).getLogo());

        // Disabled is checked before expired, so an item that is both shows only the disabled
        // label.
        if (serviceSpaceItems.get(position).isDisable()) {
            stateTextView.setText("已停用");
            stateTextView.setVisibility(View.VISIBLE);
        } else if (serviceSpaceItems.get(position).isExpire()) {
            stateTextView.setText("已到期");
            stateTextView.setVisibility(View.VISIBLE);
        } else {
            stateTextView.setVisibility(View.GONE);
        }

        // Both branches set the background, so a recycled row never keeps the tint of the row it
        // last showed. The "#00000000" value is fully transparent.
        if (selectedMap.get(position)){
            layout.setBackgroundColor(Color.parseColor("#e4edfc"));
        }else {
            layout.setBackgroundColor(Color.parseColor("#00000000"));
        }

        iconImg.setVisibility(selectedMap.get(position)? View.VISIBLE: View.GONE);

        nameTextView.setText(serviceSpaceItems.get(position).getName());

        return holder.getRootView();
    }

    /**
     * Marks positions 0 to size-1 as not selected. It does not refresh the list itself.
     */
    public void initMap(List<ServiceSpsce.ServiceSpaceItem> serviceSpaceItems){
        for(int i=0;i<serviceSpaceItems.size();i++){
            selectedMap.put(i,false);
        }
    }
}
