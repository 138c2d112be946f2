/*
 * Renders each SelectValue row of a detail list according to its showType. getItemViewType maps
 * the code to one of the type constants, and getView inflates the same row layout for every type.
 * getView fills the title from the key and uses the value to decide what to show. Plain values
 * appear as text, while JSON values are parsed with Gson into accessory, service, attachment or
 * image-URL lists that are handed to nested adapters. Single images load through HttpRequestUtils.
 * Image taps go through openPhotoDetail, which starts PhotoDetailActivity and then notifies the
 * optional OnImageItemClickListener; attachment taps open the item's URL through a chooser.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.msg.PhotoDetailActivity;
import com.elneto.esh.adapter.common.GridImageAdapter;
import com.elneto.esh.adapter.common.TextOnlyAdapter;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.domain.common.OtherServiceItem;
import com.elneto.esh.domain.workorder.SelectValue;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.common.MyGridView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ReceiptOrderAdapter extends BaseCommonAdapter {
    /**
     * View-type codes returned by getItemViewType; getView only compares against them, so only
     * their distinctness matters.
     */
    private final int typeBasic = 100;
    /**
     * Cleared by openPhotoDetail before each launch; the URL list that is shown is passed as an
     * argument instead.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private final int typeDetail = 101;
    private final int typeAccessory = 102;
    private final int typeAccessoryAlt = 111;
    private final int typeService = 103;
    private final int typeImage = 104;
    private final int typeGallery = 121;
    private Context viewContext;
    /**
     * Same list given to the base adapter and read by position for every row. The attachment and
     * image-grid branches of getView shadow it with locals also named list.
     */
    private List<SelectValue> list;


    /**
     * Optional; called after PhotoDetailActivity has been started, and a null value simply skips
     * the callback.
     */
    private OnImageItemClickListener imageClickListener;

    public interface OnImageItemClickListener {
        void onImageItemClick();
    }

    public ReceiptOrderAdapter(Context context, List<SelectValue> list) {
        super(context, list);
        this.viewContext = context;
        this.list = list;
    }

    /**
     * Maps showType to a view type: 1 gives typeBasic, 3 or 4 gives typeAccessory, 6 or 7 gives
     * typeAccessoryAlt, 2 gives typeService, 5 gives typeImage and 8 gives typeGallery. Any other
     * value, such as 0 or 9, gives typeDetail. Each check is an equality test on a different
     * value, so their order does not change the result.
     */
    @Override
    public int getItemViewType(int position) {
        if (list.get(position).getShowType() == 1) {
            return typeBasic;
        } else if (list.get(position).getShowType() == 3 || list.get(position).getShowType() == 4) {
            return typeAccessory;
        } else if (list.get(position).getShowType() == 6 || list.get(position).getShowType() == 7) {
            return typeAccessoryAlt;
        } else if (list.get(position).getShowType() == 2) {
            return typeService;
        } else if (list.get(position).getShowType() == 5) {
            return typeImage;
        } else if (list.get(position).getShowType() == 8) {
            return typeGallery;
        }
        return typeDetail;
    }

    /**
     * Inflates a new row on every call and ignores convertView, so nothing from a recycled row
     * carries over. typeBasic has no branch of its own: a showType 1 row falls through to the
     * final else and is read as a JSON list of image URLs.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        View view;
        if (type == typeDetail) {
            view = LayoutInflater.from(viewContext).inflate(R.layout.service_order_detail_item, parent, false);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_content_order_detail_item_service);
            TextView tvValue = (TextView) view.findViewById(R.id.tv_value_order_detail_item);
            tvTitle.setText(list.get(position).getKey());
            // A null or empty value shows a dash placeholder instead.
            if (!TextUtils.isEmpty(list.get(position).getValue())) {
                tvValue.setText(list.get(position).getValue());
            } else {
                tvValue.setText("-");
            }
        } else if (type == typeAccessory) {
            view = LayoutInflater.from(viewContext).inflate(R.layout.service_order_detail_item, parent, false);
            ListView listView = (ExpendListView) view.findViewById(R.id.listview_order_detail_item);
            TextView tvValue = (TextView) view.findViewById(R.id.tv_value_order_detail_item);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_content_order_detail_item_service);
            tvTitle.setText(list.get(position).getKey());
            Gson gson = new Gson();
            // Gson returns null for a null or empty value, which reaches the dash branch;
            // malformed JSON throws from this call and is not caught here.
            List<AccessoryItemDetail> fnValue = gson.fromJson(list.get(position).getValue(), new TypeToken<List<AccessoryItemDetail>>() {
            }.getType());
            // A non-empty list hides the text and shows the expandable accessory list; an empty
            // JSON array also falls to the dash.
            if (fnValue != null && fnValue.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                tvValue.setVisibility(View.GONE);
                AccessoryUseAdapter accessoryAdapter = new AccessoryUseAdapter(viewContext, fnValue);
                listView.setAdapter(accessoryAdapter);
            } else {
                tvValue.setText("-");
                tvValue.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
        } else if (type == typeAccessoryAlt) {
            view = LayoutInflater.from(viewContext).inflate(R.layout.service_order_detail_item, parent, false);
            ListView listView = (ExpendListView) view.findViewById(R.id.listview_order_detail_item);
            TextView tvValue = (TextView) view.findViewById(R.id.tv_value_order_detail_item);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_content_order_detail_item_service);
            tvTitle.setText(list.get(position).getKey());
            Gson gson = new Gson();
            List<AccessoryItemDetail> fnValue = gson.fromJson(list.get(position).getValue(), new TypeToken<List<AccessoryItemDetail>>() {
            }.getType());
            if (fnValue != null && fnValue.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                tvValue.setVisibility(View.GONE);
                AccessoryUseAdapter accessoryAdapter = new AccessoryUseAdapter(viewContext, fnValue);
                listView.setAdapter(accessoryAdapter);
            } else {
                tvValue.setText("-");
                tvValue.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
        } else if (type == typeService) {
            view = LayoutInflater.from(viewContext).inflate(R.layout.service_order_detail_item, parent, false);
            ListView listView = (ExpendListView) view.findViewById(R.id.listview_order_detail_item);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_content_order_detail_item_service);
            tvTitle.setText(list.get(position).getKey());
            TextView tvValue = (TextView) view.findViewById(R.id.tv_value_order_detail_item);
            Gson gson = new Gson();
            // Service entries are parsed and shown the same way as accessories, falling back to
            // the dash when the result is null or empty.
            List<OtherServiceItem.ServiceItem> fnValue = gson.fromJson(list.get(position).getValue(),
                    new TypeToken<List<OtherServiceItem.ServiceItem>>() {}.getType());
            if (fnValue != null && fnValue.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                tvValue.setVisibility(View.GONE);
                ServiceItemAdapter serviceItemAdapter = new ServiceItemAdapter(viewContext, fnValue);
                listView.setAdapter(serviceItemAdapter);
            } else {
                listView.setVisibility(View.GONE);
                tvValue.setText("-");
                tvValue.setVisibility(View.VISIBLE);
            }

        } else if (type == typeImage) {
            view = LayoutInflater.from(viewContext).inflate(R.layout.service_order_detail_item, parent, false);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_content_order_detail_item_service);
            TextView tvValue = (TextView) view.findViewById(R.id.tv_value_order_detail_item);
            ImageView ivPhoto = (ImageView) view.findViewById(R.id.im_photo_image_receipt);
            // The listener is attached even when the value is empty. It wraps the single value in
            // a one-element list and opens the viewer at index 0.
            ivPhoto.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<String> imageUrlList = new ArrayList<String>();
                            imageUrlList.add(list.get(position).getValue());
                            openPhotoDetail(imageUrlList, 0);
                        }
                    }
            );
            tvTitle.setText(list.get(position).getKey());
            // Only a non-empty value loads the image and hides the text; otherwise the dash shows
            // and the image keeps the visibility set in the layout.
            if (!TextUtils.isEmpty(list.get(position).getValue())) {
                HttpRequestUtils.loadPicassoImage(viewContext, ivPhoto, list.get(position).getValue());
                ivPhoto.setVisibility(View.VISIBLE);
                tvValue.setVisibility(View.GONE);
            } else {
                tvValue.setText("-");
            }
        } else if (type == typeGallery) {
            view = LayoutInflater.from(viewContext).inflate(R.layout.service_order_detail_item, parent, false);
            MyGridView gridView = (MyGridView) view.findViewById(R.id.gridview);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_content_order_detail_item_service);
            TextView tvValue = (TextView) view.findViewById(R.id.tv_value_order_detail_item);

            tvTitle.setText(list.get(position).getKey());
            // The dash is set first so it stays when the value is empty and nothing below runs.
            tvValue.setText("-");
            String value = list.get(position).getValue();
            if (!TextUtils.isEmpty(value)) {
                Gson gson = new Gson();
                // This local list shadows the adapter's field, so the click handler below reads
                // attachment entries rather than rows.
                final ArrayList<CeShiBean> list = gson.fromJson(value, new TypeToken<List<CeShiBean>>() {
                }.getType());
                if (list != null && list.size() > 0) {
                    tvValue.setVisibility(View.GONE);
                    gridView.setVisibility(View.VISIBLE);
                    TextOnlyAdapter adapter = new TextOnlyAdapter(list,viewContext);
                    gridView.setAdapter(adapter);

                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(list.get(position).getUrl());
                            intent.setData(content_url);
                            context.startActivity(Intent.createChooser(intent, ""));
                        }
                    });
                } else {
                    // An empty JSON array hides the grid and shows the dash.
                    gridView.setVisibility(View.GONE);
                    tvValue.setVisibility(View.VISIBLE);
                }
            }

        } else {
            view = LayoutInflater.from(viewContext).inflate(R.layout.service_order_detail_item, parent, false);
            MyGridView gridView = (MyGridView) view.findViewById(R.id.gridview);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_content_order_detail_item_service);
            TextView tvValue = (TextView) view.findViewById(R.id.tv_value_order_detail_item);

            tvTitle.setText(list.get(position).getKey());
            tvValue.setText("-");
            String value = list.get(position).getValue();
            if (!TextUtils.isEmpty(value)) {
                Gson gson = new Gson();
                // The value is a JSON array of image URL strings. This local list again shadows
                // the field and becomes the list handed to the photo viewer.
                final ArrayList<String> list = gson.fromJson(value, new TypeToken<List<String>>() {
                }.getType());
                if (list != null && list.size() > 0) {
                    tvValue.setVisibility(View.GONE);
                    gridView.setVisibility(View.VISIBLE);
                    GridImageAdapter adapter = new GridImageAdapter(list, viewContext);
                    // The grid is display-only, so delete badges on the images are switched off.
                    adapter.setShowDelete(false);
                    gridView.setAdapter(adapter);
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Opens the whole URL list starting at the tapped cell; for example,
                            // tapping the third of five images passes index 2.
                            openPhotoDetail(list, position);
                        }
                    });
                } else {
                    gridView.setVisibility(View.GONE);
                    tvValue.setVisibility(View.VISIBLE);
                }
            }

        }

        return view;
    }

    /**
     * Replaces any earlier listener; passing null stops the callback.
     */
    public void setOnImageItemClickListener(OnImageItemClickListener onImageItemClickListener) {
        imageClickListener = onImageItemClickListener;
    }

    /**
     * Starts PhotoDetailActivity with the URL list under "ImageUrlList" and the start index under
     * "Position". The optional image-click callback fires only after startActivity returns. The
     * intent is built from the inherited context field, not viewContext.
     */
    private void openPhotoDetail(ArrayList<String> imageUrlList, int position) {
        imageUrls.clear();
        Intent intent = new Intent(context, PhotoDetailActivity.class);
        intent.putExtra("ImageUrlList", imageUrlList);
        intent.putExtra("Position", position);
        context.startActivity(intent);
        if (imageClickListener != null) {
            imageClickListener.onImageItemClick();
        }
    }
}
