/*
 * Holds a WorkOrderQualityActivity and an item position, fixed at construction, for use as an
 * ItemInputViewNew text-length-change listener.
 */
package com.elneto.esh.activity.workorder;

import com.elneto.esh.view.form.ItemInputViewNew;

public final class WorkOrderQualityLengthListener implements ItemInputViewNew.OnTextLengthChangeListener {
    private final WorkOrderQualityActivity owner;
    private final int position;

    public WorkOrderQualityLengthListener(WorkOrderQualityActivity owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
