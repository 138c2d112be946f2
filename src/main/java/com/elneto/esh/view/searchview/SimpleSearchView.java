/*
 * Builds a search box by inflating a search icon, a text field and a delete icon into this
 * RelativeLayout, styled from XML attributes at construction. Every edit passes through one
 * TextWatcher, which relays to an optional text-change listener and keeps queryText in step. The
 * keyboard's search action goes to an optional submit listener. Tapping the delete icon notifies
 * an optional delete listener and empties the field, sharing the suppressTextChange flag with the
 * watcher. The constructor must inflate before refreshViews and before setting the background,
 * since both write to the inflated children.
 */
package com.elneto.esh.view.searchview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;

/**
 * 自定义搜索框
 */

public class SimpleSearchView extends RelativeLayout implements View.OnClickListener {

    private EditText editText;
    private ImageView queryIconView;
    private ImageView deleteIconView;
    private LinearLayout searchLayout;

    /**
     * Last text seen by afterTextChanged; null until the field first changes.
     */
    private String queryText;
    private String queryHint;
    private int queryTextColor;
    private int queryTextSize;
    private int queryIconId;
    private int deleteIconId;
    private int queryTextPadding;

    private Bitmap deleteIcon;
    private Bitmap queryIcon;

    /**
     * Raised by a delete click just before the field is emptied, so the resulting afterTextChanged
     * skips the listener; the watcher lowers it after every change.
     */
    private boolean suppressTextChange;//是否取消文本改变，默认false;
    private DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

    private OnQueryTextListener queryTextListener;
    private OnQueryDeleteListener queryDeleteListener;
    private OnTextChangedListener textChangedListener;

    public SimpleSearchView(Context context) {
        this(context,null);
    }

