/*
 * Image field: a header row with label and icon above a deletable grid of image URLs drawn by
 * GridImageAdapter. updateImages refills imageUrls, the list the adapter was built with, and
 * selectImageList, then refreshes the grid; deletions reported by the adapter rewrite
 * selectImageList, store it as JSON submit text and notify the list listener. Tapping a cell opens
 * PhotoDetailActivity on the whole URL list at that position, and tapping the header row or icon
 * forwards this view and viewID to the icon listener. The BaseView accessors are backed by fields
 * of this class.
 */
package com.elneto.esh.view.workorderview;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.annotation.Nullable;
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
import com.elneto.esh.activity.msg.PhotoDetailActivity;
import com.elneto.esh.adapter.GridImageAdapter;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.MyGridView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片描述：
 */

public class SelectImageView extends BaseView implements View.OnClickListener {

    private OnItemIconClickListener itemIconClickListener;
    private TextView itemTextView;
    private String itemText;
    private int itemTextSize;
    private int itemTextColor;
    private ImageView imageView;
    private int iconResId;
    private Bitmap iconBitmap;
    private MyGridView gridView;
    private View bottomLineView;
    private boolean showBottomLine;
    /**
     * Caller-assigned id passed back with header clicks so one listener can tell several fields
     * apart; it stays 0 unless setViewID is called.
     */
    private int viewID;

    public int getViewID() {
        return viewID;
    }

    public void setViewID(int viewID) {
        this.viewID = viewID;
    }

    public GridImageAdapter getGridImageAdapter() {
        return gridImageAdapter;
    }

    private GridImageAdapter gridImageAdapter;

    private boolean required3; // 是否必填

    public void setRequered(boolean required3) {
        this.required3 = required3;
    }

    /**
     * List given to the adapter's constructor; updateImages changes it in place, and a grid tap
     * passes it whole to the detail screen.
     */
    private ArrayList<String> imageUrls = new ArrayList<String>();
    private ArrayList<String> photoUrls = new ArrayList<String>();
    /**
     * Current selection, refilled by updateImages and the delete callback; getSelectImageList
     * returns this same list object, so callers see later changes.
     */
    public ArrayList<String> selectImageList = new ArrayList<String>();
    private TextView contentText;

    private OnImageListChangeListener imageListChangeListener;
    /**
     * Field initializers run after the BaseView constructor returns and before initView, so
     * resources are available and the density is ready for the text-size conversions.
     */
    private DisplayMetrics displayMetrics=getResources().getDisplayMetrics(); // converts pixel sizes

    /**
     * get selected images
     */
    public List<String> getSelectImageList() {
        return selectImageList;
    }

    public interface OnItemIconClickListener {
        public void onItemIconClick(View v,int ViewId);
    }

    public interface OnImageListChangeListener{
        void onImageListChanged(List<String> selectedItems);
    }

    public void setOnItemIconClickListener(OnItemIconClickListener onItemClickListener) {
        itemIconClickListener = onItemClickListener;
    }

    public void setOnImageListChangeListener(OnImageListChangeListener listener) {
        imageListChangeListener = listener;
    }

    public void setItemText(String itemText) {
        this.itemText = itemText;
        itemTextView.setText(itemText);
    }

    public void setItemTextColor(int itemTextColor) {
        this.itemTextColor = itemTextColor;
        itemTextView.setTextColor(itemTextColor);
    }

    public void setItemTextSize(int itemTextSize) {
        this.itemTextSize = itemTextSize;
        // The size is taken in pixels and divided by the screen density before being applied as
        // sp: 32 px at density 2.0 becomes 16.
        itemTextView.setTextSize((float)itemTextSize/displayMetrics.density); //parma size： sp
    }

    public void setShowBottomLine(boolean showBottomLine) {
        this.showBottomLine = showBottomLine;
        updateBottomLine();
    }
    /**
     * Null or empty content is ignored, so the earlier placeholder text stays.
     */
    public void setSelectImageContent(String content){
        if(!TextUtils.isEmpty(content)){
            contentText.setText(content);
        }
    }
    public void setImageResource(int imageID){
        imageView.setImageResource(imageID);
    }
    public MyGridView getGrid_image() {
        return gridView;
    }

    public SelectImageView(Context context) {
        this(context, null);
    }

    public SelectImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public String getItemText() {
        return itemText;
    }

    private int filedType3;
    public String caption3;
    private String value3;
    private String submitText3;
    private String submitID;

    /**
     * These overrides store their values in this class's own fields; submitText3 is also
     * overwritten by the delete callback with the JSON of the remaining URLs.
     */
    @Override
    public String getCaption() {
        return caption3;
    }

    @Override
    public String getValue() {
        return value3;
    }

    @Override
    public String getSubmitText() {
        return submitText3;
    }

    @Override
    public int getFiledType() {
        return filedType3;
    }

    @Override
    public void setFiledType(int filedType) {
        this.filedType3 = filedType;
    }

    @Override
    public void setCaption(String caption) {
        this.caption3 = caption;
    }

