/*
 * Photo-picking form control with a titled row, add-photo icon, deletable image grid, hint text
 * and optional divider, built from the same SelectImageView attributes and item_select_image
 * layout. Row and icon taps go to OnItemIconClickListener with viewID, and the host then passes
 * chosen images to updateImages. That call copies them into selectImageList and into imageUrls,
 * the list given to the grid adapter. A delete in the grid rewrites selectImageList and the JSON
 * in submitText, then calls OnImageListChangeListener. A thumbnail tap opens PhotoDetailActivity
 * with the whole list and the tapped position.
 */
package com.elneto.esh.view.form;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import com.elneto.esh.adapter.common.GridImageAdapter;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.common.MyGridView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择照片
 */
public class SelectImageViewNew extends BaseView implements View.OnClickListener {
    /**
     * 表单保存时，当前控件的数据集合，JSON格式
     */
    private String submitText;

    /**
     * 初始化时/在填写表单时,当前控件的数据集合，JSON格式
     */
    private String value;

    /**
     * 控件ID
     */
    private String submitID;

    /**
     * 通用名称
     */
    public String caption;

    /**
     * 控件的类型
     */
    private int fieldType;

    /**
     * 同一控件的不用实例自定义的ID
     */
    private int viewID;

    private ImageView imageView;
    private TextView itemTextView;
    private String itemText;
    private int itemTextColor;
    private int itemTextSize;
    /**
     * Read from item_addPhoto_icon with R.drawable.addphoto as default, and decoded once in the
     * constructor.
     */
    private int bitmapResId;
    private MyGridView gridImage;
    private TextView contentText;
    private boolean required;
    private boolean showBottomLine;
    private View bottomLineView;
    private Bitmap bitmap;
    private GridImageAdapter gridImageAdapter;
    /**
     * The list given to GridImageAdapter. It is always mutated in place and followed by
     * notifyDataSetChanged, and it is also sent to PhotoDetailActivity.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private ArrayList<String> clickedUrls = new ArrayList<>();
    /**
     * Initialized after super() completes, so getResources() works. The density turns pixel sizes
     * into setTextSize values.
     */
    private DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
    private OnItemIconClickListener itemIconClickListener;
    private OnImageListChangeListener imageListChangeListener;

    public SelectImageViewNew(Context context) {
        this(context, null);
    }

