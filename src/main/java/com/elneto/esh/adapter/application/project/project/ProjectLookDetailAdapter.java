/*
 * Shows a read-only list of project details, one SelectValue per row, where the row's showType
 * decides how its value is drawn. getItemViewType turns showType into a view-type code. getView
 * inflates workorder_btn_layout for every row and puts the key in key_textView. It then either
 * prints the value as text, or parses the value as a JSON array with Gson and hands it to a nested
 * list or grid adapter. A missing or empty value shows "-" in value_textView instead of the nested
 * view. Taps on image cells go through openPhotoDetail, and taps on file or link cells open an
 * ACTION_VIEW chooser.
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
import com.elneto.esh.domain.application.project.project.ProjectDetailInfoBean;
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

/**
 * Extends BaseCommonAdapter without a type argument and keeps its own SelectValue list, which
 * getItemViewType and getView read by position.
 */
public class ProjectLookDetailAdapter extends BaseCommonAdapter {

    private List<SelectValue> list;
    private Context hostContext;

    /**
     * View-type codes returned by getItemViewType and compared by equality in getView to choose
     * how a row is built.
     */
    private final int typeSingleLine = 100;
    private final int typeDefault = 101;
    private final int typeDocList = 102;
    private final int typeServiceItem = 103;
    private final int typeImage = 104;
    private final int typeFileList = 121;
    private final int typeCeShiList = 123;
    private final int typeTeamList = 131;
    private final int typeAccessory = 111;
    private final int typeCeList = 141;

    /**
     * hostContext is used for inflating rows and building nested adapters; the same list is also
     * given to the base adapter.
     */
    public ProjectLookDetailAdapter(Context mContext, List<SelectValue> mList) {
        super(mContext, mList);
        this.hostContext = mContext;
        this.list = mList;
    }

    private ArrayList<String> imageUrls = new ArrayList<String>();

