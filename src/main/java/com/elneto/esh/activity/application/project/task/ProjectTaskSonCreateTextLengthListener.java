/*
 * Pairs a ProjectTaskSonCreateActivity with an index as an ItemInputViewNew text-length listener.
 * The constructor stores both values in final fields.
 */
package com.elneto.esh.activity.application.project.task;

import com.elneto.esh.view.form.ItemInputViewNew;

public final class ProjectTaskSonCreateTextLengthListener implements
        ItemInputViewNew.OnTextLengthChangeListener {
    private final ProjectTaskSonCreateActivity activity;
    private final int index;

    public ProjectTaskSonCreateTextLengthListener(ProjectTaskSonCreateActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }


}
