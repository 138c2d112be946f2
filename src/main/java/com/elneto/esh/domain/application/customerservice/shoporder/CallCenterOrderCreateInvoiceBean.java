/*
 * Holds an invoice's contact name, telephone, mail and type for an order being created, plus a
 * nested subject bean, as a Serializable bean that only stores and returns values.
 */
package com.elneto.esh.domain.application.customerservice.shoporder;

import java.io.Serializable;

public class CallCenterOrderCreateInvoiceBean implements Serializable {
	private String ContactMail;
	private String ContactName;
	private String ContactTelephone;
	/**
	 * The field's type also implements Serializable, so Java serialization of an invoice writes
	 * the subject along with it instead of failing on this field.
	 */
	private CallCenterOrderCreateInvoiceSubjectBean InvoiceSubject;
	private String Type;

	public String getContactMail() {
		return ContactMail;
	}

	public String getContactName() {
		return ContactName;
	}

	public String getContactTelephone() {
		return ContactTelephone;
	}

	public CallCenterOrderCreateInvoiceSubjectBean getInvoiceSubject() {
		return InvoiceSubject;
	}

	public String getType() {
		return Type;
	}

	public void setContactMail(String contactMail) {
		ContactMail = contactMail;
	}

	public void setContactName(String contactName) {
		ContactName = contactName;
	}

	public void setContactTelephone(String contactTelephone) {
		ContactTelephone = contactTelephone;
	}

	/**
	 * Keeps the given object by reference, so edits made to it after this call are seen through
	 * the invoice.
	 */
	public void setInvoiceSubject(CallCenterOrderCreateInvoiceSubjectBean invoiceSubject) {
		InvoiceSubject = invoiceSubject;
	}

	public void setType(String type) {
		Type = type;
	}
}
