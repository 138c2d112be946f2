/*
 * Holds the subject of an invoice as Serializable string fields: title, address, fixed phone, bank
 * name and account, a type with its TypeName, and a USCI value. It is the type of the
 * InvoiceSubject field in CallCenterOrderCreateInvoiceBean and has only getters and setters.
 */
package com.elneto.esh.domain.application.customerservice.shoporder;

import java.io.Serializable;

public class CallCenterOrderCreateInvoiceSubjectBean implements Serializable {
	private String Address;
	private String BankAccount;
	private String BankName;
	private String FixedPhone;
	private String Title;
	private String Type;
	/**
	 * Type and TypeName are set independently, so nothing here keeps them consistent with each
	 * other.
	 */
	private String TypeName;
	private String USCI;

	public String getAddress() {
		return Address;
	}

	public String getBankAccount() {
		return BankAccount;
	}

	public String getBankName() {
		return BankName;
	}

	public String getFixedPhone() {
		return FixedPhone;
	}

	public String getTitle() {
		return Title;
	}

	public String getType() {
		return Type;
	}

	public String getTypeName() {
		return TypeName;
	}

	/**
	 * With all capitals after "get", JavaBeans naming leaves the property as USCI rather than
	 * lower-casing its first letter.
	 */
	public String getUSCI() {
		return USCI;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public void setBankAccount(String bankAccount) {
		BankAccount = bankAccount;
	}

	public void setBankName(String bankName) {
		BankName = bankName;
	}

	public void setFixedPhone(String fixedPhone) {
		FixedPhone = fixedPhone;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public void setType(String type) {
		Type = type;
	}

	public void setTypeName(String typeName) {
		TypeName = typeName;
	}

	/**
	 * The parameter shadows the field, so this. is needed to store it; a bare USCI = USCI would
	 * assign the parameter to itself.
	 */
	public void setUSCI(String USCI) {
		this.USCI = USCI;
	}
}
