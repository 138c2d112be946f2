/*
 * Holds a fixed activity and item position, both set at construction, for use as a
 * text-length-change listener on an input item.
 */
package com.elneto.esh.activity.application.project.project;

import com.elneto.esh.view.form.ItemInputViewNew;

public final class ProjectAcceptLengthListener implements ItemInputViewNew.OnTextLengthChangeListener {
  private final ProjectAcceptActivity activity;

  private final int position;

  public ProjectAcceptLengthListener(ProjectAcceptActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }
}
