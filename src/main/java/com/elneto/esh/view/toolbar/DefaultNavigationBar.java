/*
 * A concrete navigation bar that fills a fixed layout's title, right-hand text, their colours and
 * two click handlers from a param object built by its Builder. Builder.create passes the params to
 * the constructor, and the base constructor then inflates, attaches and binds the bar in one go.
 * For that reason every Builder setter has to be called before create. This builder never supplies
 * a parent, so the bar is placed in the activity's content root, and the context has to be an
 * Activity.
 */
package com.elneto.esh.view.toolbar;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elneto.esh.R;

public class DefaultNavigationBar extends AbsNavigationBar<DefaultNavigationBar.Builder.DefaultNavigationBarParam> {

    /**
     * Private, so a bar can only be made through Builder.create.
     */
    private DefaultNavigationBar(Builder.DefaultNavigationBarParam params) {
        super(params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.defalut_navigation_bar;
    }

    @Override
    public void bindViews() {
        // A null or empty title leaves the title view as the layout defines it.
        setTextById(R.id.title, getParams().title);
        // Colors are ARGB ints. A color never set stays 0, so it is skipped and the layout's
        // color is kept.
        if (getParams().titleColor != 0) {
            setTextColorById(R.id.title, getParams().titleColor);
        }
        setTextById(R.id.right_text, getParams().rightText);
        if (getParams().rightTextColor != 0) {
            setTextColorById(R.id.right_text, getParams().rightTextColor);
        }
        // If no right listener was set, this passes null, and the base helper then leaves the view
        // without a listener from this code.
        setClickListener(R.id.right_text, getParams().rightClickListener);
        // The Builder has no setter for the left listener, so the back view keeps the default
        // handler that finishes the activity.
        setClickListener(R.id.iv_back,getParams().leftClickListener);

    }

    public static class Builder extends Bulider {

        /**
         * One param object per builder. Changing it after create does not affect a bar that
         * already exists, because binding happened in the constructor.
         */
        private DefaultNavigationBarParam params;


        public Builder(Context context) {
            // The base builder ignores these arguments; the null parent that matters is the one
            // passed to the param object below.
            super(context, null);
            //创建产品的构造参数
            params = new DefaultNavigationBarParam(context, null);
        }

        public Builder setRightText(String text) {
            params.rightText = text;
            return this;
        }

        public Builder setTitle(String title) {
            params.title = title;
            return this;
        }

        public Builder setRightTextColor(int rightTextColor) {
            params.rightTextColor = rightTextColor;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            params.titleColor = titleColor;
            return this;
        }

        public Builder setRightClickListener(View.OnClickListener rightClickListener) {
            params.rightClickListener = rightClickListener;
            return this;
        }

        /**
         * The constructor inflates and attaches at once, so the bar is already on screen when this
         * returns.
         */
        public DefaultNavigationBar create() {
            //创建产品
            DefaultNavigationBar bar = new DefaultNavigationBar(params);
            return bar;
        }

        public static class DefaultNavigationBarParam extends AbsNavigationBarParam {
            public String title;
            public String rightText;
            /**
             * A colour left at 0 counts as unset, and bindViews skips it.
             */
            public int rightTextColor;
            public int titleColor;
            public View.OnClickListener rightClickListener;
            /**
             * Casts the stored context to Activity when clicked, so a context that is not an
             * Activity fails at that point.
             */
            public View.OnClickListener leftClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) DefaultNavigationBarParam.this.context).finish();
                }
            };

            public DefaultNavigationBarParam(Context context, ViewGroup parent) {
                super(context, parent);
            }
        }
    }
}
