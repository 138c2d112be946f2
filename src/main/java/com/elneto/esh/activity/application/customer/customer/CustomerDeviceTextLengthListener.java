/*
 * Implements ItemInputViewNew's text-length listener interface by holding a
 * CustomerDetailCreateDeviceActivity and an int position, both set once in the constructor and
 * never reassigned.
 */
package com.elneto.esh.activity.application.customer.customer;

import com.elneto.esh.view.form.ItemInputViewNew;

public final class CustomerDeviceTextLengthListener implements ItemInputViewNew.OnTextLengthChangeListener {
  private final CustomerDetailCreateDeviceActivity activity;
  private final int position;

  public CustomerDeviceTextLengthListener(CustomerDetailCreateDeviceActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

}