    /**
     * Tests showType against fixed values in turn: 1 single line, 3 documents, 6 or 7 accessories,
     * 2 files, 5 CeBean list, 8 CeShiBean grid, 4 team list. Any other showType, for example 0 or
     * 9, falls through to typeDefault and is shown as plain text.
     */
    @Override
    public int getItemViewType(int position) {
        if (list.get(position).getShowType() == 1) {
            return typeSingleLine;
        }

        if (list.get(position).getShowType() == 3) {
            return typeDocList;
        }
        if (list.get(position).getShowType() == 6 || list.get(position).getShowType() == 7) {
            return typeAccessory;
        }

        if (list.get(position).getShowType() == 2) {
            return typeFileList;
        }
        if (list.get(position).getShowType() == 5) {
            return typeCeList;
        }
        if (list.get(position).getShowType() == 8) {
            return typeCeShiList;
        }
        if (list.get(position).getShowType() == 4) {
            return typeTeamList;
        }
        return typeDefault;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        int type = getItemViewType(position);
        if (type == typeDefault) {
            view = LayoutInflater.from(hostContext).inflate(
                    R.layout.workorder_btn_layout, viewGroup, false);
            TextView key_textView = view
                    .findViewById(R.id.key_textView);
            TextView value_textView = view
                    .findViewById(R.id.value_textView);
            key_textView.setText(list.get(position).getKey());
            // TextUtils.isEmpty is true for null as well as "", so both show "-".
            if (!TextUtils.isEmpty(list.get(position).getValue())) {
                value_textView.setText(list.get(position).getValue());
            } else {
                value_textView.setText("-");
            }

        } else if (type == typeDocList) {
            view = LayoutInflater.from(hostContext).inflate(
                    R.layout.workorder_btn_layout, viewGroup, false);
            ExpendListView mListView = view
                    .findViewById(R.id.mListView);
            TextView value_textView = view
                    .findViewById(R.id.value_textView);
            TextView key_textView = view
                    .findViewById(R.id.key_textView);
            key_textView.setText(list.get(position).getKey());

            Gson gson = new Gson();
            // Gson returns null for a null or empty value, and that case lands in the "-" branch
            // below. Text that is not a JSON array of this shape makes Gson throw
            // JsonSyntaxException, which leaves getView.
            List<ProjectCreateDocBean> tempList = gson.fromJson(list.get(position).getValue(), new TypeToken<List<ProjectCreateDocBean>>() {
            }.getType());
            // An empty array such as [] is treated like no data. Only a non-empty list replaces
            // value_textView with the nested list.
            if (tempList != null && tempList.size() > 0) {
                mListView.setVisibility(View.VISIBLE);
                value_textView.setVisibility(View.GONE);

                // Draws one row per document, each with a link that opens that document's detail
                // screen.
                ProjectLookDetailDocAdapter mAdapter = new ProjectLookDetailDocAdapter(hostContext, tempList);
                mListView.setAdapter(mAdapter);
            } else {
                value_textView.setText("-");
                value_textView.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
            }

        } else if (type == typeAccessory) {
            view = LayoutInflater.from(hostContext).inflate(
                    R.layout.workorder_btn_layout, viewGroup, false);
            ExpendListView mListView = view
                    .findViewById(R.id.mListView);
            TextView value_textView = view
                    .findViewById(R.id.value_textView);
            TextView key_textView = view
                    .findViewById(R.id.key_textView);
            key_textView.setText(list.get(position).getKey());

            Gson gson = new Gson();
            // showType 6 and 7 both reach this branch and are parsed the same way, as
            // AccessoryItemDetail entries.
            List<AccessoryItemDetail> tempList = gson.fromJson(list.get(position).getValue(), new TypeToken<List<AccessoryItemDetail>>() {
            }.getType());

            if (tempList != null && tempList.size() > 0) {
                mListView.setVisibility(View.VISIBLE);
                value_textView.setVisibility(View.GONE);

                AccessoryUseAdapter mAdapter = new AccessoryUseAdapter(hostContext, tempList);
                mListView.setAdapter(mAdapter);
            } else {
                value_textView.setText("-");
                value_textView.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
            }

        } else if (type == typeServiceItem) {
            view = LayoutInflater.from(hostContext).inflate(
                    R.layout.workorder_btn_layout, viewGroup, false);
            ExpendListView mListView = view
                    .findViewById(R.id.mListView);
            TextView key_textView = view
                    .findViewById(R.id.key_textView);
            key_textView.setText(list.get(position).getKey());
            TextView value_textView = view
                    .findViewById(R.id.value_textView);

            Gson gson = new Gson();
            List<OtherServiceItem.ServiceItem> tempList = gson.fromJson(list.get(position).getValue(), new TypeToken<List<OtherServiceItem.ServiceItem>>() {
            }.getType());

            if (tempList != null && tempList.size() > 0) {

                mListView.setVisibility(View.VISIBLE);
                value_textView.setVisibility(View.GONE);

                //服务项目适配器
                ServiceItemAdapter serviceItemAdapter = new ServiceItemAdapter(hostContext, tempList);
                mListView.setAdapter(serviceItemAdapter);
            } else {
                mListView.setVisibility(View.GONE);
                value_textView.setText("-");
                value_textView.setVisibility(View.VISIBLE);
            }

        } else if (type == typeCeList) {
            view = LayoutInflater.from(hostContext).inflate(
                    R.layout.workorder_btn_layout, viewGroup, false);
            ExpendListView mListView = view
                    .findViewById(R.id.mListView);
            TextView key_textView = view
                    .findViewById(R.id.key_textView);
            key_textView.setText(list.get(position).getKey());
            TextView value_textView = view
                    .findViewById(R.id.value_textView);

            Gson gson = new Gson();
            // Gson builds an ArrayList for a List target by default, which is why the result can
            // be held in an ArrayList variable.
            ArrayList<CeBean> tempList = gson.fromJson(list.get(position).getValue(), new TypeToken<List<CeBean>>() {
            }.getType());
            if (tempList != null && tempList.size() > 0) {

                mListView.setVisibility(View.VISIBLE);
                value_textView.setVisibility(View.GONE);
                TextViewAdapter mAdapter = new TextViewAdapter(4, tempList, hostContext);
                mListView.setAdapter(mAdapter);

            } else {
                mListView.setVisibility(View.GONE);
                value_textView.setText("-");
                value_textView.setVisibility(View.VISIBLE);
            }

        } else if (type == typeTeamList) {
            view = LayoutInflater.from(hostContext).inflate(
                    R.layout.workorder_btn_layout, viewGroup, false);
            ExpendListView mListView = view
                    .findViewById(R.id.mListView);
            TextView key_textView = view
                    .findViewById(R.id.key_textView);
            key_textView.setText(list.get(position).getKey());
            TextView value_textView = view
                    .findViewById(R.id.value_textView);

            Gson gson = new Gson();
            List<ProjectDetailInfoBean.ResultValueBean.ProjectTeamListBean> tempList = gson.fromJson(list.get(position).getValue(), new TypeToken<List<ProjectDetailInfoBean.ResultValueBean.ProjectTeamListBean>>() {
            }.getType());

            if (tempList != null && tempList.size() > 0) {

                mListView.setVisibility(View.VISIBLE);
                value_textView.setVisibility(View.GONE);

                // This adapter is built with only a context; its rows arrive through setData after
                // it is attached to mListView.
                BaseCommonAdapter<ProjectDetailInfoBean.ResultValueBean.ProjectTeamListBean> mAdapter = new ProjectDetailLookInfoGroupAdapter(hostContext);
                mListView.setAdapter(mAdapter);
                mAdapter.setData(tempList);

            } else {
                mListView.setVisibility(View.GONE);
                value_textView.setText("-");
                value_textView.setVisibility(View.VISIBLE);
            }

        } else if (type == typeImage) {

            view = LayoutInflater.from(hostContext).inflate(
                    R.layout.workorder_btn_layout, viewGroup, false);
            TextView key_textView = view
                    .findViewById(R.id.key_textView);
            TextView value_textView = view
                    .findViewById(R.id.value_textView);
            ImageView layout_camera_imageView = view
                    .findViewById(R.id.layout_camera_imageView);


            layout_camera_imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> photoUrls = new ArrayList<>();
                    photoUrls.add(list.get(position).getValue());
                    openPhotoDetail(photoUrls, 0);
                }
            });

            key_textView.setText(list.get(position).getKey());
            if (!TextUtils.isEmpty(list.get(position).getValue())) {

                HttpRequestUtils.loadPicassoImage(hostContext, layout_camera_imageView,
                        list.get(position).getValue());
                layout_camera_imageView.setVisibility(View.VISIBLE);
                value_textView.setVisibility(View.GONE);
            } else {
                value_textView.setText("-");
            }

        } else if (type == typeFileList) {
            view = LayoutInflater.from(hostContext).inflate(
                    R.layout.workorder_btn_layout, viewGroup, false);
            MyGridView mGridView = view
                    .findViewById(R.id.mGridView);
            TextView key_textView = view
                    .findViewById(R.id.key_textView);
            TextView value_textView = view
                    .findViewById(R.id.value_textView);
            key_textView.setText(list.get(position).getKey());
            // "-" is preset so that a null or empty value keeps it. In that case the grid's
            // visibility stays as the inflated layout has it.
            value_textView.setText("-");
            final String imgSource = list.get(position).getValue();
            if (!TextUtils.isEmpty(imgSource)) {

                // This local list shadows the field. Inside the click handler below,
                // list.get(position) reads a file entry, and position is the tapped grid cell, not
                // this row.
                final ArrayList<String> list = new Gson().fromJson(imgSource, new TypeToken<List<String>>() {
                }.getType());
                if (list != null && list.size() > 0) {
                    value_textView.setVisibility(View.GONE);
                    mGridView.setVisibility(View.VISIBLE);
                    // The adapter is attached to the grid first and then filled through setData
                    // with the parsed entries.
                    ProjectGridSelectFileNoDelAdapter mAdapter = new ProjectGridSelectFileNoDelAdapter(hostContext);
                    mGridView.setAdapter(mAdapter);
                    mAdapter.setData(list);

                    // A new listener is set on each bind, so it always reads the entries parsed
                    // for this row. The address is opened through a chooser started from the
                    // inherited context, not hostContext.
                    mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent returnIt = new Intent();
                            returnIt.setAction(Intent.ACTION_VIEW);
                            String value = list.get(position);
                            // Entries look like a name, a pipe, then the address.
                            // "plan.pdf|files/plan.pdf" opens "files/plan.pdf". With no pipe,
                            // indexOf gives -1, so addressStart is 0 and the whole string is used.
                            int addressStart = value.indexOf("|") + 1;
                            Uri mUri = Uri.parse(value.substring(addressStart));
                            returnIt.setData(mUri);
                            context.startActivity(Intent.createChooser(returnIt, ""));
                        }
                    });
                } else {
                    mGridView.setVisibility(View.GONE);
                    value_textView.setVisibility(View.VISIBLE);
                }
            }
        } else if (type == typeCeShiList) {
            view = LayoutInflater.from(hostContext).inflate(
                    R.layout.workorder_btn_layout, viewGroup, false);
            MyGridView mGridView = view
                    .findViewById(R.id.mGridView);
            TextView key_textView = view
                    .findViewById(R.id.key_textView);
            TextView value_textView = view
                    .findViewById(R.id.value_textView);
            key_textView.setText(list.get(position).getKey());
            value_textView.setText("-");
            final String imgSource = list.get(position).getValue();
            if (!TextUtils.isEmpty(imgSource)) {

                // CeShiBean entries are shown as text-only cells. A tap passes the entry's
                // getUrl() to Uri.parse unchanged, with no pipe splitting as in the file branch.
                final ArrayList<CeShiBean> list = new Gson().fromJson(imgSource, new TypeToken<List<CeShiBean>>() {
                }.getType());
                if (list != null && list.size() > 0) {
                    value_textView.setVisibility(View.GONE);
                    mGridView.setVisibility(View.VISIBLE);
                    TextOnlyAdapter mAdapter = new TextOnlyAdapter(list, hostContext);
                    mGridView.setAdapter(mAdapter);
                    mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent returnIt = new Intent();
                            returnIt.setAction(Intent.ACTION_VIEW);
                            String value = list.get(position).getUrl();
                            Uri mUri = Uri.parse(value);
                            returnIt.setData(mUri);
                            context.startActivity(Intent.createChooser(returnIt, ""));
                        }
                    });

                } else {
                    mGridView.setVisibility(View.GONE);
                    value_textView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Reached by typeSingleLine rows (showType 1), since no earlier branch tests for that
            // code. The value is read as a JSON array of image addresses and shown in a grid with
            // delete buttons turned off.
            view = LayoutInflater.from(hostContext).inflate(
                    R.layout.workorder_btn_layout, viewGroup, false);
            MyGridView mGridView = view
                    .findViewById(R.id.mGridView);
            TextView key_textView = view
                    .findViewById(R.id.key_textView);
            TextView value_textView = view
                    .findViewById(R.id.value_textView);
            key_textView.setText(list.get(position).getKey());
            value_textView.setText("-");

            final String imgSource = list.get(position).getValue();
            if (!TextUtils.isEmpty(imgSource)) {

                final ArrayList<String> list = new Gson().fromJson(imgSource, new TypeToken<List<String>>() {
                }.getType());
                if (list != null && list.size() > 0) {
                    value_textView.setVisibility(View.GONE);
                    mGridView.setVisibility(View.VISIBLE);
                    // setShowDelete(false) keeps the grid view-only, matching the rest of this
                    // read-only screen.
                    GridImageAdapter mAdapter = new GridImageAdapter(list, hostContext);
                    mAdapter.setShowDelete(false);
                    mGridView.setAdapter(mAdapter);
                    mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Passes every parsed address together with the tapped index, so the
                            // photo screen knows both the whole set and where to start.
                            openPhotoDetail(list, position);
                        }
                    });

                } else {
                    mGridView.setVisibility(View.GONE);
                    value_textView.setVisibility(View.VISIBLE);
                }
            }
        }
        return view;
    }

    /**
     * Sends the addresses under "ImageUrlList" and the start index under "Position"; a receiver
     * must read the same keys. The activity is started from the inherited context. The listener
     * runs only when it is non-null, and only after startActivity has been called.
     */
    private void openPhotoDetail(ArrayList<String> list, int pos) {
        imageUrls.clear();
        Intent intent = new Intent(context, PhotoDetailActivity.class);
        // ArrayList is Serializable, so this resolves to the putExtra(String, Serializable)
        // overload and the whole list travels in the intent.
        intent.putExtra("ImageUrlList", list);
        intent.putExtra("Position", pos);
        context.startActivity(intent);
        if (null != itemClickListener) {
            itemClickListener.onImageOpened();
        }
    }

    private OnImageItemClickListener itemClickListener;

    /**
     * Callback run after openPhotoDetail has started the photo screen. It is given neither the
     * position nor the address that was opened.
     */
    public interface OnImageItemClickListener {
        void onImageOpened();
    }
}
