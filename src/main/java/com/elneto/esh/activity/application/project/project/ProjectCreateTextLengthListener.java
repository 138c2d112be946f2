/*
 * Holds a ProjectCreateActivity and a maximum length, both fixed at construction, for use as an
 * ItemInputViewNew text-length listener.
 */
package com.elneto.esh.activity.application.project.project;

import com.elneto.esh.view.form.ItemInputViewNew;

public final class ProjectCreateTextLengthListener
    implements ItemInputViewNew.OnTextLengthChangeListener {
  private final ProjectCreateActivity activity;

  private final int maxLength;

  public ProjectCreateTextLengthListener(ProjectCreateActivity activity,
      int maxLength) {
    this.activity = activity;
    this.maxLength = maxLength;
  }

}
