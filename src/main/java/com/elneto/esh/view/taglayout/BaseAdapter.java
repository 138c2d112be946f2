/*
 * Supplies a count and one view per position, which TagLayout.setAdapter adds as children.
 */
package com.elneto.esh.view.taglayout;

import android.view.View;
import android.view.ViewGroup;

public abstract  class BaseAdapter {
    public abstract int getCount();
    public abstract View getView(int position, ViewGroup parent);
}
