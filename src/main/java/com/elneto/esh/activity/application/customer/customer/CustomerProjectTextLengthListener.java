/*
 * Implements ItemInputViewNew's text-length listener interface by holding a
 * CustomerDetailCreateCustomerProjectActivity and an int position, both set once in the
 * constructor and never reassigned afterwards.
 */
package com.elneto.esh.activity.application.customer.customer;

import com.elneto.esh.view.form.ItemInputViewNew;

public final class CustomerProjectTextLengthListener implements ItemInputViewNew.OnTextLengthChangeListener {
  private final CustomerDetailCreateCustomerProjectActivity activity;
  private final int position;

  public CustomerProjectTextLengthListener(CustomerDetailCreateCustomerProjectActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }
}
