/*
 * Extends ListView with a pull-down header and a footer that loads the next page on a tap or an
 * upward pull. Touch moves grow the header by the finger's travel divided by 1.8; releasing it
 * past its set height starts a refresh. An upward drag at the last row arms the footer, and
 * lifting the finger then loads more. The list registers itself as its own OnScrollListener,
 * forwards each scroll callback to the screen's listener, and keeps the item count that onScroll
 * reports for the touch checks. Two flags block a second start until stopRefresh or stopLoadMore
 * clears them, and a running refresh also blocks loading more.
 */
package com.elneto.esh.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list that refreshes when pulled down past its header and loads the next page when pulled up,
 * when its footer is tapped, or (with auto load on) when it is scrolled to the end. It calls the
 * IXListViewListener the screen sets, and shows the refreshing or loading state until the screen
 * calls stopRefresh or stopLoadMore.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * The threshold for a single move's raw delta is -50 / 1.8f, about -27.8 px, so one move event
     * must travel more than 27.8 px upward at the last row to arm the footer.
     */
    private static final int PULL_LOAD_MORE_DELTA = 50;
    /**
     * Damping of a pull: the header grows by the finger's travel divided by 1.8, so a 90 px drag
     * adds 50 px.
     */
    private static final float OFFSET_RADIO = 1.8f;

    /**
     * Raw screen Y of the last touch event seen. The value -1 means no gesture is being tracked,
     * and the next event seeds it so that event's delta is 0.
     */
    private float lastY = -1;
    /**
     * Holds the screen's own scroll listener, because setOnScrollListener is overridden to store
     * it here instead of replacing the list's registration of itself.
     */
    private OnScrollListener scrollListener;
    private IXListViewListener listViewListener;

    private LinearLayout headerView;
    private TextView headerHintView;
    private TextView headerTimeView;
    /**
     * Height in pixels that the header holds while refreshing and must exceed on release to start
     * a refresh: dp(60), which is 120 px at xhdpi.
     */
    private int headerHeight;
    private boolean enablePullRefresh = true;
    /**
     * True from startRefresh until stopRefresh. While it is set, moves leave the header alone and
     * startLoadMore refuses to run.
     */
    private boolean pullRefreshing = false;

    private TextView footerView;
    private boolean enablePullLoad;
    /**
     * True from startLoadMore until stopLoadMore or setPullLoadEnable(false). It keeps a tap, a
     * release or a scroll from starting a second load.
     */
    private boolean pullLoading;
    /**
     * Makes sure the footer goes into the list only once, however many times setAdapter is called.
     */
    private boolean footerAdded = false;
    private boolean enableAutoLoad = false;
    /**
     * Item count as onScroll last reported it, with header and footer rows included. Touch
     * handling compares the last visible position with it.
     */
    private int totalItemCount;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Registers through super because this class's setOnScrollListener only stores the
        // screen's listener. Without this line the list would never receive its own scroll events.
        super.setOnScrollListener(this);
        // Worked out once at construction from the display density.
        headerHeight = dp(60);

        headerView = new LinearLayout(context);
        headerView.setOrientation(LinearLayout.VERTICAL);
        headerView.setGravity(Gravity.CENTER);
        headerHintView = new TextView(context);
        headerHintView.setText("下拉刷新");
        headerTimeView = new TextView(context);
        headerTimeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        headerView.addView(headerHintView);
        headerView.addView(headerTimeView);
        // A ListView measures a row of height 0 as wrap_content, so the header's height is set on a
        // container inside the row.
        LinearLayout headerRow = new LinearLayout(context);
        headerRow.addView(headerView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        // Added as a non-selectable header, so the header row takes adapter position 0 and the
        // first data row is position 1.
        addHeaderView(headerRow, null, false);

        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(0, dp(12), 0, dp(12));
        footerView.setText("查看更多");
        // Hidden until setPullLoadEnable(true) shows it.
        footerView.setVisibility(GONE);
        // A tap on the footer goes through startLoadMore, so it has the same guards as a pull.
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
    }

    private int dp(float value) {
        // Converts dp to pixels and truncates by the cast: 60 dp at density 2.0 gives 120, and 12
        // dp at density 1.5 gives 18.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer goes in once, after the rows, so that it stays the last row.
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footerView, null, false);
        }
        super.setAdapter(adapter);
    }

    /**
     * Turns pulling down to refresh on or off.
     */
    public void setPullRefreshEnable(boolean enable) {
        enablePullRefresh = enable;
        if (!enable) {
            setHeaderHeight(0);
        }
    }

    /**
     * Shows or hides the footer that loads the next page.
     */
    public void setPullLoadEnable(boolean enable) {
        enablePullLoad = enable;
        if (!enable) {
            // Clearing the flag here lets a later enable start loading again without a
            // stopLoadMore first.
            pullLoading = false;
        }
        // Resets the text so a leftover 正在加载... or 松开载入更多 does not show when the footer reappears.
        footerView.setText("查看更多");
        footerView.setVisibility(enable ? VISIBLE : GONE);
    }

    /**
     * With auto load on, reaching the last row loads the next page without a pull.
     */
    public void setAutoLoadEnable(boolean enable) {
        enableAutoLoad = enable;
    }

    public void stopRefresh() {
        if (pullRefreshing) {
            pullRefreshing = false;
        }
        // Runs even when no refresh was running, so a header left half-pulled also closes.
        headerHintView.setText("下拉刷新");
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        if (pullLoading) {
            pullLoading = false;
        }
        // A disabled footer keeps whatever text it had until setPullLoadEnable resets it.
        if (enablePullLoad) {
            footerView.setText("查看更多");
        }
    }

    /**
     * Ends both a refresh and a load more, whichever is running.
     */
    public void stopRefreshAndLoad() {
        stopRefresh();
        stopLoadMore();
    }
    public void setRefreshTime(String time) {
        headerTimeView.setText(time);
    }

    public void setXListViewListener(IXListViewListener listener) {
        listViewListener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    private void setHeaderHeight(int height) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerView.getLayoutParams();
        // An upward drag can make the sum negative, so the height is clamped at 0.
        params.height = Math.max(0, height);
        // Setting the params again requests a layout. getHeight() reflects the new value only
        // after that layout pass.
        headerView.setLayoutParams(params);
    }

    private void startRefresh() {
        // A second start while refreshing is ignored, so onRefresh fires once per refresh.
        if (pullRefreshing) {
            return;
        }
        pullRefreshing = true;
        headerHintView.setText("正在刷新...");
        // Snaps the header to its set height, whatever height it was released at.
        setHeaderHeight(headerHeight);
        if (listViewListener != null) {
            listViewListener.onRefresh();
        }
    }

    private void startLoadMore() {
        // Loading more needs the footer enabled, no load in flight and no refresh running.
        // Otherwise a tap, a release and a scroll to the end all do nothing.
        if (!enablePullLoad || pullLoading || pullRefreshing) {
            return;
        }
        pullLoading = true;
        footerView.setText("正在加载...");
        if (listViewListener != null) {
            listViewListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Seeds lastY when a gesture reaches the list without a DOWN, so the first move counts as
        // a delta of 0.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Uses raw screen coordinates, so the delta does not shift as the growing header
                // pushes the list's contents down.
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // The header follows the finger only while the list is at its top and the header
                // is either already open or being pulled down. An upward drag with a closed header
                // falls through to the footer check.
                if (enablePullRefresh && !pullRefreshing && getFirstVisiblePosition() == 0
                        && (headerView.getHeight() > 0 || deltaY > 0)) {
                    // Example: with the header laid out at 40 px and a move of 18 px down, the new
                    // height is 40 + 18 / 1.8 = 50 px.
                    setHeaderHeight((int) (headerView.getHeight() + deltaY / OFFSET_RADIO));
                    headerHintView.setText(headerView.getHeight() > headerHeight ? "松开刷新数据" : "下拉刷新");
                    // Keeps position 0, the header, at the top while it grows.
                    setSelection(0);
                } else if (enablePullLoad && !pullLoading && deltaY < -PULL_LOAD_MORE_DELTA / OFFSET_RADIO
                        && getLastVisiblePosition() == totalItemCount - 1) {
                    // Only arms the footer. Loading starts when the finger is lifted while this
                    // text still shows.
                    footerView.setText("松开载入更多");
                }
                break;
            default:
                // Every other action, UP and CANCEL included, ends the gesture and clears the
                // tracked Y.
                lastY = -1;
                if (getFirstVisiblePosition() == 0 && !pullRefreshing) {
                    // Released past the set height, the header starts a refresh. Released short of
                    // it, or with pull refresh off, the header closes.
                    if (enablePullRefresh && headerView.getHeight() > headerHeight) {
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                // The text set during the move is the only signal that the footer was pulled far
                // enough.
                if (enablePullLoad && getLastVisiblePosition() == totalItemCount - 1
                        && "松开载入更多".contentEquals(footerView.getText())) {
                    startLoadMore();
                }
                break;
        }
        // Always passes the event on, so normal scrolling and item clicks keep working alongside
        // the pull.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
        // With auto load on, the list loads more when it comes to rest with its last row in view.
        // getCount() counts header and footer rows, so that last row is the footer once an adapter
        // is set.
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && enableAutoLoad
                && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Saved before forwarding, for the touch checks in onTouchEvent.
        this.totalItemCount = totalItemCount;
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // An OnXScrollListener gets onScroll first and then onXScrolling on every scroll callback.
        if (scrollListener instanceof OnXScrollListener) {
            ((OnXScrollListener) scrollListener).onXScrolling(this);
        }
    }

    /**
     * A scroll listener that is also told each time the list moves.
     */
    public interface OnXScrollListener extends OnScrollListener {
        void onXScrolling(View view);
    }

    /**
     * What the screen does when the list is pulled to refresh or to load more.
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
