/*
 * Renders a read-only list of SelectValue entries, each a key label plus a value whose
 * presentation depends on the entry's showType. getItemViewType turns showType into one of the
 * type codes, and getView inflates a fresh item_text_layout for that code and fills it. The row
 * can be plain key/value text, a nested list parsed from JSON (documents, accessories, service
 * items, test entries), a file or link grid that opens an ACTION_VIEW chooser, or an image grid
 * that opens PhotoDetailActivity through openPhotoDetail. An empty value shows "-" in every
 * branch.
 */
package com.elneto.esh.adapter.application.project.project;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.msg.PhotoDetailActivity;
import com.elneto.esh.adapter.common.GridImageAdapter;
import com.elneto.esh.adapter.common.TextOnlyAdapter;
import com.elneto.esh.adapter.workorder.AccessoryUseAdapter;
import com.elneto.esh.adapter.workorder.ServiceItemAdapter;
import com.elneto.esh.adapter.workorder.TextViewAdapter;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.project.project.ProjectCreateDocBean;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.domain.common.OtherServiceItem;
import com.elneto.esh.domain.workorder.CeBean;
import com.elneto.esh.domain.workorder.SelectValue;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.common.MyGridView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ProjectDetailLookAcceptAdapter extends BaseCommonAdapter {

    /**
     * Entries read by getItemViewType and getView; the same list is also handed to the base
     * constructor.
     */
    private List<SelectValue> list;

    /**
     * Context used for inflation, most nested adapters and image loading. Activity launches and
     * the file-grid adapter use the inherited context field instead.
     */
    private Context hostContext;

    /**
     * Optional callback notified after openPhotoDetail launches the viewer; when null, no
     * notification is sent.
     */
    private OnImageItemClickListener itemClickListener;
    /**
     * View-type codes returned by getItemViewType and dispatched on in getView; their values only
     * need to differ from one another.
     */
    private final int typeText = 100;
    //选择的图片列表
    private ArrayList<String> selectedImagePaths = new ArrayList<>();
    private final int typeKeyValue = 101;
    private final int typeDocList = 102;
    private final int typeServiceItem = 103;
    private final int typeImage = 104;
    private final int typeAccessory = 111;
    private final int typeCe = 141;
    private final int typeFile = 121;
    private final int typeLink = 123;

    public ProjectDetailLookAcceptAdapter(Context context, List<SelectValue> list) {
        super(context, list);
        this.hostContext = context;
        this.list = list;
    }

    /**
     * Checks showType in order: 1 gives typeText, 3 or 4 typeDocList, 6 or 7 typeAccessory, 20
     * typeServiceItem, 5 typeCe, 2 typeFile, 8 typeLink, and anything else typeKeyValue. For
     * example, showType 4 renders as a document list and showType 9 as plain key/value text.
     */
    @Override
    public int getItemViewType(int position) {
        int itemViewType = typeKeyValue;
        if (list.get(position).getShowType() == 1) {
            itemViewType = typeText;
        } else if (list.get(position).getShowType() == 3 ||
                list.get(position).getShowType() == 4) {
            itemViewType = typeDocList;
        } else if (list.get(position).getShowType() == 6 ||
                list.get(position).getShowType() == 7) {
            itemViewType = typeAccessory;
        } else if (list.get(position).getShowType() == 20) {
            itemViewType = typeServiceItem;
        } else if (list.get(position).getShowType() == 5) {
            itemViewType = typeCe;
        }else if (list.get(position).getShowType() == 2) {
            itemViewType = typeFile;
        }else if (list.get(position).getShowType() == 8) {
            itemViewType = typeLink;
        } else {
            itemViewType = typeKeyValue;
        }
        return itemViewType;
    }

    /**
     * Inflates a new row on every call instead of reusing convertView, so no state from a previous
     * position needs resetting. typeText has no branch of its own and lands in the final else,
     * which treats the value as a JSON list of image URLs.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        int itemViewType = getItemViewType(position);

        if (itemViewType == typeKeyValue) {//key value类型
            view = LayoutInflater.from(hostContext).inflate(R.layout.item_text_layout, parent, false);
            TextView textKey = (TextView) view.findViewById(R.id.text_key);
            TextView textValue = (TextView) view.findViewById(R.id.text_value);
            textKey.setText(list.get(position).getKey());
            // A null or empty value shows "-" in place of the text.
            if (!TextUtils.isEmpty(list.get(position).getValue())) {
                textValue.setText(list.get(position).getValue());
            } else {
                textValue.setText("-");
            }
        } else if (itemViewType == typeDocList) {//Doc列表类型
            view = LayoutInflater.from(hostContext).inflate(R.layout.item_text_layout, parent, false);
            ExpendListView lvContent = (ExpendListView) view.findViewById(R.id.lv_content);
            TextView textValue = (TextView) view.findViewById(R.id.text_value);
            TextView textKey = (TextView) view.findViewById(R.id.text_key);
            textKey.setText(list.get(position).getKey());
            Gson gson = new Gson();
            // Gson returns null for a null or empty value string, so the null-and-size check below
            // covers a missing value as well as an empty JSON array; either case shows "-" instead
            // of the nested list.
            List<ProjectCreateDocBean> accessoryUseList = gson.fromJson(list.get(position).getValue(), new TypeToken<List<ProjectCreateDocBean>>() {
            }.getType());
            if (accessoryUseList != null && accessoryUseList.size() > 0) {
                lvContent.setVisibility(View.VISIBLE);
                textValue.setVisibility(View.GONE);
                ProjectLookDetailDocAdapter adapter = new ProjectLookDetailDocAdapter(hostContext, accessoryUseList);
                lvContent.setAdapter(adapter);
            } else {
                textValue.setText("-");
                textValue.setVisibility(View.VISIBLE);
                lvContent.setVisibility(View.GONE);
            }
        } else if (itemViewType == typeAccessory) {//配件使用类型
            view = LayoutInflater.from(hostContext).inflate(R.layout.item_text_layout, parent, false);
            ExpendListView lvContent = (ExpendListView) view.findViewById(R.id.lv_content);
            TextView textKey = (TextView) view.findViewById(R.id.text_key);
            textKey.setText(list.get(position).getKey());
            TextView textValue = (TextView) view.findViewById(R.id.text_value);
            Gson gson = new Gson();
            List<AccessoryItemDetail> accessoryUseList = gson.fromJson(list.get(position).getValue(), new TypeToken<List<AccessoryItemDetail>>() {
            }.getType());
            // Same null-or-empty rule as the document branch; a non-empty list is shown through
            // AccessoryUseAdapter in the expanding list.
            if (accessoryUseList != null && accessoryUseList.size() > 0) {//绑定数据
                lvContent.setVisibility(View.VISIBLE);
                textValue.setVisibility(View.GONE);
                AccessoryUseAdapter adapter = new AccessoryUseAdapter(hostContext, accessoryUseList);
                lvContent.setAdapter(adapter);
            } else {//占位
                textValue.setText("-");
                textValue.setVisibility(View.VISIBLE);
                lvContent.setVisibility(View.GONE);
            }
        } else if (itemViewType == typeServiceItem) {//加收费列表
            view = LayoutInflater.from(hostContext).inflate(R.layout.item_text_layout, parent, false);
            ExpendListView lvContent = (ExpendListView) view.findViewById(R.id.lv_content);
            TextView textKey = (TextView) view.findViewById(R.id.text_key);
            textKey.setText(list.get(position).getKey());
            TextView textValue = (TextView) view.findViewById(R.id.text_value);
            Gson gson = new Gson();
            List<OtherServiceItem.ServiceItem> accessoryUseList = gson.fromJson(list.get(position).getValue(), new TypeToken<List<OtherServiceItem.ServiceItem>>() {
            }.getType());
            // An empty array hides the nested list and shows "-", the same as a missing value.
            if (accessoryUseList != null && accessoryUseList.size() > 0) {
                lvContent.setVisibility(View.VISIBLE);
                textValue.setVisibility(View.GONE);
                ServiceItemAdapter adapter = new ServiceItemAdapter(hostContext, accessoryUseList);
                lvContent.setAdapter(adapter);
            } else {
                lvContent.setVisibility(View.GONE);
                textValue.setText("-");
                textValue.setVisibility(View.VISIBLE);
            }

        } else if (itemViewType == typeCe) {//测试
            view = LayoutInflater.from(hostContext).inflate(R.layout.item_text_layout, parent, false);
            ExpendListView lvContent = (ExpendListView) view.findViewById(R.id.lv_content);
            TextView textKey = (TextView) view.findViewById(R.id.text_key);
            textKey.setText(list.get(position).getKey());
            TextView textValue = (TextView) view.findViewById(R.id.text_value);
            Gson gson = new Gson();
            ArrayList<CeBean> accessoryUseList = gson.fromJson(list.get(position).getValue(), new TypeToken<List<CeBean>>() {
            }.getType());
            if (accessoryUseList != null && accessoryUseList.size() > 0) {
                lvContent.setVisibility(View.VISIBLE);
                textValue.setVisibility(View.GONE);
                TextViewAdapter adapter = new TextViewAdapter(4, accessoryUseList, hostContext);
                lvContent.setAdapter(adapter);
            } else {
                lvContent.setVisibility(View.GONE);
                textValue.setText("-");
                textValue.setVisibility(View.VISIBLE);
            }

        } else if (itemViewType == typeImage) {//设备照片
            // Treats the value as a single image URL loaded through
            // HttpRequestUtils.loadPicassoImage; a tap opens the viewer on a one-item list at
            // index 0. With an empty value only "-" is set, and the image and text keep the
            // layout's default visibility.
            view = LayoutInflater.from(hostContext).inflate(R.layout.item_text_layout, parent, false);
            final TextView textValue = (TextView) view.findViewById(R.id.text_value);
            TextView textKey = (TextView) view.findViewById(R.id.text_key);
            ImageView imgDeal = (ImageView) view.findViewById(R.id.img_deal);
            imgDeal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> imgs = new ArrayList<>();
                    imgs.add(list.get(position).getValue());
                    openPhotoDetail(imgs, 0);
                }
            });
            textKey.setText(list.get(position).getKey());
            if (!TextUtils.isEmpty(list.get(position).getValue())) {
                HttpRequestUtils.loadPicassoImage(hostContext, imgDeal, list.get(position).getValue());
                imgDeal.setVisibility(View.VISIBLE);
                textValue.setVisibility(View.GONE);
            } else {
                textValue.setText("-");
            }
        } else if (itemViewType == typeFile) {//选择文件的显示
            view = LayoutInflater.from(hostContext).inflate(R.layout.item_text_layout, parent, false);
            final GridView grid_file = (MyGridView) view.findViewById(R.id.grid_file);
            TextView textKey = (TextView) view.findViewById(R.id.text_key);
            final TextView textRight = (TextView) view.findViewById(R.id.text_value);
            textKey.setText(list.get(position).getKey());
            // Preset so that an empty value leaves "-" in the text view with no further work.
            textRight.setText("-");
            String value = list.get(position).getValue();
            if (!TextUtils.isEmpty(value)) {
                Gson gson = new Gson();
                final ArrayList<String> data = gson.fromJson(value, new TypeToken<List<String>>() {
                }.getType());
                // Null from Gson or an empty array shows the text view, which still holds the
                // preset "-".
                if (data != null && data.size() > 0) {
                    textRight.setVisibility(View.GONE);
                    grid_file.setVisibility(View.VISIBLE);
                    BaseCommonAdapter adapter = new ProjectGridSelectFileNoDelAdapter(context);
                    grid_file.setAdapter(adapter);
                    adapter.setData(data);
                    grid_file.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                            Intent intent = new Intent();
                            intent.setAction(android.content.Intent.ACTION_VIEW);
                            // Opens the part after the first "|" of the tapped entry, so
                            // "a.pdf|x/y" opens "x/y". With no "|", indexOf gives -1, the
                            // substring starts at 0, and the whole string is used.
                            Uri content_url = Uri.parse(data.get(position1).substring(data.get(position1).indexOf("|") + 1));
                            intent.setData(content_url);
                            // A chooser with an empty title lets the user pick which app handles
                            // the URI.
                            context.startActivity(Intent.createChooser(intent, ""));
                        }
                    });
                } else {
                    grid_file.setVisibility(View.GONE);
                    textRight.setVisibility(View.VISIBLE);
                }
            }
        } else if (itemViewType == typeLink) {//展示链接列表
            view = LayoutInflater.from(hostContext).inflate(R.layout.item_text_layout, parent, false);
            final GridView grid_file = (MyGridView) view.findViewById(R.id.grid_file);
            TextView textKey = (TextView) view.findViewById(R.id.text_key);
            final TextView textRight = (TextView) view.findViewById(R.id.text_value);
            textKey.setText(list.get(position).getKey());
            textRight.setText("-");
            String value = list.get(position).getValue();
            if (!TextUtils.isEmpty(value)) {
                Gson gson = new Gson();
                final ArrayList<CeShiBean> data = gson.fromJson(value, new TypeToken<List<CeShiBean>>() {
                }.getType());
                // As with files, an empty parsed list keeps the preset "-" visible and the grid
                // hidden.
                if (data != null && data.size() > 0) {
                    textRight.setVisibility(View.GONE);
                    grid_file.setVisibility(View.VISIBLE);
                    // Link labels are rendered by TextOnlyAdapter; a tap views that entry's URL
                    // through a chooser.
                    TextOnlyAdapter adapter = new TextOnlyAdapter(data, hostContext);
                    grid_file.setAdapter(adapter);
                    grid_file.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                            Intent intent = new Intent();
                            intent.setAction(android.content.Intent.ACTION_VIEW);
                            CeShiBean CeShiBean = data.get(position1);
                            Uri content_url = Uri.parse(CeShiBean.getUrl());
                            intent.setData(content_url);
                            context.startActivity(Intent.createChooser(intent, ""));
                        }
                    });
                } else {
                    grid_file.setVisibility(View.GONE);
                    textRight.setVisibility(View.VISIBLE);
                }
            }
        } else {
            view = LayoutInflater.from(hostContext).inflate(R.layout.item_text_layout, parent, false);
            final GridView grid_file = (MyGridView) view.findViewById(R.id.grid_file);
            TextView textKey = (TextView) view.findViewById(R.id.text_key);
            final TextView textRight = (TextView) view.findViewById(R.id.text_value);
            textKey.setText(list.get(position).getKey());
            textRight.setText("-");
            String value = list.get(position).getValue();
            // Tries to read the value as a JSON list of strings. A JsonParseException, for example
            // on the plain text ok, leaves parsed null and replaces "-" with the raw value, so the
            // row falls through to the text branch below.
            if (!TextUtils.isEmpty(value)) {
                Gson gson = new Gson();
                ArrayList<String> parsed = null;
                try {
                    parsed = gson.fromJson(value, new TypeToken<List<String>>() {
                    }.getType());
                } catch (JsonParseException e) {
                    textRight.setText(value);
                }
                // Copied into a final local so the click listener below can capture it.
                final ArrayList<String> data = parsed;
                // An empty array or a failed parse hides the grid and shows the text view, which
                // holds either "-" or the raw value.
                if (data != null && data.size() > 0) {
                    textRight.setVisibility(View.GONE);
                    grid_file.setVisibility(View.VISIBLE);
                    final GridImageAdapter gridViewAdapter = new GridImageAdapter(data, hostContext);
                    gridViewAdapter.setShowDelete(false);
                    grid_file.setAdapter(gridViewAdapter);
                    grid_file.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The listener's position parameter shadows the row position, so the
                            // viewer opens at the tapped image within this row's list.
                            openPhotoDetail(data, position);
                        }
                    });
                } else {
                    grid_file.setVisibility(View.GONE);
                    textRight.setVisibility(View.VISIBLE);
                }
            }
        }

        return view;
    }

    /**
     * @description -打开大图模式
     **/
    private void openPhotoDetail(ArrayList<String> imgs, int position) {
        // Clears selectedImagePaths, then starts PhotoDetailActivity with the URL list under
        // "ImageUrlList" and the start index under "Position", then notifies itemClickListener if
        // one is set. For example, tapping the third image of a row passes that row's full list
        // and Position 2.
        selectedImagePaths.clear();
        Intent intent = new Intent(context, PhotoDetailActivity.class);
        ArrayList<String> mediaItems = imgs;
        intent.putExtra("ImageUrlList", mediaItems);
        intent.putExtra("Position", position);
        context.startActivity(intent);
        if (itemClickListener != null) {
            itemClickListener.onPhotoViewed();
        }
    }

    /**
     * @description -查看网络图片的回调
     **/
    public interface OnImageItemClickListener {
        /**
         * Called once per openPhotoDetail call, after startActivity has been issued.
         */
        void onPhotoViewed();
    }
}
