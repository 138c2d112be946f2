/*
 * Abstract binding for the timeline item layout that exposes its child views as final fields. The
 * constructor assigns each field once from the views a subclass supplies.
 */
package com.elneto.esh.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.elneto.esh.view.popanddialog.application.office.stafftrack.TimeLineView;

public abstract class ItemTimeLineLayoutBinding extends ViewDataBinding {

  public final RelativeLayout container;

  public final TextView timeLabel;

  public final TimeLineView timeLine;

  public final TextView titleText;

  public final LinearLayout contentLayout;

  public final TextView descriptionText;

  public final TextView statusText;

  /**
   * The subclass passes in each view already looked up from the root; this class only stores them.
   */
  protected ItemTimeLineLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, TextView timeLabel, TimeLineView timeLine, TextView titleText,
      LinearLayout contentLayout, TextView descriptionText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.timeLabel = timeLabel;
    this.timeLine = timeLine;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
    this.statusText = statusText;
  }
}
