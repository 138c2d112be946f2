package com.elneto.esh.activity.application.customer.customer;

import com.elneto.esh.view.form.ItemInputViewNew;

public final class DynamicCustomerTextLengthListener implements ItemInputViewNew.OnTextLengthChangeListener {
  private final CreateDynamicCustomerActivity activity;
  private final int position;

  public DynamicCustomerTextLengthListener(CreateDynamicCustomerActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }
}
