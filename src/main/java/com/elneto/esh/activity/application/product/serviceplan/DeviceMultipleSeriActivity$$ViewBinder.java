/*
 * Binds four views of the device multi-select screen by id onto the activity's fields, and returns
 * an unbinder that clears them again. bind looks up each required view through the Finder, casts
 * it and stores it on the target. The InnerUnbinder keeps the target so that unbind can null those
 * same four fields once.
 */
package com.elneto.esh.activity.application.product.serviceplan;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

/**
 * 设备多选的ViewBinder
 */
public class DeviceMultipleSeriActivity$$ViewBinder<T extends DeviceMultipleSeriActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup and holds only the target; createUnbinder is
        // protected, so a subclass can supply its own InnerUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        //注入 mSimpleSearchView
        view = finder.findRequiredView(source, R.id.user_simpleSearchView, "field \'mSimpleSearchView\'");//获取根据id绑定view的对象
        // The value castView returns is not used; the field is filled by the plain cast on the
        // next line.
        finder.castView(view, R.id.user_simpleSearchView, "field \'mSimpleSearchView\'");//注入
        target.mSimpleSearchView = (SimpleSearchView) view;

        //注入 rlSearchTitle
        view = finder.findRequiredView(source, R.id.rl_searchTitle, "field \'rlSearchTitle\'");//获取根据id绑定view的对象
        finder.castView(view, R.id.rl_searchTitle, "field \'rlSearchTitle\'");//注入
        target.rlSearchTitle = (LinearLayout) view;

        //注入 mListProductFile
        view = finder.findRequiredView(source, R.id.list_productFile, "field \'mListProductFile\'");//获取根据id绑定view的对象
        finder.castView(view, R.id.list_productFile, "field \'mListProductFile\'");//注入
        target.mListProductFile = (XListView) view;

        //注入 tl
        view = finder.findRequiredView(source, R.id.tl, "field \'tl\'");//获取根据id绑定view的对象
        finder.castView(view, R.id.tl, "field \'tl\'");//注入
        target.tl = (TitleLayout) view;


        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {//target就是被绑定的Activity
        return new InnerUnbinder<>(target);//创建一个InnerUnbinder内部类，其构造函数是初始化target参数
    }


    protected static class InnerUnbinder<T extends DeviceMultipleSeriActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call finds target already null and throws, so each unbinder can be used
            // only once.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                releaseViews(target);
                target = null;
            }
        }

        /**
         * This must clear exactly the fields bind sets; a field assigned in bind but not nulled
         * here stays referenced after unbind.
         */
        protected void releaseViews(T target) {
            target.mSimpleSearchView = null;
            target.rlSearchTitle = null;
            target.mListProductFile = null;
            target.tl = null;
        }
    }
}