    public SimpleSearchView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }


    public SimpleSearchView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        // Values come from the SimpleSearchView styleable with defStyleAttr as default style, and
        // each entry is read by its index below.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SimpleSearchView, defStyleAttr, 0);

        queryHint = typedArray.getString(2);
        queryTextColor = typedArray.getColor(4, Color.BLACK);
        // Without attributes, text size defaults to 28 px and padding to 35 px; neither is
        // converted from dp.
        queryTextSize = typedArray.getDimensionPixelSize(5, 28);
        queryTextPadding = typedArray.getDimensionPixelOffset(6, 35);
        Drawable layoutBackground = typedArray.getDrawable(0);
        // instanceof is false only for null here, so this just records whether a background
        // drawable was given.
        boolean isDrawable = layoutBackground instanceof Drawable;
        queryIconId = typedArray.getResourceId(3, R.drawable.ic_search);
        deleteIconId = typedArray.getResourceId(1, R.drawable.ic_delete);
        // Recycled once every value is copied out, before any child view exists.
        typedArray.recycle();
        // Icons are decoded to bitmaps now and put on the image views later by refreshViews.
        queryIcon = BitmapFactory.decodeResource(getResources(), queryIconId);
        deleteIcon = BitmapFactory.decodeResource(getResources(), deleteIconId);
        Log.e("SimpleSearchView", "super(context, attrs, defStyleAttr)");

        // initViews creates the child views that refreshViews and setBackground write to, so it
        // must come first.
        initViews(context);
        refreshViews();
        // Applied last because setBackground only reaches the inner container, which exists only
        // after initViews.
        if (isDrawable) {
            setBackground(layoutBackground);
        }
    }

    public EditText getEdit_searchInput() {
        return editText;
    }

    /**
     * Returns the text from the latest afterTextChanged, or null if the field has not changed
     * since construction.
     */
    public String getQueryText() {
        return queryText;
    }

    //清除editText中的文本
    public void clearText() {
        // Passes through the TextWatcher like typing, so listeners fire and queryText becomes
        // empty, but the delete listener is not called.
        editText.setText("");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_search_delete) {
            // The delete listener runs only when there is text to delete, and the flag is raised
            // first. Example: field holds "abc", tap delete: onDelete runs, then setText("") fires
            // the watcher. beforeTextChanged and onTextChanged still reach the listener, but its
            // afterTextChanged is skipped. queryText becomes "" and the flag drops.
            if (queryDeleteListener != null && !(TextUtils.isEmpty(editText.getText().toString()))) {
                suppressTextChange = true;
                queryDeleteListener.onDelete();
            }

            if (editText != null) {
                // Empties the field whether or not the listener ran.
                editText.setText("");
            }
        }
    }

    /**
     * 在此方法中初始化视图控件，将xml文件中的控件和对象中的控件进行关联
     * @param context
     */
    private void initViews(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // the freshly inflated children.
        View rootView = layoutInflater.inflate(R.layout.custom_search_view_layout, this, true);
        searchLayout = (LinearLayout) rootView.findViewById(R.id.ll_edit_container);
        queryIconView = (ImageView) rootView.findViewById(R.id.iv_search_icon);
        editText = (EditText) rootView.findViewById(R.id.edit_search_input);
        deleteIconView = (ImageView) rootView.findViewById(R.id.iv_search_delete);
        // This view is the click handler, and onClick tells the delete icon apart by its id.
        deleteIconView.setOnClickListener(this);
        initListeners();
    }

    @Override
    public void setBackground(Drawable background) {
        Log.e("SimpleSearchView", "setBackground");
        // Null while the superclass constructor runs, so calls made then do nothing; backgrounds
        // go to the inner container, not to this layout.
        if (searchLayout != null) {
            // setBackground exists from API 16; older versions use setBackgroundDrawable.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                searchLayout.setBackground(background);
            } else {
                searchLayout.setBackgroundDrawable(background);
            }
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Also redirected to the inner container and ignored before it exists.
        if (searchLayout != null)
            searchLayout.setBackgroundColor(color);
    }

    public void setDelIconid(int deleteIconId) {
        this.deleteIconId = deleteIconId;
    }

    public void setOnQueryDeleteListener(OnQueryDeleteListener onQueryDeleteListener) {
        this.queryDeleteListener = onQueryDeleteListener;
    }

    public void setOnQueryTextListener(OnQueryTextListener onQueryTextListener) {
        this.queryTextListener = onQueryTextListener;
    }

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        this.textChangedListener = onTextChangedListener;
    }

    public void setQueryHint(String queryHint) {
        this.queryHint = queryHint;
        editText.setHint(queryHint);
    }

    public void setQueryIconid(int queryIconId) {
        this.queryIconId = queryIconId;
    }

    public void setQueryTextColor(int queryTextColor) {
        this.queryTextColor = queryTextColor;
        editText.setTextColor(queryTextColor);
    }

    public void setQueryTextSize(int queryTextSize) {
        this.queryTextSize = queryTextSize;
        // The size is taken as raw pixels, so 28 means 28 px whatever the screen density.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, queryTextSize);
    }

    /**
     * Passes through the TextWatcher, so listeners fire and queryText is updated.
     */
    public void setSearchViewText(String queryText) {
        if (editText != null)
            editText.setText(queryText);
    }

    public void setSelection(int position) {
        // The position must lie within the current text length, or EditText throws
        // IndexOutOfBoundsException.
        if (editText != null)
            editText.setSelection(position);
    }
    /**
     * 初始化事件监听器
     */
    private void initListeners() {

        // textChangedListener is read at each callback, so a listener set after construction still
        // receives every change.
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (textChangedListener != null) {
                    textChangedListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (textChangedListener != null) {
                    textChangedListener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skipped only for the change caused by a delete click that reached a delete
                // listener; queryText is still updated.
                if (textChangedListener != null && !suppressTextChange) {
                    textChangedListener.afterTextChanged(s);
                }

                queryText = s.toString();
                suppressTextChange = false;//每次点击取消接下来的删除
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                int keyCode = -1;
                if(event != null){
                    keyCode = event.getKeyCode();
                }
                // Only the search action submits, and the text is read from the field, not from
                // queryText.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (queryTextListener != null) {
                        queryTextListener.onQueryTextSubmit(v.getText().toString());
                        //隐藏输入法
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        // The keyboard is hidden only when a submit listener exists.
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }

                // Returning true marks every editor action as handled, including ones other than
                // search.
                return true;
            }

        });
    }

    /**
     * Pushes the decoded icons, text color and hint into the inflated views, so it must run after
     * initViews.
     */
    private void refreshViews() {
        Log.e("SimpleSearchView", "queryIcon:" + queryIcon);
        queryIconView.setImageBitmap(queryIcon);
        deleteIconView.setImageBitmap(deleteIcon);
        editText.setTextColor(queryTextColor);
        editText.setHint(queryHint);
    }



    //根据文本变化获取监听事件
    public interface OnTextChangedListener {

        /**
         * Each method mirrors the TextWatcher callback of the same name and gets the same
         * arguments.
         */
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }


    public interface OnQueryDeleteListener {
        /**
         * Called from onClick before the field is emptied, and only when it held text.
         */
        void onDelete();
    }


    //用于获取文本
    public interface OnQueryTextListener {
        /**
         * Receives the field's text when the keyboard's search action fires; the returned boolean
         * is ignored.
         */
        boolean onQueryTextSubmit(String query);
    }

}
