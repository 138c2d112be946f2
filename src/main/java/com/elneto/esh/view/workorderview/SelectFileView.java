/*
 * Attachment field: a header row with label and icon above a grid of CeShiBean files drawn by
 * GridSelectFileNewAdapter. updateImages loads files into both the display list and selectedFiles;
 * deletions reported by the adapter rewrite selectedFiles, serialize it to JSON as the submit text
 * and notify the list listener. Tapping a grid cell asks the system to open that file's URL, and
 * tapping the header row or icon forwards this view and viewID to the icon listener. The caption,
 * value, type, submit text and id accessors from BaseView are backed by fields of this class.
 */
package com.elneto.esh.view.workorderview;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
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
import com.elneto.esh.adapter.workorder.GridSelectFileNewAdapter;
import com.elneto.esh.domain.CeShiBean;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.MyGridView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Attachments
 */
public class SelectFileView extends BaseView implements View.OnClickListener {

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

    public GridSelectFileNewAdapter getGridImageAdapter() {
        return gridImageAdapter;
    }

    private GridSelectFileNewAdapter gridImageAdapter;

    /**
     * Items shown by the grid and used to turn a tapped position into a URL; only updateImages
     * refills it.
     */
    private ArrayList<CeShiBean> files = new ArrayList<>();

    private ArrayList<CeShiBean> clickedFiles = new ArrayList<>();
    /**
     * Current selection, refilled by updateImages and by the delete callback; getSelectImageList
     * returns this same list object, so callers see later changes.
     */
    public ArrayList<CeShiBean> selectedFiles = new ArrayList<>();
    private TextView contentText;

    private OnImageListChangeListener imageListChangeListener;
    /**
     * Field initializers run after the BaseView constructor returns and before initView, so
     * resources are available and the density is ready for the text-size conversions.
     */
    private DisplayMetrics displayMetrics=getResources().getDisplayMetrics(); // converts pixel sizes

    /**
     * get selected files
     */
    public List<CeShiBean> getSelectImageList() {
        return selectedFiles;
    }

    public interface OnItemIconClickListener {
        public void onItemIconClick(View v,int ViewId);
    }

    public interface OnImageListChangeListener{
        void onImageListChanged(List<CeShiBean> selectedItems);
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

    public void setItemTextSize(int itemTextSize) {
        this.itemTextSize = itemTextSize;
        // The size is taken in pixels and divided by the screen density before being applied as
        // sp: 48 px at density 3.0 becomes 16.
        itemTextView.setTextSize((float)itemTextSize/displayMetrics.density); //parma size： sp
    }

    public void setItemTextColor(int itemTextColor) {
        this.itemTextColor = itemTextColor;
        itemTextView.setTextColor(itemTextColor);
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

    public SelectFileView(Context context) {
        this(context, null);
    }

    public SelectFileView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public String getItemText() {
        return itemText;
    }

    private int filedType2;
    public String caption2;
    private String value2;
    private String submitText2;
    private String submitID;

    /**
     * These overrides store their values in this class's own fields; submitText2 is also
     * overwritten by the delete callback with the JSON of the remaining files.
     */
    @Override
    public String getCaption() {
        return caption2;
    }

    @Override
    public String getValue() {
        return value2;
    }

    @Override
    public String getSubmitText() {
        return submitText2;
    }

    @Override
    public int getFiledType() {
        return filedType2;
    }

    @Override
    public void setFiledType(int filedType) {
        this.filedType2 = filedType;
    }

    @Override
    public void setCaption(String caption) {
        this.caption2 = caption;
    }

    @Override
    public void setValue(String value) {
        this.value2 = value;
    }

    @Override
    public void setSubmitText(String submitText) {
        this.submitText2= submitText;
    }

    @Override
    public String getSubmitID() {
        return submitID;
    }

    @Override
    public void setSubmitID(String submitID) {
        this.submitID = submitID;
    }



    public SelectFileView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        // when there are files and to VISIBLE when there are none.
        contentText.setVisibility(View.INVISIBLE);

        view.findViewById(R.id.rl_item).setOnClickListener(this);
        updateBottomLine();
        imageView.setImageBitmap(iconBitmap);
        imageView.setOnClickListener(this);
        itemTextView.setText(itemText);
        itemTextView.setTextColor(itemTextColor);
        itemTextView.setTextSize(itemTextSize/displayMetrics.density);
        gridImageAdapter = new GridSelectFileNewAdapter(context);

        gridView.setAdapter(gridImageAdapter);

        gridImageAdapter.setOnImageDeleteListener(new GridSelectFileNewAdapter.OnImageDeleteListener() {
            @Override
            public void onImagesChanged(List<CeShiBean> selectedItems) {
                // An empty list hides the grid; only updateImages shows it again.
                if (selectedItems != null && selectedItems.size() == 0){
                    gridView.setVisibility(View.GONE);
                }
                // The selection is copied rather than kept by reference, and the JSON stored in
                // submitText2 is what getSubmitText returns until the next change or setSubmitText
                // call.
                selectedFiles.clear();
                selectedFiles.addAll(selectedItems);
                Gson gson= new Gson();
                submitText2 = gson.toJson(selectedFiles);
                if (imageListChangeListener != null) {
                    imageListChangeListener.onImageListChanged(selectedItems);
                }
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clickedFiles.clear();

                Intent intent = new Intent();

                intent.setAction("android.intent.action.VIEW");

                // The position indexes files, the list last given to updateImages, and that item's
                // URL becomes the data of an ACTION_VIEW intent.
                Uri content_url = Uri.parse(files.get(position).getUrl());

                intent.setData(content_url);

                // A chooser with an empty title lets the user pick the app that opens the file.
                context.startActivity(Intent.createChooser(intent, ""));

            }
        });
    }

    /**
     * Replaces both the selection and the displayed files with imgList and hands files to the
     * adapter. A non-empty list shows the grid and hides the placeholder; an empty list shows the
     * placeholder but leaves the grid's visibility as it was.
     */
    public void updateImages(List<CeShiBean> imgList){

    selectedFiles.clear();
    selectedFiles.addAll(imgList);

    files.clear();
    files.addAll(imgList);
        gridImageAdapter.setItems(files);
    LogUtils.log("TAG", "updateImages："+files.size());
    if(files.size()>0){
        gridView.setVisibility(View.VISIBLE);
    }
        if(this.files != null && this.files.size() >0){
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
