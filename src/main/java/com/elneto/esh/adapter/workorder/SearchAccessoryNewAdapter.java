/*
 * Shows accessory search results as header rows and selectable accessory rows, and keeps a checked
 * map by position alongside the items. setItems stores the list in the base adapter and in
 * accessories, then rebuilds checkedMap from each item's checked flag. getItemViewType sends items
 * with type number 3 to a row with a radio button, name, code, model and picture, and sends
 * everything else to a header showing only the name. getViewTypeCount matches those two types.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.AccessoryItemDetail;
import com.elneto.esh.utils.HttpRequestUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchAccessoryNewAdapter extends BaseCommonAdapter<AccessoryItemDetail> {

    private List<AccessoryItemDetail> accessories = new ArrayList<>();
    private Map<Integer, Boolean> checkedMap = new HashMap<>();
    private Context mContext;
    /**
     * initCheckedMap reads this public flag, so it must be set before setItems for it to affect
     * the map built there.
     */
    public boolean singleSelect = false;
    public SearchAccessoryNewAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void setItems(List<AccessoryItemDetail> items) {
        super.setItems(items);
        accessories = items;
        // The map is rebuilt after the list is stored, so its keys follow the new item positions.
        initCheckedMap(items);
    }

    /**
     * This maps index i to a Boolean. With singleSelect false, an entry is true only when item i
     * is checked. With singleSelect true, every entry is false, whether or not the item is
     * checked. For example, checked flags [true, false] give {0=true, 1=false} in the first mode
     * and {0=false, 1=false} in the second.
     */
    public void initCheckedMap(List<AccessoryItemDetail> items){
        Boolean isSelect = false;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isChecked()) {
                if(singleSelect) {
                    checkedMap.put(i, isSelect);
                }else{
                    checkedMap.put(i, true);
                }
            } else {
                checkedMap.put(i, isSelect);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An item with getTypeInt() 3 gets type 0, the selectable accessory row, and any other
        // value gets type 1, a header.
        if (accessories.get(position).getTypeInt() == 3) {
            return 0;
        }
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (getItemViewType(position) == 0) {
            viewHolder = ViewHolder.obtain(convertView, parent, R.layout.recycle_product_services_item, position);
            TextView productName = (TextView) viewHolder.findView(R.id.produce_name);
            TextView productNO = (TextView) viewHolder.findView(R.id.select_work);
            TextView productType = (TextView) viewHolder.findView(R.id.produce_type);
            ImageView tvPhotoImage = (ImageView) viewHolder.findView(R.id.iv_photo);
            RadioButton ck = (RadioButton)viewHolder.findView(R.id.ck_item);
            // The radio button follows the item's own checked flag, not checkedMap. It is set on
            // every bind, so a reused row cannot keep an earlier row's state.
            ck.setChecked(accessories.get(position).isChecked());
            productName.setText(accessories.get(position).getName());
            productNO.setText("编码："+accessories.get(position).getCode());
            productType.setText("型号："+accessories.get(position).getType());
            // An item with a null or empty image URL gets the local photo drawable, loaded through
            // Picasso with the same drawable as placeholder. The image view is therefore replaced
            // on every bind, and a reused row does not keep another item's picture.
            if(TextUtils.isEmpty(accessories.get(position).getImgUrl())){
                RequestCreator creator = Picasso.with(mContext).load(R.drawable.ic_photo_blue);
                creator.placeholder(R.drawable.ic_photo_blue);
                creator.into(tvPhotoImage);
            }else {
                HttpRequestUtils.loadPicassoImage(mContext, tvPhotoImage, accessories.get(position).getImgUrl());
            }
        } else {
            // Header rows use their own layout and fill only the group name, with no radio button
            // or picture.
            viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_group_parent, position);
            TextView textType = (TextView) viewHolder.findView(R.id.tv_group_type);
            textType.setText(accessories.get(position).getName());
        }
        return viewHolder.getItemView();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }
}
