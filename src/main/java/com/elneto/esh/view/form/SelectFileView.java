/*
 * Builds a form row for attaching files: an icon and label that hand control back to the host when
 * tapped, plus a grid listing the chosen files. The host picks files itself and pushes them in
 * through updateImages, which copies them into both the exposed selection list and the list
 * backing the grid adapter. When the adapter reports a deletion, the selection is replaced with
 * the adapter's remaining list, serialised with Gson into submitText and passed to the change
 * listener. Tapping a grid cell opens that file's URL through a system chooser.
 */
package com.elneto.esh.view.form;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.GridSelectFileAdapter;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.common.MyGridView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SelectFileView extends BaseView implements View.OnClickListener {
    private String value;//输入的数据
    private String caption;//左边文字内容
    private String itemText;//选择按钮文字内容

    private int itemTextSize;//选择按钮文字大小
    private int itemTextColor;//选择按钮文字颜色
    private String submitID;//服务端所需字段
    private int filedType;//类型
    private String submitText;//服务端所需字段
    private int viewID;//本视图给容器中子视图添加的id
    /**
     * Decoded once in the constructor from placeholderResId and shown on the icon until
     * setImageResource replaces it.
     */
    private Bitmap placeholderBitmap;//默认的图片

    private int placeholderResId;
    private TextView itemTextView;//选择按钮文字
    private TextView selectImageTextView;//选择图片显示文字的
    private MyGridView imageGrid;//显示已选文件的GridView
    /**
     * Only updateImages rewrites this list; grid item clicks resolve their position against it.
     */
    private ArrayList<CeShiBean> imageList = new ArrayList<>();
    private ArrayList<CeShiBean> clickedList = new ArrayList<>();
    /**
     * Public and also returned by getSelectImageList; updateImages and the delete callback clear
     * and refill it in place rather than swapping the object, so references held elsewhere stay
     * current.
     */
    public ArrayList<CeShiBean> selectImageList = new ArrayList<>();
    private GridSelectFileAdapter gridImageAdapter;
    private ImageView imageView;
    /**
     * Field initialisers run after super(...) returns, so resources are available here; the
     * density turns pixel sizes back into the units setTextSize expects.
     */
    private DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

    private OnItemIconClickListener itemIconClickListener;
    private OnImageListChangeListener imageListChangeListener;
    private boolean bottomLineVisible;

    private View bottomLineView;

    /**
     * Fired only from the adapter's delete callback, after selectImageList and submitText have
     * already been refreshed.
     */
    public interface OnImageListChangeListener {
        void onImageListChanged(List<CeShiBean> imageUris);
    }

    public void setOnImageListChangeListener(OnImageListChangeListener listener) {
        this.imageListChangeListener = listener;
    }

    public void setOnItemIconClickListener(OnItemIconClickListener listener) {
        this.itemIconClickListener = listener;
    }

    /**
     * Receives this view and viewID so one handler can serve several rows and tell them apart.
     */
    public interface OnItemIconClickListener {
        void onItemIconClick(View view, int viewID);
    }


    public SelectFileView(Context context) {
        this(context, null);
    }

    public SelectFileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are read before init because init applies the label text, colour, size,
     * placeholder and bottom-line flag to the inflated children; every value is copied out, so the
     * TypedArray can be recycled first.
     */
    public SelectFileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SelectImageView, defStyleAttr, 0);
        this.itemText = a.getString(0);
        this.itemTextColor = a.getColor(1, Color.BLACK);
        // The fallback 16 is in pixels and init divides it by density, so on a density 2.0 screen
        // the default label size becomes 8.
        this.itemTextSize = a.getDimensionPixelSize(2, 16);
        placeholderResId = a.getResourceId(4, R.mipmap.add_img);
        placeholderBitmap = BitmapFactory.decodeResource(getResources(), placeholderResId);
        bottomLineVisible = a.getBoolean(3, false);
        a.recycle();
        init(context);
    }

    /**
     * Needs bottomLineView, which init looks up, so it cannot run before init; GONE removes the
     * line's space as well as hiding it.
     */
    private void updateBottomLineVisibility() {
        if (bottomLineVisible) {
            bottomLineView.setVisibility(View.VISIBLE);
        } else {
            bottomLineView.setVisibility(View.GONE);
        }
    }

    public void setShowBottomLine(boolean show) {
        this.bottomLineVisible = show;
        updateBottomLineVisibility();
    }

    /**
     * The layout is inflated with attachToRoot true, so the returned view is this row and the
     * lookups search all of it.
     */
    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_select_file, this, true);
        imageView = view.findViewById(R.id.iv_view_select_file);
        itemTextView = view.findViewById(R.id.tv_view_select_file_item);
        imageGrid = view.findViewById(R.id.View_GridView);
        bottomLineView = view.findViewById(R.id.view_xian_file);
        selectImageTextView = view.findViewById(R.id.view_text);
        // Starts INVISIBLE, keeping its space; updateImages later switches it to GONE for a
        // non-empty list or VISIBLE for an empty one.
        selectImageTextView.setVisibility(View.INVISIBLE);
        View selectImageLayout = view.findViewById(R.id.view_ll);

        // Both the whole row and the icon route to onClick, so either tap reaches the same
        // listener.
        selectImageLayout.setOnClickListener(this);

        updateBottomLineVisibility();
        imageView.setImageBitmap(placeholderBitmap);
        imageView.setOnClickListener(this);

        itemTextView.setText(itemText);
        itemTextView.setTextColor(itemTextColor);
        // Pixel size divided by density, e.g. 48 px at density 3.0 gives 16.
        itemTextView.setTextSize(itemTextSize / displayMetrics.density);

        gridImageAdapter = new GridSelectFileAdapter(context);
        imageGrid.setAdapter(gridImageAdapter);
        // The adapter reports its remaining list after a deletion; the grid is hidden only when
        // that list is empty and is shown again only by updateImages with a non-empty list.
        gridImageAdapter.setOnImageDeleteListener(new GridSelectFileAdapter.OnImageDeleteListener() {
            @Override
            public void onImageDeleted(List<CeShiBean> imageUris) {
                if (imageUris != null && imageUris.size() == 0) {
                    imageGrid.setVisibility(View.GONE);
                }
                selectImageList.clear();
                selectImageList.addAll(imageUris);
                // 更新服务端所需的数据

                Gson gson = new Gson();
                // Rebuilt from the refreshed selection, so a two-file list gives a JSON array of
                // two objects; updateImages does not touch submitText, so it holds what this
                // callback or setSubmitText stored last.
                submitText = gson.toJson(selectImageList);
                if (imageListChangeListener != null) {
                    imageListChangeListener.onImageListChanged(imageUris);
                }
            }
        });
        imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                clickedList.clear();

                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // position indexes imageList, the list last passed to updateImages, and that
                // item's URL becomes the data to view.
                Uri uri = Uri.parse(imageList.get(position).getUrl());
                intent.setData(uri);
                // Wrapping the intent in a chooser with an empty title makes the system ask which
                // app to use each time instead of opening a default.
                context.startActivity(Intent.createChooser(intent, ""));

            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_view_select_file:
            case R.id.view_ll:
                if (itemIconClickListener != null) {
                    Log.e("TAG", "onItemClickListener.onItemClick(v);");
                    // viewID stays 0 until setViewID is called.
                    itemIconClickListener.onItemIconClick(this, viewID);
                }
                break;
            default:
                break;
        }

    }

    // 更新选中的图片列表
    public void updateImages(List<CeShiBean> imageUris) {

        // Both lists are refilled from the same input and the adapter receives imageList itself;
        // with an empty input the grid keeps whatever visibility it had while the hint text
        // becomes VISIBLE.
        selectImageList.clear();
        selectImageList.addAll(imageUris);
        // 更新图片列表并通知适配器
        imageList.clear();
        imageList.addAll(imageUris);
        gridImageAdapter.setData(imageList);
        LogUtils.log("TAG", "updateImages：" + imageList.size());
        // 根据图片列表数量控制图片网格可见性
        if (imageList.size() > 0) {
            imageGrid.setVisibility(View.VISIBLE);
        }

        // 根据图片列表数量控制选择图片文本可见性
        if (imageList != null && imageList.size() > 0) {
            selectImageTextView.setVisibility(View.GONE);
        } else {
            selectImageTextView.setVisibility(View.VISIBLE);
        }
    }


    public void setItemText(String itemText) {
        this.itemText = itemText;
        this.itemTextView.setText(itemText);
    }

    public void setItemTextSize(int itemTextSize) {
        this.itemTextSize = itemTextSize;
        // Expects pixels, like the XML attribute: 32 at density 2.0 becomes 16.
        this.itemTextView.setTextSize(itemTextSize / displayMetrics.density);
    }

    public void setItemTextColor(int itemTextColor) {
        this.itemTextColor = itemTextColor;
        this.itemTextView.setTextColor(itemTextColor);
    }

    public void setImageResource(int resid) {
        // Replaces the placeholder on the icon; placeholderResId and placeholderBitmap keep their
        // constructor values.
        this.imageView.setImageResource(resid);
    }


    /**
     * Set this before the row can be tapped so the listener receives a distinguishing id.
     */
    public void setViewID(int viewID) {
        this.viewID = viewID;
    }

    @Override
    public String getCaption() {
        return caption;
    }

    public String getItemText() {
        return itemText;
    }

    public GridSelectFileAdapter getGridImageAdapter() {
        return gridImageAdapter;
    }

    public List<CeShiBean> getSelectImageList() {
        // Returns the live list, not a copy, so later updates show through to the caller and
        // caller edits change what the view holds.
        return selectImageList;
    }

    public MyGridView getGrid_image() {
        return imageGrid;
    }

    @Override
    public String getValue() {
        return value;
    }

    public void setSelectImageContent(String applicationPrefrence) {
        // Null or empty text leaves the current hint unchanged.
        if (!TextUtils.isEmpty(applicationPrefrence)) {
            selectImageTextView.setText(applicationPrefrence);
        }
    }

    @Override
    public String getSubmitText() {
        // Null until either a deletion in the grid or setSubmitText stores a value; whichever
        // happened last wins.
        return submitText;
    }

    @Override
    public String getSubmitID() {
        return submitID;
    }

    @Override
    public void setSubmitID(String id) {
        this.submitID = id;
    }

    @Override
    public int getFiledType() {
        return filedType;
    }

    public int getViewID() {
        return viewID;
    }

    @Override
    public void setFiledType(int filedType) {
        this.filedType = filedType;
    }

    @Override
    public void setCaption(String captionText) {
        this.caption = captionText;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void setSubmitText(String submitText) {
        this.submitText = submitText;
    }
}
