/*
 * Builds the whole bar in code rather than from a layout file: a left row (arrow, back word,
 * close), a title centred on the full bar, and a right row (text button and three buttons). The
 * constructor creates the views, applies tl_title and tl_right_text, then wires each button to a
 * listener field that stays null until a setter fills it. Visibility switches between VISIBLE and
 * GONE, so a hidden button leaves no gap in its row.
 */
package com.elneto.esh.view.titlelayout;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;

/**
 * The title bar of the screens: a back arrow and a home (close) button on the left, the title in
 * the middle, and on the right a text button and three image buttons. Every setter returns the bar,
 * so a screen sets it up in one chain. Back finishes the screen unless the screen sets its own
 * OnBackListener; the other buttons call the listener the screen sets. Back and the title show, and
 * a right icon once the screen gives it a picture, unless the screen hides it. A layout may give the
 * title (tl_title) and the right text (tl_right_text, 确定 without it); a right text the layout gives
 * shows from the start.
 */
public class TitleLayout extends RelativeLayout {

    /**
     * Only the arrow and the title start visible; the back word, close and the right-hand views
     * start GONE unless the layout gives a right text.
     */
    private ImageView backView;
    private TextView backTextView;
    private ImageView closeView;
    private TextView titleView;
    private TextView rightTextView;
    private TextView right1View;
    private TextView right2View;
    private TextView right3View;

    /**
     * A null listener leaves its button inert, back excepted.
     */
    private OnBackListener onBackListener;
    private OnCloseListener onCloseListener;
    private OnRightTextListener onRightTextListener;
    private OnRight1Listener onRight1Listener;
    private OnRight2Listener onRight2Listener;
    private OnRight3Listener onRight3Listener;

