/*
 * Pages through a fixed list of prebuilt GridViews, one per page. Each page view serves as its own
 * key, so pages are matched by identity, added to the pager when shown and removed when dropped.
 */
package com.elneto.esh.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.ArrayList;

public class WorkOrderViewPagerAdapter extends PagerAdapter {

    private ArrayList<GridView> pages;

    public WorkOrderViewPagerAdapter(ArrayList<GridView> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the page is required, because a GridView that still has a parent cannot be
        // added again when the pager later re-creates that position.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = pages.get(position);
        container.addView(view);
        return view;
    }
}