    public SelectImageViewNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectImageViewNew(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reuses the SelectImageView styleable. Shorter constructors pass defStyleAttr 0.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SelectImageView, defStyleAttr, 0);
        itemText = ta.getString(R.styleable.SelectImageView_item_title);
        itemTextColor = ta.getColor(R.styleable.SelectImageView_item_title_color, Color.BLACK);
        // The result and the default 16 are both pixel values, divided by density in initView.
        itemTextSize = ta.getDimensionPixelSize(R.styleable.SelectImageView_item_title_size, 16);
        bitmapResId = ta.getResourceId(R.styleable.SelectImageView_item_addPhoto_icon, R.drawable.addphoto);
        // Must be decoded, and the other attributes read, before initView applies them to the
        // inflated views.
        bitmap = BitmapFactory.decodeResource(getResources(), bitmapResId);
        showBottomLine = ta.getBoolean(R.styleable.SelectImageView_item_bottom_line, false);
        ta.recycle();
        // Field initializers such as selectImageList have all run by now, so the callbacks
        // registered in initView can use them.
        initView(context);
    }

    /*
   刷新底部分割线的显示状态（true表示显示）
*/
    private void updateBottomLine() {
        // Depends on bottomLineView from initView. Because the constructor always runs initView,
        // later calls through setShowBottomLine have it.
        if (showBottomLine) {
            bottomLineView.setVisibility(VISIBLE);
        } else {
            bottomLineView.setVisibility(GONE);
        }
    }

    private void initView(final Context context) {
        // With attachToRoot true the returned view is this control, and the lookups below search
        // its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_image, this, true);
        imageView = (ImageView) view.findViewById(R.id.iv_item_icon);
        itemTextView = (TextView) view.findViewById(R.id.tv_item_title);
        gridImage = (MyGridView) view.findViewById(R.id.grid_image);
        bottomLineView = view.findViewById(R.id.view_bottom_line);
        contentText = (TextView) view.findViewById(R.id.tv_photo_content);
        // Starts INVISIBLE so it keeps its space. updateImages later switches it to GONE or
        // VISIBLE depending on whether there are images.
        contentText.setVisibility(INVISIBLE);
        View rlParent = view.findViewById(R.id.rl_parent);
        // Taps on the whole row and on the icon both go to the listener.
        rlParent.setOnClickListener(this);
        updateBottomLine();
        imageView.setImageBitmap(bitmap);
        imageView.setOnClickListener(this);
        itemTextView.setText(itemText);
        itemTextView.setTextColor(itemTextColor);
        // Pixel size divided by density, for example 48 px at density 3.0 becomes 16.
        itemTextView.setTextSize(itemTextSize / displayMetrics.density);
        gridImageAdapter = new GridImageAdapter(imageUrls, context);
        gridImageAdapter.setShowDelete(true);
        gridImage.setAdapter(gridImageAdapter);
        gridImageAdapter.setOnImageDeleteListener(new GridImageAdapter.OnImageDeleteListener() {
            @Override
            public void onImageDelete(List<String> images) {
                // Hides the grid only for an empty list. A later updateImages with images makes it
                // visible again.
                if (images != null && images.size() == 0) {
                    gridImage.setVisibility(GONE);
                }

                //控件中设置的图片数据量
                selectImageList.clear();
                selectImageList.addAll(images);
                // Stored as a JSON array of strings, for example ["a.jpg"], or [] when everything
                // was deleted.
                submitText = new Gson().toJson(selectImageList);

                if (imageListChangeListener != null) {
                    // Passes the adapter's own list object.
                    imageListChangeListener.onImagesChanged(images);
                }
            }
        });

        gridImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clickedUrls.clear();
                Intent intentDetail = new Intent(context, PhotoDetailActivity.class);
                // Sends the entire list under ImageUrlList and the tapped index under Position.
                // ArrayList resolves to the Serializable putExtra overload.
                intentDetail.putExtra("ImageUrlList", imageUrls);
                intentDetail.putExtra("Position", position);
                context.startActivity(intentDetail);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        // initView registered this handler on both the icon and the row. The listener receives
        // this control and viewID, not v.
        if (resId == R.id.iv_item_icon || resId == R.id.rl_parent) {
            if (itemIconClickListener != null) {
                Log.e("TAG", "onItemClickListener.onItemClick(v);");
                itemIconClickListener.onIconClick(this, viewID);
            }
        }
    }

    /**
     * Public and live. It is rewritten only by updateImages and the delete callback.
     */
    public ArrayList<String> selectImageList = new ArrayList<>();

    /**
     * Copies the input into both lists and refreshes the grid, but does not update submitText. An
     * empty input shows the hint and leaves the grid's visibility unchanged.
     */
    public void updateImages(List<String> bitmaps) {
        selectImageList.clear();
        selectImageList.addAll(bitmaps);

        //控件中设置照片的数据量
        imageUrls.clear();
        imageUrls.addAll(bitmaps);
        LogUtils.log("TAG", "updateImages：" + imageUrls.size());
        // Only shows the grid; the delete callback is what hides it.
        if (imageUrls.size() > 0) {
            gridImage.setVisibility(VISIBLE);
        }
        gridImageAdapter.notifyDataSetChanged();
        if (imageUrls != null && imageUrls.size() > 0) {
            contentText.setVisibility(GONE);
        } else {
            contentText.setVisibility(VISIBLE);
        }
    }

    /**
     * Live list that later updates and deletes keep changing.
     */
    public List<String> getSelectImageList() {
        return selectImageList;
    }

    /**
     * Null or empty content leaves the current hint unchanged.
     */
    public void setSelectImageContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            contentText.setText(content);
        }
    }


    public MyGridView getGrid_image() {
        return gridImage;
    }


    public GridImageAdapter getGridImageAdapter() {
        return gridImageAdapter;

    }

    public String getItemText() {
        return itemText;
    }

    /**
     * 设置 item text
     */
    public void setItemText(String itemText) {
        this.itemText = itemText;
        itemTextView.setText(itemText);
    }

    /**
     * 设置 text color
     */
    public void setItemTextColor(int itemTextColor) {
        this.itemTextColor = itemTextColor;
        itemTextView.setTextColor(itemTextColor);
    }

    /**
     * 设置 text_size
     */
    public void setItemTextSize(int itemTextSize) {
        this.itemTextSize = itemTextSize;
        // The argument is treated as pixels and divided by density, matching the constructor.
        itemTextView.setTextSize(itemTextSize / displayMetrics.density);
    }

    /**
     * 设置 imageview image
     */
    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }


    /**
     * Applies immediately since the divider already exists after construction.
     */
    public void setShowBottomLine(boolean show) {
        this.showBottomLine = show;
        updateBottomLine();
    }

    /**
     * 条目选中事件
     */
    public interface OnItemIconClickListener {

        /**
         * 条目点击事件回调接口
         */
        void onIconClick(View v, int id);
    }

    public void setOnItemIconClickListener(OnItemIconClickListener itemIconClickListener) {
        this.itemIconClickListener = itemIconClickListener;
    }

    public void setOnImageListChangeListener(OnImageListChangeListener listener) {
        this.imageListChangeListener = listener;
    }

    public void setRequered(boolean required) {
        this.required = required;
    }


    @Override
    public String getSubmitText() {
        return submitText;
    }

    /**
     * 表单保存时，设置当前控件数据,JSON格式的字符串
     */
    @Override
    public void setSubmitText(String submitText) {
        this.submitText = submitText;
    }

    @Override
    public String getValue() {
        return value;
    }

    /**
     * 初始化时/在填写表单时,设置当前控件数据,JSON格式的字符串
     */
    @Override
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * 获取同一控件下当前实例的ID
     */
    public int getViewID() {
        return viewID;
    }

    /**
     * 设置同一控件下当前实例的ID(排除其他类型的控件)
     */
    public void setViewID(int viewID) {
        this.viewID = viewID;
    }


    @Override
    public String getSubmitID() {
        return submitID;
    }

    @Override
    public void setSubmitID(String submitID) {
        this.submitID = submitID;
    }

    @Override
    public String getCaption() {
        return caption;
    }

    @Override
    public void setCaption(String caption) {
        this.caption = caption;
    }

    @Override
    public int getFiledType() {
        return fieldType;
    }

    @Override
    public void setFiledType(int fieldType) {
        this.fieldType = fieldType;
    }

    ///////////////////////////////////自定义回调接口//////////////////////////////////////

    /**
     * 图片列表变化回调接口
     */
    public interface OnImageListChangeListener {
        void onImagesChanged(List<String> items);
    }

}