    public TitleLayout(Context context) {
        this(context, null);
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(R.color.bg_title);
        // At least 48dp tall, matching the fixed 48dp rows on both sides.
        setMinimumHeight(dp(48));

        LinearLayout left = new LinearLayout(context);
        left.setGravity(Gravity.CENTER_VERTICAL);
        backView = image(R.mipmap.back);
        backTextView = text("返回", 14);
        backTextView.setVisibility(GONE);
        closeView = image(R.mipmap.close);
        closeView.setVisibility(GONE);
        left.addView(backView);
        left.addView(backTextView);
        left.addView(closeView);
        // The rows get a fixed 48dp height and are centred vertically, so icons line up whatever
        // the bar's height.
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(left, leftParams);

        titleView = text(null, 18);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // Centred on the whole bar, not between the rows; past 220dp the text ends in an ellipsis
        // on its single line.
        titleView.setMaxWidth(dp(220));
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        LinearLayout right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        rightTextView = text(context.getText(R.string.confirm), 15); // the confirm of a picker, unless the layout says otherwise
        rightTextView.setMinWidth(dp(48)); // a finger's size, however short the word
        rightTextView.setMinHeight(dp(48));
        // Resource 0 gives no drawable, so right1 and right2 start empty until an image or text is
        // given; right3 starts with the add icon.
        right1View = button(0);
        right2View = button(0);
        right3View = button(R.mipmap.add);
        // All four start GONE; a right text from the layout is made visible further down.
        for (View v : new View[]{rightTextView, right1View, right2View, right3View}) {
            v.setVisibility(GONE);
            right.addView(v);
        }
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(right, rightParams);

        CharSequence title = null;
        if (attrs != null) {
            // Both attributes are read before recycle, after which the TypedArray must not be
            // used.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleLayout);
            title = a.getText(R.styleable.TitleLayout_tl_title);
            CharSequence rightText = a.getText(R.styleable.TitleLayout_tl_right_text);
            a.recycle();
            // Only a given text makes the right text show; without one it keeps the confirm string
            // but stays hidden.
            if (rightText != null) {
                rightTextView.setText(rightText);
                rightTextView.setVisibility(VISIBLE);
            }
        }
        // Without a title in the layout the bar shows the screen's own title.
        if (title == null && context instanceof Activity) {
            title = ((Activity) context).getTitle();
        }
        // A null title, for example from a non-activity context with no tl_title, leaves the title
        // empty.
        titleView.setText(title);

        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A set listener replaces finish entirely; the activity is then closed only if the
                // listener does it.
                if (onBackListener != null) {
                    onBackListener.onBack();
                } else if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        backTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back word forwards to the arrow, so it follows the same listener-or-finish
                // rule even while the arrow is hidden.
                backView.performClick();
            }
        });
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCloseListener != null) {
                    onCloseListener.onClose();
                }
            }
        });
        rightTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRightTextListener != null) {
                    onRightTextListener.onRightTextClick();
                }
            }
        });
        right1View.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRight1Listener != null) {
                    onRight1Listener.onRight1Click();
                }
            }
        });
        right2View.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRight2Listener != null) {
                    onRight2Listener.onRight2Click();
                }
            }
        });
        right3View.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRight3Listener != null) {
                    onRight3Listener.onRight3Click();
                }
            }
        });
    }

    private int dp(float value) {
        // Converts dp to pixels and truncates: at density 2.75, dp(48) is 132 and dp(12) is 33.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private ImageView image(int resId) {
        ImageView view = new ImageView(getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // 12dp padding inside a 44 by 48dp box leaves the icon 20 by 24dp to fit in.
        view.setPadding(dp(12), dp(12), dp(12), dp(12));
        if (resId != 0) {
            view.setImageResource(resId);
        }
        // LinearLayout params, since these views go into the left LinearLayout row.
        view.setLayoutParams(new LinearLayout.LayoutParams(dp(44), dp(48)));
        return view;
    }

    /**
     * A right-hand button: an image, or a word where a screen gives one.
     */
    private TextView button(int resId) {
        TextView view = text(null, 15);
        view.setMinWidth(dp(44));
        // The drawable sits left of any text; resId 0 sets none.
        view.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        return view;
    }

    private TextView text(CharSequence text, float sp) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(0xFFFFFFFF);
        // Size in sp, so it follows the user's font scale.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(8), 0, dp(8), 0);
        return view;
    }

    private TitleLayout show(View view, boolean visible) {
        // GONE rather than INVISIBLE, so the row closes up around a hidden view.
        view.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public TitleLayout setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TitleLayout setTitle(int resId) {
        titleView.setText(resId);
        return this;
    }

    /**
     * The title as plain text; toString drops any spans, and an empty title gives an empty string.
     */
    public String getTitle() {
        return titleView.getText().toString();
    }

    public TitleLayout setBackVisible(boolean visible) {
        return show(backView, visible);
    }

    public TitleLayout setBackTextVisible(boolean visible) {
        return show(backTextView, visible);
    }

    public TitleLayout setBackImage(int resId) {
        // Changes only the picture; a hidden arrow stays hidden.
        backView.setImageResource(resId);
        return this;
    }

    public TitleLayout setCloseVisible(boolean visible) {
        return show(closeView, visible);
    }

    public TitleLayout setRightTextVisible(boolean visible) {
        return show(rightTextView, visible);
    }

    public TitleLayout setRightText(CharSequence text) {
        // Only the text changes; the view shows once setRightTextVisible(true) is called or the
        // layout gave a right text.
        rightTextView.setText(text);
        return this;
    }

    public TitleLayout setRightTextColor(int color) {
        rightTextView.setTextColor(color);
        return this;
    }

    public TitleLayout setRight1Visible(boolean visible) {
        return show(right1View, visible);
    }

    public TitleLayout setRight2Visible(boolean visible) {
        return show(right2View, visible);
    }

    public TitleLayout setRight3Visible(boolean visible) {
        return show(right3View, visible);
    }

    public TitleLayout setRight3Enabled(boolean enabled) {
        // A disabled view does not fire its click listener, so onRight3Click is not called.
        right3View.setEnabled(enabled);
        return this;
    }

    public TitleLayout setRight1Image(int resId) {
        // Setting an image also shows the button; resId 0 shows an empty, still clickable button.
        right1View.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        return show(right1View, true);
    }

    public TitleLayout setRight2Image(int resId) {
        right2View.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        return show(right2View, true);
    }

    public TitleLayout setRight3Image(int resId) {
        right3View.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        return show(right3View, true);
    }

    public TitleLayout setRight2Text(int resId) {
        // The drawable is cleared so only the word shows; visibility is left as it is, so a hidden
        // button needs setRight2Visible(true).
        right2View.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        right2View.setText(resId);
        return this;
    }

    public TitleLayout setRight3Text(int resId) {
        // As with right2: clears right3's add icon and leaves visibility unchanged.
        right3View.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        right3View.setText(resId);
        return this;
    }

    public View getRight3View() {
        return right3View;
    }

    public TitleLayout setOnBackListener(OnBackListener listener) {
        // Passing null brings back finishing the activity on back.
        onBackListener = listener;
        return this;
    }

    public TitleLayout setOnCloseListener(OnCloseListener listener) {
        onCloseListener = listener;
        return this;
    }

    public TitleLayout setOnRightTextListener(OnRightTextListener listener) {
        onRightTextListener = listener;
        return this;
    }

    public TitleLayout setOnRight1Listener(OnRight1Listener listener) {
        onRight1Listener = listener;
        return this;
    }

    public TitleLayout setOnRight2Listener(OnRight2Listener listener) {
        onRight2Listener = listener;
        return this;
    }

    public TitleLayout setOnRight3Listener(OnRight3Listener listener) {
        onRight3Listener = listener;
        return this;
    }

    /**
     * One interface per button, so a screen implements only the buttons it uses.
     */
    public interface OnBackListener {
        void onBack();
    }

    public interface OnCloseListener {
        void onClose();
    }

    public interface OnRightTextListener {
        void onRightTextClick();
    }

    public interface OnRight1Listener {
        void onRight1Click();
    }

    public interface OnRight2Listener {
        void onRight2Click();
    }

    public interface OnRight3Listener {
        void onRight3Click();
    }
}
