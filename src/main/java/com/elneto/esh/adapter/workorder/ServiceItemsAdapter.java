/*
 * Lists service items for a search screen, one radio button and one name per row, with each
 * button's checked state taken from the item's own checked flag. The list given to the constructor
 * is kept and read on every getView call.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.OtherServiceItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceItemsAdapter extends BaseCommonAdapter<OtherServiceItem.ServiceItem> {

    private Context context;
    private List<OtherServiceItem.ServiceItem> items;

    /**
     * Maps a list index to a checked state. Only initViewMap fills it, and getView reads the
     * items' flags instead.
     */
    private Map<Integer, Boolean> checkedMap = new HashMap<>();



    public ServiceItemsAdapter(Context context, List<OtherServiceItem.ServiceItem> items) {
        super(context,items);
        this.context = context;
        this.items = items;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh= ViewHolder.obtain(convertView,parent, R.layout.item_service_search,position);
        RadioButton checkBoxSearch=vh.findView(R.id.radioButton2);
        TextView textViewSearch=vh.findView(R.id.textView_search);
        // The state is set from the item on every call, so a reused row never keeps the previous
        // item's checked state.
        checkBoxSearch.setChecked(items.get(position).isChecked());
        textViewSearch.setText(items.get(position).getName());
        return vh.getRootView();
    }


    /**
     * Writes one entry for each index of the given list, overwriting existing keys. Keys at or
     * beyond that list's size are left as they were, so a shorter list keeps older entries.
     */
    public void initViewMap(List<OtherServiceItem.ServiceItem> items){
        for(int i = 0; i<items.size(); i++){
            if (items.get(i).isChecked()){
                checkedMap.put(i,true);
            }else {
                checkedMap.put(i,false);
            }
        }
    }

}
