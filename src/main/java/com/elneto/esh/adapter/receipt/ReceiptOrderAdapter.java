/*
 * Shows an order's receipt details as a list of SelectValue rows. Each row's showType decides how
 * its value string is read: plain text, a JSON array of accessories, service items, attachments or
 * image URLs, or one signature image URL. getItemViewType maps showType to an internal code.
 * getView then inflates a fresh layout for that code on every call and ignores convertView. Image
 * taps go through openPhotoDetail, which starts PhotoDetailActivity with the URL list and index
 * and then notifies the optional OnImageItemClickListener. Attachment taps open the attachment's
 * URL through a system chooser.
 */
package com.elneto.esh.adapter.receipt;

import com.elneto.esh.R;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.activity.msg.PhotoDetailActivity;
import com.elneto.esh.adapter.AccessoryUseAdapter;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.GridImageAdapter;
import com.elneto.esh.adapter.ServiceItemAdapter;
import com.elneto.esh.adapter.TextOnlyAdapter;
import com.elneto.esh.domain.AccessoryItemDetail;
import com.elneto.esh.domain.CeShiBean;
import com.elneto.esh.domain.OtherServiceItem;
import com.elneto.esh.domain.hd.SelectValue;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.ExpendListView;
import com.elneto.esh.view.MyGridView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ReceiptOrderAdapter extends BaseCommonAdapter {

    /**
     * Inflation in getView uses this context. openPhotoDetail and the attachment click use the
     * inherited context field instead.
     */
    private Context context55;
    /**
     * This is the same list passed to the base class. getItemViewType and getView index it
     * directly, so position must be below its size.
     */
    private List<SelectValue> selectValues;
    private OnImageItemClickListener onImageItemClickListener;

    /**
     * These codes are only compared against each other inside getView. Their numeric values carry
     * no further meaning in this class.
     */
    private final int viewTypeText = 100;
    private final int viewTypeKeyValue = 101;
    private final int viewTypeAccessory = 102;
    private final int viewTypeAccessoryAlt = 111;
    private final int viewTypeServiceItem = 103;
    private final int viewTypeSignature = 104;
    private final int viewTypeImageGallery = 121;
    private ArrayList<String> imageUrls = new ArrayList<String>();

    public ReceiptOrderAdapter(Context context, List<SelectValue> selectValues) {
        super(context, selectValues);
        this.context55 = context;
        this.selectValues = selectValues;
    }

    @Override
    public int getItemViewType(int position) {
        // This logs on every call. getView calls it once per row render.
        LogUtils.log("ReceiptOrderAdapter", "getItemViewType:" + selectValues.get(position).getShowType());
        // For example, showType 3 or 4 gives viewTypeAccessory, 6 or 7 gives viewTypeAccessoryAlt,
        // 2 gives service items, 5 gives signature and 8 gives the attachment gallery. Any
        // unlisted value such as 0 or 9 gives the plain key/value row.
        if (selectValues.get(position).getShowType() == 1) {
            return viewTypeText;
        } else if (selectValues.get(position).getShowType() == 3 || selectValues.get(position).getShowType() == 4) {
            return viewTypeAccessory;
        } else if (selectValues.get(position).getShowType() == 6 || selectValues.get(position).getShowType() == 7) {
            return viewTypeAccessoryAlt;
        } else if (selectValues.get(position).getShowType() == 2) { //服务项目
            return viewTypeServiceItem;
        } else if (selectValues.get(position).getShowType() == 5) {
            return viewTypeSignature;
        } else if (selectValues.get(position).getShowType() == 8) {
            return viewTypeImageGallery;
        } else {
            return viewTypeKeyValue;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        // A new view is inflated for every call, so each row's JSON is parsed again whenever the
        // row is rebuilt by the list.
        int viewType = getItemViewType(position);

        // The key/value row shows the value as-is. A null or empty value instead shows "暂无" + key
        // + "信息".
        if (viewType == viewTypeKeyValue) {
            view = LayoutInflater.from(context55).inflate(R.layout.service_order_detail_item_header, parent, false);
            TextView title = (TextView) view.findViewById(R.id.tv_contract);
            TextView text_content = (TextView) view.findViewById(R.id.tv_content_title);

            title.setText(selectValues.get(position).getKey());
            if (!TextUtils.isEmpty(selectValues.get(position).getValue()))
                text_content.setText(selectValues.get(position).getValue());
            else
                text_content.setText("暂无" + selectValues.get(position).getKey() + "信息");
        } else if (viewType == viewTypeAccessory) {
            view = LayoutInflater.from(context55).inflate(R.layout.service_order_detail_item_text, parent, false);
            final ExpendListView listView = (ExpendListView) view.findViewById(R.id.list_commonItem);
            final TextView emtyView = (TextView) view.findViewById(R.id.staffPosition_indicator);
            TextView text1_title = (TextView) view.findViewById(R.id.tv_contractName);
            text1_title.setText(selectValues.get(position).getKey());
            // The value must be a JSON array of AccessoryItemDetail objects. Gson returns null for
            // a null or empty string, which the check below treats as no data. Malformed JSON
            // throws from fromJson.
            String json = selectValues.get(position).getValue();
            Gson gson = new Gson();
            List<AccessoryItemDetail> detailList = gson.fromJson(
                    json, new TypeToken<List<AccessoryItemDetail>>() {
                    }.getType());
            // A non-empty list is bound into the nested ExpendListView through
            // AccessoryUseAdapter. Otherwise the list is hidden and the key-based placeholder is
            // shown.
            if (detailList != null && detailList.size() > 0) {
                listView.setAdapter(new AccessoryUseAdapter(context55, detailList));
            } else {
                emtyView.setText("暂无" + selectValues.get(position).getKey() + "信息");
                emtyView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
        } else if (viewType == viewTypeAccessoryAlt) {
            view = LayoutInflater.from(context55).inflate(R.layout.service_order_detail_item_text, parent, false);
            final ExpendListView listView = (ExpendListView) view.findViewById(R.id.list_commonItem);
            final TextView emtyView = (TextView) view.findViewById(R.id.staffPosition_indicator);
            TextView text1_title = (TextView) view.findViewById(R.id.tv_contractName);
            text1_title.setText(selectValues.get(position).getKey());
            String json = selectValues.get(position).getValue();
            Gson gson = new Gson();
            List<AccessoryItemDetail> detailList = gson.fromJson(
                    json, new TypeToken<List<AccessoryItemDetail>>() {
                    }.getType());
            if (detailList != null && detailList.size() > 0) {
                listView.setAdapter(new AccessoryUseAdapter(context55, detailList));
            } else {
                emtyView.setText("暂无" + selectValues.get(position).getKey() + "信息");
                emtyView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
        } else if (viewType == viewTypeServiceItem) {
            view = LayoutInflater.from(context55).inflate(R.layout.service_order_detail_item_text, parent, false);
            final ExpendListView listView = (ExpendListView) view.findViewById(R.id.list_commonItem);
            TextView text1_title = (TextView) view.findViewById(R.id.tv_contractName);
            text1_title.setText(selectValues.get(position).getKey());
            final TextView emtyView = (TextView) view.findViewById(R.id.staffPosition_indicator);
            String json = selectValues.get(position).getValue();
            Gson gson = new Gson();
            // The value is a JSON array of service items rather than accessories.
            List<OtherServiceItem.ServiceItem> detailList = gson.fromJson(
                    json, new TypeToken<List<OtherServiceItem.ServiceItem>>() {
                    }.getType());
            // Visibility is set explicitly in both branches, unlike the accessory branches, so the
            // outcome does not depend on the layout's defaults.
            if (detailList != null && detailList.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                emtyView.setVisibility(View.GONE);
                listView.setAdapter(new ServiceItemAdapter(context55, detailList));
            } else {
                listView.setVisibility(View.GONE);
                // The service placeholder is fixed text and is not built from the row's key.
                emtyView.setText("暂无服务项目信息");
                emtyView.setVisibility(View.VISIBLE);
            }
        } else if (viewType == viewTypeSignature) {
            view = LayoutInflater.from(context55).inflate(R.layout.service_order_detail_item_image, parent, false);
            TextView title = (TextView) view.findViewById(R.id.tv_contract);
            TextView text_content = (TextView) view.findViewById(R.id.tv_content_title);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_readStatus);
            // A tap wraps the single signature URL in a one-element list and opens the photo
            // viewer at index 0. position is final so the listener can read it.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(selectValues.get(position).getValue());
                    openPhotoDetail(list, 0);
                }
            });

            title.setText(selectValues.get(position).getKey());
            // With a URL, the image is loaded via Picasso and the text is hidden. With an empty
            // value, only the text changes to "未签名", the image view keeps its layout visibility,
            // and the click listener stays attached.
            if (!TextUtils.isEmpty(selectValues.get(position).getValue())) {
                HttpRequestUtils.loadPicassoImage(context55, imageView, selectValues.get(position).getValue());
                imageView.setVisibility(View.VISIBLE);
                text_content.setVisibility(View.GONE);
            } else {
                text_content.setText("未签名");
            }
        } else if (viewType == viewTypeImageGallery) {
            // The gallery row holds attachments. The placeholder text is set before parsing, so an
            // empty value leaves the layout's defaults plus that placeholder.
            view = LayoutInflater.from(context55).inflate(R.layout.service_order_detail_item, parent, false);
            MyGridView gridview = (MyGridView) view.findViewById(R.id.et_fill);
            View view_empty = (View) view.findViewById(R.id.line_operationViewBottom);
            TextView text_title = (TextView) view.findViewById(R.id.tv_contract);
            TextView emty_tv = (TextView) view.findViewById(R.id.tv_content_title);
            text_title.setText(selectValues.get(position).getKey());
            emty_tv.setText("暂无" + selectValues.get(position).getKey() + "信息");

            String json = selectValues.get(position).getValue();
            if (!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                // The target is an ArrayList although the TypeToken says List. Gson builds an
                // ArrayList for List, so the assignment holds. Malformed JSON throws here.
                final ArrayList<CeShiBean> list = gson.fromJson(json, new com.google.gson.reflect.TypeToken<List<CeShiBean>>() {
                }.getType());
                if (list != null && list.size() > 0) {
                    emty_tv.setVisibility(View.GONE);
                    gridview.setVisibility(View.VISIBLE);
                    gridview.setAdapter(new TextOnlyAdapter(list, context55));
                    // The callback's position parameter shadows the row position, so it indexes
                    // the attachment list rather than selectValues.
                    gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(list.get(position).getUrl());
                            intent.setData(content_url);
                            // The attachment URL is opened with ACTION_VIEW through a chooser with
                            // an empty title. This uses the inherited context, not context55.
                            context.startActivity(Intent.createChooser(intent, ""));
                        }
                    });
                } else {
                    gridview.setVisibility(View.GONE);
                    view_empty.setVisibility(View.GONE);
                    emty_tv.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // This branch is reached only by viewTypeText, that is showType 1, because
            // viewTypeKeyValue is handled first. So a showType 1 value is read as a JSON array of
            // image URL strings.
            view = LayoutInflater.from(context55).inflate(R.layout.service_order_detail_item, parent, false);
            MyGridView gridview = (MyGridView) view.findViewById(R.id.et_fill);
            View view_empty = (View) view.findViewById(R.id.line_operationViewBottom);
            TextView text_title = (TextView) view.findViewById(R.id.tv_contract);
            TextView emty_tv = (TextView) view.findViewById(R.id.tv_content_title);
            text_title.setText(selectValues.get(position).getKey());
            emty_tv.setText("暂无" + selectValues.get(position).getKey() + "信息");

            String json = selectValues.get(position).getValue();
            if (!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                // Each element is an image URL that GridImageAdapter renders.
                final ArrayList<String> list = gson.fromJson(json, new com.google.gson.reflect.TypeToken<List<String>>() {
                }.getType());
                if (list != null && list.size() > 0) {
                    emty_tv.setVisibility(View.GONE);
                    gridview.setVisibility(View.VISIBLE);
                    GridImageAdapter gridImageAdapter = new GridImageAdapter(list, context55);
                    // Deletion is turned off because this grid only displays images.
                    gridImageAdapter.setDeletable(false);
                    gridview.setAdapter(gridImageAdapter);
                    gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            //点击进入图片详情界面
                            openPhotoDetail(list, position);
                        }
                    });
                } else {
                    gridview.setVisibility(View.GONE);
                    view_empty.setVisibility(View.GONE);
                    emty_tv.setVisibility(View.VISIBLE);
                }
            }
        }
        return view;
    }

    /**
     * The listener may stay null. openPhotoDetail checks it before calling it.
     */
    public void setOnImageItemClickListener(OnImageItemClickListener onImageItemClickListener) {
        this.onImageItemClickListener = onImageItemClickListener;
    }

    //打开图片详情
    private void openPhotoDetail(final ArrayList<String> list, int position1) {
        // imageUrls is cleared on every open. The URLs sent to the viewer come from the list
        // parameter, not from this field.
        imageUrls.clear();
        Intent intent = new Intent(context, PhotoDetailActivity.class);
        // The list travels as a Serializable extra under "ImageUrlList", and the start index
        // travels under "Position".
        intent.putExtra("ImageUrlList", list);
        intent.putExtra("Position", position1);
        context.startActivity(intent);
        // The listener is notified after the activity has been started. It gets no arguments, so
        // it cannot tell which image was tapped.
        if (onImageItemClickListener != null)
            onImageItemClickListener.onImageItemClick();
    }

    /**
     * This callback fires each time a signature or grid image opens the photo viewer.
     */
    public interface OnImageItemClickListener {
        void onImageItemClick();
    }
}
