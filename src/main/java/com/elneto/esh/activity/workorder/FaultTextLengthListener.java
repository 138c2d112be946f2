/*
 * Pairs a WorkOrderFaultActivity with an index as an ItemInputViewNew text-length listener,
 * storing both in final fields.
 */
package com.elneto.esh.activity.workorder;

import com.elneto.esh.view.form.ItemInputViewNew;

public final class FaultTextLengthListener implements ItemInputViewNew.OnTextLengthChangeListener {

  private final WorkOrderFaultActivity activity;
  private final int index;

  public FaultTextLengthListener(WorkOrderFaultActivity activity1, int index1) {
    activity = activity1;
    index = index1;
  }
}
