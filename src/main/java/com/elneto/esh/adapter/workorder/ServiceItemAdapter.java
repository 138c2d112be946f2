/*
 * Shows each other-service item as one text row holding its name and count, read from the list
 * given to the constructor, which is also passed to the base adapter.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.OtherServiceItem;

import java.util.List;

import top.zibin.luban.R;

/*
*
* 其他服务项数量
*/

public class ServiceItemAdapter extends BaseCommonAdapter<OtherServiceItem.ServiceItem> {
    private Context context;
    private List<OtherServiceItem.ServiceItem> list;


    public ServiceItemAdapter(Context context, List<OtherServiceItem.ServiceItem> items) {
        super(context,items);
        this.context = context;
        this.list = items;

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh=ViewHolder.obtain(convertView,parent, com.elneto.esh.R.layout.list_repair_service_item,position);
        TextView text=vh.findView(R.id.text);
        // Builds the label as name, " x ", count, so an item named "Wash" with count 2 shows "Wash
        // x 2". It reads the constructor's list by reference, so changes made to that list show on
        // the next redraw.
        text.setText(list.get(position).getName() + " x " + list.get(position).getCount());



        return vh.getRootView();
    }

}
