/*
 * Pages through a fixed list of prebuilt image views. Each page adds the list's view at its
 * position to the container and removes it when destroyed, and pages are matched to views by
 * identity. Each element must be a PhotoView, because instantiateItem casts to it.
 */
package com.elneto.esh.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elneto.esh.utils.LogUtils;
import com.itheima.library.PhotoView;

import java.util.List;

/**
 * 大图加载适配器
 */
public class ImageViewPagerAdapter extends PagerAdapter {

    private List<ImageView> images;

    public ImageViewPagerAdapter(List<ImageView> images){
        this.images = images;
        // The list must be non-null, since its size is read here and by getCount.
        LogUtils.log("TAG", "ImageViewPagerAdapter:"+images.size());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView view = (PhotoView) images.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
