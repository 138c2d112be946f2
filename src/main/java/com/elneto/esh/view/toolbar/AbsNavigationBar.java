/*
 * Builds a navigation bar from a layout chosen by a subclass and inserts it as the first child of
 * a parent view group. The constructor stores the params and then attaches the bar straight away.
 * If no parent was given, the bar goes into the first child of the activity's decor view, so the
 * context must then be an Activity. After inflating, the bar is added at index 0 and the
 * subclass's bindViews runs, which usually calls the setter helpers here to fill the inflated
 * views.
 */
package com.elneto.esh.view.toolbar;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * P is the param type of the concrete bar, so subclasses get their own fields back from getParams
 * without a cast.
 */
public abstract class AbsNavigationBar<P extends AbsNavigationBar.Bulider.AbsNavigationBarParam> implements INavigationBar {
    /**
     * Shared with the subclass through getParams. attach may fill in parent when it starts out
     * null.
     */
    private P params;
    /**
     * Root of the inflated bar. It stays null when attach finds no parent and returns early.
     */
    private View view;
    public AbsNavigationBar(P params){
        this.params = params;
        // attach runs inside the base constructor, so the subclass's bindViews runs before the
        // subclass constructor body. params is assigned first, so getParams already works there.
        attach();
    }

    /**
     * 创建view
     * 添加到parent
     */
    private void attach() {
        //如果没有指定parent
        //默认添加在activity中,基本所有的activity都有一个contentview

        if (params.parent == null) {
            //1.获取到当前activity的根布局
            ViewGroup activityRoot = (ViewGroup) ((Activity) (params.context)).getWindow().getDecorView();
            // The chosen parent is written back into params, so later code sees the resolved
            // parent rather than null.
            params.parent = (ViewGroup) activityRoot.getChildAt(0);
        }

        if (params.parent == null) {
            // No parent could be found, so nothing is inflated or bound.
            return;
        }
        //2.创建要添加到parent上面的view
        view = LayoutInflater.from(params.context).inflate(getLayoutId(), params.parent, false);
        //3.添加view
        params.parent.addView(view, 0);

        //4.绑定事件效果
        bindViews();

    }

    /**
     * 设置文本值
     */
    public void setTextById(int viewId, String text) {
        TextView tv = view.findViewById(viewId);
        // Null or empty text leaves the view's text and visibility as the layout defines them. Any
        // other text makes the view visible and sets it.
        if (!TextUtils.isEmpty(text)) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(text);
        }
    }


    /**
     * 设置文本值的颜色
     */
    public void setTextColorById(int viewId, int color) {
        TextView tv = view.findViewById(viewId);
        tv.setTextColor(color);
    }

    /**
     * 设置文本的点击事件
     */
    public void setClickListener(int viewId, View.OnClickListener listener) {
        // This local shadows the field; the lookup still runs on the bar root.
        View view = this.view.findViewById(viewId);
        // A null listener leaves whatever listener the view already had.
        if (listener != null) {
            view.setOnClickListener(listener);
        }
    }

    public P getParams() {
        return params;
    }

    /**
     * Its constructor ignores both arguments; concrete builders keep their own param object.
     */
    public static abstract class Bulider {

        public Bulider(Context context, ViewGroup parent) {
        }

        /**
         * 所有导航条中的公共参数
         */
        public static class AbsNavigationBarParam {
            public Context context;
            /**
             * Null here means attach to the activity's content root.
             */
            public ViewGroup parent;

            public AbsNavigationBarParam(Context context, ViewGroup parent) {
                this.context = context;
                this.parent = parent;
            }
        }
    }
}