    @Override
    public void setValue(String value) {
        this.value3 = value;
    }

    @Override
    public void setSubmitText(String submitText) {
        this.submitText3= submitText;
    }

    @Override
    public String getSubmitID() {
        return submitID;
    }

    @Override
    public void setSubmitID(String submitID) {
        this.submitID = submitID;
    }

    public SelectImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // read the styled attributes
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SelectImageView,
                defStyleAttr, 0);
        // Attributes are read by index from the SelectImageView styleable: 0 label, 1 color
        // defaulting to black, 2 size in pixels, 3 bottom-line flag defaulting to false, 4 icon
        // resource defaulting to the add icon.
        itemText = array.getString(0);
        itemTextColor = array.getColor(1, Color.BLACK);
        itemTextSize = array.getDimensionPixelSize(2, 16);
        iconResId = array.getResourceId(4, R.mipmap.add);
        iconBitmap = BitmapFactory.decodeResource(getResources(), iconResId);
        showBottomLine = array.getBoolean(3, false);
        // recycle follows every read, since the TypedArray must not be used after it is returned.
        array.recycle();
        // initView has to come after the reads because it applies the label, color, size, icon and
        // bottom-line flag to the inflated children.
        initView(context);
    }

    private void initView(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_select_image, this, true);
        imageView = (ImageView) view.findViewById(R.id.iv_detail);
        itemTextView = (TextView) view.findViewById(R.id.tv_detail);
        gridView=(MyGridView)view.findViewById(R.id.grid_image);

        bottomLineView = view.findViewById(R.id.view);
        contentText=(TextView)view.findViewById(R.id.tv_content);

        // The placeholder starts invisible but keeps its space; updateImages later sets it to GONE
        // when there are images and to VISIBLE when there are none.
        contentText.setVisibility(View.INVISIBLE);

        view.findViewById(R.id.rl_item).setOnClickListener(this);
        updateBottomLine();
        imageView.setImageBitmap(iconBitmap);
        imageView.setOnClickListener(this);
        itemTextView.setText(itemText);
        itemTextView.setTextColor(itemTextColor);
        itemTextView.setTextSize(itemTextSize/displayMetrics.density);


        gridImageAdapter = new GridImageAdapter(imageUrls, context);

        // Deletion is switched on, so the adapter can report shrinking lists through the listener
        // set below.
        gridImageAdapter.setDeletable(true);
        gridView.setAdapter(gridImageAdapter);

        gridImageAdapter.setListener(new GridImageAdapter.OnImageDeleteListener() {
            @Override
            public void onPathsChanged(List<String> selectedItems) {
                // An empty list hides the grid; only updateImages shows it again.
                if (selectedItems != null && selectedItems.size() == 0){
                    gridView.setVisibility(View.GONE);
                }
                // The selection is copied rather than kept by reference, and the JSON stored in
                // submitText3 is what getSubmitText returns until the next change or setSubmitText
                // call.
                selectImageList.clear();
                selectImageList.addAll(selectedItems);
                Gson gson= new Gson();
                submitText3 = gson.toJson(selectImageList);
                if (imageListChangeListener != null) {
                    imageListChangeListener.onImageListChanged(selectedItems);
                }
            }


        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                photoUrls.clear();

                // The detail screen receives the whole URL list under ImageUrlList and the tapped
                // index under Position, so it can open at that image.
                Intent intent = new Intent(context, PhotoDetailActivity.class);
                intent.putExtra("ImageUrlList", imageUrls);
                intent.putExtra("Position", position);
                context.startActivity(intent);
            }
        });
    }

    /**
     * The adapter is not handed a new list here: imageUrls is refilled in place and
     * notifyDataSetChanged makes the grid redraw. A non-empty list shows the grid and hides the
     * placeholder; an empty list shows the placeholder but leaves the grid's visibility as it was.
     */
    public void updateImages(List<String> imgList){

        selectImageList.clear();
        selectImageList.addAll(imgList);

        imageUrls.clear();
        imageUrls.addAll(imgList);

        LogUtils.log("TAG", "updateImages："+imageUrls.size());
        if(imageUrls.size()>0){
            gridView.setVisibility(View.VISIBLE);
        }
        gridImageAdapter.notifyDataSetChanged();
        if(this.imageUrls != null && this.imageUrls.size() >0){
            contentText.setVisibility(View.GONE);
        }else{
            contentText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Both rl_item and iv_detail forward this whole view and viewID rather than
            // the clicked child.
            case R.id.rl_item:
            case R.id.iv_detail:
                if (itemIconClickListener != null) {
                    Log.e("TAG", "onItemClickListener.onItemClick(v);");
                    itemIconClickListener.onItemIconClick(this,viewID);
                }
                break;
            default:
                break;
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden line takes no space in the layout.
     */
    private void updateBottomLine() {
        if (showBottomLine) {
            bottomLineView.setVisibility(VISIBLE);
        } else {
            bottomLineView.setVisibility(GONE);
        }
    }
}
