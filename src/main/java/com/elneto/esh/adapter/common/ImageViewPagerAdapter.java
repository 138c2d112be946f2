/*
 * Shows a ViewPager of images whose page views are built beforehand and passed in as a list, one
 * page per entry. Each page's view is attached on creation and returned as its key, so
 * isViewFromObject matches by identity and destroyItem detaches the same view.
 */
package com.elneto.esh.adapter.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.elneto.esh.utils.LogUtils;
import com.itheima.library.PhotoView;

import java.util.List;

/**
 * 功能 大图浏览界面的ViewPager的数据适配器
 */


public class ImageViewPagerAdapter extends PagerAdapter {
    private List<ImageView> mList;

    public ImageViewPagerAdapter(List<ImageView> list) {
        this.mList = list;
        LogUtils.log("TAG", "ImageViewPagerAdapter:" + list.size());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each list entry must be a PhotoView; any other ImageView type fails this cast.
        PhotoView view = (PhotoView) mList.get(position);
        container.addView(view);
        return view;
    }

}
