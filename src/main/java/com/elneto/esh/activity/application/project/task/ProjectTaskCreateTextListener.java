/*
 * Holds a ProjectTaskCreateActivity and a position, both fixed in the constructor, as an
 * ItemInputViewNew text-length-change listener.
 */
package com.elneto.esh.activity.application.project.task;

import com.elneto.esh.view.form.ItemInputViewNew;

public final class ProjectTaskCreateTextListener implements ItemInputViewNew.OnTextLengthChangeListener {
    private final ProjectTaskCreateActivity activity;
    private final int position;

    public ProjectTaskCreateTextListener(ProjectTaskCreateActivity activity, int position){
        this.activity = activity;
        this.position = position;
    }
}
