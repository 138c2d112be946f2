/*
 * Binds a work-complete activity and an item position, both final and set once in the constructor,
 * as a text-length-change listener.
 */
package com.elneto.esh.activity.application.project.project;

import com.elneto.esh.view.form.ItemInputViewNew;

public final class ProjectWorkCompleteLengthListener implements ItemInputViewNew.OnTextLengthChangeListener {
  private final ProjectWorkCompleteActivity activity;

  private final int position;

  public ProjectWorkCompleteLengthListener(ProjectWorkCompleteActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }
}
