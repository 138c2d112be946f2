/*
 * Renders a work-order detail page as a list of labelled rows, one per SelectValue, and picks each
 * row's look from its showType. getItemViewType maps showType to one of the view-type codes, and
 * getView branches on that result. Every branch inflates the same row layout, puts the key in
 * txtName, and fills either txtValue or a nested list or grid from the value. Structured values
 * arrive as JSON strings that are parsed with Gson per row; when there is nothing to show, the row
 * falls back to "-". Image taps go through openPhotoDetail, which opens a photo viewer and then
 * notifies an optional listener, while file taps hand a URL to the system viewer chooser.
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
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.msg.PhotoDetailActivity;
import com.elneto.esh.adapter.application.project.project.ProjectGridSelectFileNoDelAdapter;
import com.elneto.esh.adapter.common.GridImageAdapter;
import com.elneto.esh.adapter.common.TextOnlyAdapter;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.domain.common.OtherServiceItem;
import com.elneto.esh.domain.workorder.CeBean;
import com.elneto.esh.domain.workorder.SelectValue;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.common.MyGridView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderDetailLookFaultAdapter extends BaseCommonAdapter {

    /**
     * These are view-type codes that getItemViewType returns and getView compares against; they
     * are internal labels, not the showType values themselves.
     */
    private final int viewTypeText = 100;
    private final int viewTypeListItem = 101;
    private final int viewTypeAccessory = 102;
    private final int viewTypeAccessoryList = 111;
    private final int viewTypeService = 103;
    private final int viewTypeImage = 104;
    private final int viewTypeGallery = 121;
    private final int viewTypeGridText = 123;
    private final int viewTypeCe = 141;

    private Context context;
    /**
     * This is the same list handed to the base class; getView and the click handlers read each
     * row's key, value and showType from it.
     */
    private List<SelectValue> list;
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Optional callback that openPhotoDetail runs after starting the viewer; while it is null,
     * nobody is notified.
     */
    private OnImageItemClickListener imageItemClickListener;


    /**
     * Keeps its own references to context and list because getView, the click handlers and
     * openPhotoDetail use them directly.
     */
    public WorkOrderDetailLookFaultAdapter(Context context, List<SelectValue> list) {
        super(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // showType is checked in turn: 1 gives text, 3 or 4 accessory, 6 or 7 accessory list, 20
        // service, 5 CE, 2 gallery and 8 grid text; any other value, such as 0, falls through to
        // the plain key/value row.
        if (list.get(position).getShowType() == 1) {
            return viewTypeText;
        }
        if (list.get(position).getShowType() == 3 || list.get(position).getShowType() == 4) {
            return viewTypeAccessory;
        }
        if (list.get(position).getShowType() == 6 || list.get(position).getShowType() == 7) {
            return viewTypeAccessoryList;
        }
        if (list.get(position).getShowType() == 20) {
            return viewTypeService;
        }
        if (list.get(position).getShowType() == 5) {//CE
            return viewTypeCe;
        }
        if (list.get(position).getShowType() == 2) {
            return viewTypeGallery;
        }
        if (list.get(position).getShowType() == 8) {
            return viewTypeGridText;
        }
        return viewTypeListItem;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call without using convertView, so nothing set for an
        // earlier row carries over; the branch for the view type then fills it.
        View rowView;
        int viewType = getItemViewType(position);
        if (viewType == viewTypeListItem) {
            rowView = LayoutInflater.from(context).inflate(R.layout.listitem_workorder_details_look_item, parent, false);
            TextView txtName = (TextView) rowView.findViewById(R.id.txtName);
            TextView txtValue = (TextView) rowView.findViewById(R.id.txtValue);
            txtName.setText(list.get(position).getKey());
            // A null or empty value shows "-", so the value column is never blank.
            if (!TextUtils.isEmpty(list.get(position).getValue())) {
                txtValue.setText(list.get(position).getValue());
            } else {
                txtValue.setText("-");
            }
        } else if (viewType == viewTypeAccessory) {
            rowView = LayoutInflater.from(context).inflate(R.layout.listitem_workorder_details_look_item, parent, false);
            ExpendListView lv = (ExpendListView) rowView.findViewById(R.id.lv);
            TextView txtValue = (TextView) rowView.findViewById(R.id.txtValue);
            TextView txtName = (TextView) rowView.findViewById(R.id.txtName);
            txtName.setText(list.get(position).getKey());

            // The value is a JSON array of accessory entries. Gson returns null for an empty
            // string, so both an empty value and an empty array take the "-" path. A non-empty
            // list is shown through AccessoryUseAdapter in the nested list, and txtValue is
            // hidden.
            Gson gson = new Gson();
            List<AccessoryItemDetail> ret = gson.fromJson(list.get(position).getValue(), new TypeToken<List<AccessoryItemDetail>>() {
            }.getType());
            if (ret != null && ret.size() > 0) {
                lv.setVisibility(View.VISIBLE);
                txtValue.setVisibility(View.GONE);
                AccessoryUseAdapter adapter = new AccessoryUseAdapter(context, ret);

                lv.setAdapter(adapter);
            } else {
                txtValue.setText("-");
                txtValue.setVisibility(View.VISIBLE);
                lv.setVisibility(View.GONE);
            }

        } else if (viewType == viewTypeAccessoryList) {
            // showType 6 and 7 render exactly like the accessory branch above: the value is parsed
            // as AccessoryItemDetail JSON and listed, or "-" is shown.
            rowView = LayoutInflater.from(context).inflate(R.layout.listitem_workorder_details_look_item, parent, false);
            ExpendListView lv = (ExpendListView) rowView.findViewById(R.id.lv);
            TextView txtValue = (TextView) rowView.findViewById(R.id.txtValue);
            TextView txtName = (TextView) rowView.findViewById(R.id.txtName);
            txtName.setText(list.get(position).getKey());

            Gson gson = new Gson();
            List<AccessoryItemDetail> ret = gson.fromJson(list.get(position).getValue(), new TypeToken<List<AccessoryItemDetail>>() {
            }.getType());
            if (ret != null && ret.size() > 0) {
                lv.setVisibility(View.VISIBLE);
                txtValue.setVisibility(View.GONE);
                AccessoryUseAdapter adapter = new AccessoryUseAdapter(context, ret);

                lv.setAdapter(adapter);
            } else {
                txtValue.setText("-");
                txtValue.setVisibility(View.VISIBLE);
                lv.setVisibility(View.GONE);
            }
        } else if (viewType == viewTypeService) {
            rowView = LayoutInflater.from(context).inflate(R.layout.listitem_workorder_details_look_item, parent, false);
            ExpendListView lv = (ExpendListView) rowView.findViewById(R.id.lv);
            TextView txtName = (TextView) rowView.findViewById(R.id.txtName);
            txtName.setText(list.get(position).getKey());
            TextView txtValue = (TextView) rowView.findViewById(R.id.txtValue);
            // The value is a JSON array of OtherServiceItem.ServiceItem entries, listed through
            // ServiceItemAdapter; a null or empty parse hides the list and shows "-".
            Gson gson = new Gson();
            List<OtherServiceItem.ServiceItem> ret = gson.fromJson(list.get(position).getValue(), new TypeToken<List<OtherServiceItem.ServiceItem>>() {
            }.getType());
            if (ret != null && ret.size() > 0) {
                lv.setVisibility(View.VISIBLE);
                txtValue.setVisibility(View.GONE);
                ServiceItemAdapter adapter = new ServiceItemAdapter(context, ret);
                lv.setAdapter(adapter);
            } else {
                lv.setVisibility(View.GONE);
                txtValue.setText("-");
                txtValue.setVisibility(View.VISIBLE);
            }
        } else if (viewType == viewTypeCe) {//CE
            rowView = LayoutInflater.from(context).inflate(R.layout.listitem_workorder_details_look_item, parent, false);
            ExpendListView lv = (ExpendListView) rowView.findViewById(R.id.lv);
            TextView txtName = (TextView) rowView.findViewById(R.id.txtName);
            txtName.setText(list.get(position).getKey());
            TextView txtValue = (TextView) rowView.findViewById(R.id.txtValue);
            // Gson builds an ArrayList when asked for a List type, which is what this cast relies
            // on; a null or empty result shows "-" instead of the nested list.
            ArrayList<CeBean> ret = (ArrayList<CeBean>) new Gson().fromJson(list.get(position).getValue(), new TypeToken<List<CeBean>>() {
            }.getType());
            if (ret != null && ret.size() > 0) {
                lv.setVisibility(View.VISIBLE);
                txtValue.setVisibility(View.GONE);
                TextViewAdapter adapter = new TextViewAdapter(4, ret, context);
                lv.setAdapter(adapter);
            } else {
                lv.setVisibility(View.GONE);
                txtValue.setText("-");
                txtValue.setVisibility(View.VISIBLE);
            }
        } else if (viewType == viewTypeImage) {
            rowView = LayoutInflater.from(context).inflate(R.layout.listitem_workorder_details_look_item, parent, false);
            TextView txtName = (TextView) rowView.findViewById(R.id.txtName);
            TextView txtValue = (TextView) rowView.findViewById(R.id.txtValue);
            ImageView imageView = (ImageView) rowView.findViewById(R.id.imgView);
            //点击查看大图
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> imageUrls = new ArrayList<>();
                    imageUrls.add(list.get(position).getValue());
                    openPhotoDetail(imageUrls, 0);
                }
            });
            txtName.setText(list.get(position).getKey());
            // With a value, the image is loaded from that URL and replaces the text. Without one,
            // only "-" is set, and the image keeps the visibility the layout gives it.
            if (!TextUtils.isEmpty(list.get(position).getValue())) {
                HttpRequestUtils.loadPicassoImage(context, imageView, list.get(position).getValue());//加载图片
                imageView.setVisibility(View.VISIBLE);
                txtValue.setVisibility(View.GONE);
            } else {
                txtValue.setText("-");
            }
        } else if (viewType == viewTypeGallery) {
            rowView = LayoutInflater.from(context).inflate(R.layout.listitem_workorder_details_look_item, parent, false);
            MyGridView gv = (MyGridView) rowView.findViewById(R.id.gv);
            TextView txtName = (TextView) rowView.findViewById(R.id.txtName);
            TextView txtValue = (TextView) rowView.findViewById(R.id.txtValue);
            txtName.setText(list.get(position).getKey());
            // txtValue is preset to "-" so that an empty value or an empty parsed list still shows
            // a placeholder.
            txtValue.setText("-");
            final String val = list.get(position).getValue();
            // each entry is "name|url"
            if (!TextUtils.isEmpty(val)) {
                // The value is a JSON array of strings; a null or empty parse hides the grid and
                // leaves the "-" set above visible.
                final ArrayList<String> urls = new Gson().fromJson(val, new TypeToken<List<String>>() {
                }.getType());
                if (urls != null && urls.size() > 0) {
                    txtValue.setVisibility(View.GONE);
                    gv.setVisibility(View.VISIBLE);
                    // The grid adapter receives the entries exactly as parsed, and setData is
                    // called only after it is attached to the grid.
                    BaseCommonAdapter gridAdatper = new ProjectGridSelectFileNoDelAdapter(context);
                    gv.setAdapter(gridAdatper);
                    gridAdatper.setData(urls);

                    gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            // Opens the part after the first "|": for "plan.pdf|U" the intent data
                            // is U. An entry without "|" makes indexOf return -1, so the +1 gives
                            // 0 and the whole string is used.
                            intent.setData(Uri.parse(urls.get(position1).substring(urls.get(position1).indexOf("|") + 1)));
                            // createChooser with an empty title lets the user pick which installed
                            // app views the URL.
                            context.startActivity(Intent.createChooser(intent, ""));
                        }
                    });
                } else {
                    gv.setVisibility(View.GONE);
                    txtValue.setVisibility(View.VISIBLE);
                }
            }
        } else if (viewType == viewTypeGridText) {
            rowView = LayoutInflater.from(context).inflate(R.layout.listitem_workorder_details_look_item, parent, false);
            MyGridView gv = (MyGridView) rowView.findViewById(R.id.gv);
            TextView txtName = (TextView) rowView.findViewById(R.id.txtName);
            TextView txtValue = (TextView) rowView.findViewById(R.id.txtValue);
            txtName.setText(list.get(position).getKey());
            txtValue.setText("-");
            String jsonS = list.get(position).getValue();
            if (!TextUtils.isEmpty(jsonS)) {
                // This local list shadows the adapter's list field for the rest of the branch. The
                // click handler below therefore reads CeShiBean entries, not SelectValue rows.
                final ArrayList<CeShiBean> list = new Gson().fromJson(jsonS, new TypeToken<List<CeShiBean>>() {
                }.getType());
                if (list != null && list.size() > 0) {
                    txtValue.setVisibility(View.GONE);
                    gv.setVisibility(View.VISIBLE);
                    TextOnlyAdapter adapter = new TextOnlyAdapter(list, context);
                    gv.setAdapter(adapter);
                    gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            // A tapped cell opens that entry's own URL, matched by the grid index
                            // position1.
                            intent.setData(Uri.parse(list.get(position1).getUrl()));
                            context.startActivity(Intent.createChooser(intent, ""));
                        }
                    });
                } else {
                    gv.setVisibility(View.GONE);
                    txtValue.setVisibility(View.VISIBLE);
                }
            }

        } else {
            // Reached by every view type not matched above, which from getItemViewType means
            // viewTypeText (showType 1). The value is read as a JSON array of image URLs and shown
            // in a grid.
            rowView = LayoutInflater.from(context).inflate(R.layout.listitem_workorder_details_look_item, parent, false);
            MyGridView gv = (MyGridView) rowView.findViewById(R.id.gv);
            TextView txtName = (TextView) rowView.findViewById(R.id.txtName);
            TextView txtValue = (TextView) rowView.findViewById(R.id.txtValue);
            txtName.setText(list.get(position).getKey());
            txtValue.setText("-");
            final String val = list.get(position).getValue();
            if (!TextUtils.isEmpty(val)) {
                // This local imageUrls shadows the field of the same name; the click handler
                // passes this parsed list, so the viewer opens on the tapped image.
                final ArrayList<String> imageUrls = new Gson().fromJson(val, new TypeToken<List<String>>() {
                }.getType());
                if (imageUrls != null && imageUrls.size() > 0) {
                    txtValue.setVisibility(View.GONE);
                    gv.setVisibility(View.VISIBLE);
                    GridImageAdapter gridAdatper = new GridImageAdapter(imageUrls, context);
                    // Delete controls are turned off; this page only displays the images.
                    gridAdatper.setShowDelete(false);
                    gv.setAdapter(gridAdatper);
                    //点击放大图片
                    gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            openPhotoDetail(imageUrls, position);
                        }
                    });
                } else {
                    gv.setVisibility(View.GONE);
                    txtValue.setVisibility(View.VISIBLE);
                }
            }
        }
        return rowView;
    }

    /**
     * Starts PhotoDetailActivity with the URL list under "ImageUrlList" and the start index under
     * "Position", then tells the listener, if one is set. The imageUrls field is cleared first,
     * but the activity receives the urls argument, not that field.
     */
    private void openPhotoDetail(ArrayList<String> urls, int position) {
        imageUrls.clear();
        Intent intent = new Intent(context, PhotoDetailActivity.class);
        intent.putExtra("ImageUrlList", urls);
        intent.putExtra("Position", position);
        context.startActivity(intent);
        if (imageItemClickListener != null) {
            imageItemClickListener.onPhotoOpened();
        }
    }

    /**
     * Callback fired after openPhotoDetail has started the photo viewer.
     */
    public interface OnImageItemClickListener {
        void onPhotoOpened();
    }
}
