/*
 * Pairs a start-work apply activity with an item position, both final and fixed at construction,
 * so that one instance acts as the text-length-change listener for that item.
 */
package com.elneto.esh.activity.application.project.project;

import com.elneto.esh.view.form.ItemInputViewNew;

public final class ProjectStartWorkApplyLengthListener implements ItemInputViewNew.OnTextLengthChangeListener {
  private final ProjectStartWorkApplyActivity activity;

  private final int position;

  public ProjectStartWorkApplyLengthListener(ProjectStartWorkApplyActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }
}
