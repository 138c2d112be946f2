/*
 * Maps layout resource ids and view tags to data-binding classes, and handles one layout,
 * item_time_line_layout. layoutIds turns the resource id into local index 1. getDataBinder uses
 * that index, checks the root view's tag and builds ItemTimeLineLayoutBindingImpl. getLayoutId
 * maps a tag back to the resource id. collectDependencies adds the base-adapters mapper so its
 * layouts resolve too.
 */
package com.elneto.esh;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elneto.esh.databinding.ItemTimeLineLayoutBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for an absent key, so local indices start at 1 and 0 means the
   * layout is not handled here.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.item_time_line_layout, 1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must equal this exact string; any other non-null tag throws instead of
          // binding.
          if ("layout/item_time_line_layout_0".equals(tag)) {
            return new ItemTimeLineLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_time_line_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Multi-root variant: a null or empty array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a known layout only the first view's tag is checked; the method still returns null
    // afterwards.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Any unknown tag maps to 0.
    return "layout/item_time_line_layout_0".equals(tag) ? R.layout.item_time_line_layout : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // the layout declares no variables: BR holds only _all (0)
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
