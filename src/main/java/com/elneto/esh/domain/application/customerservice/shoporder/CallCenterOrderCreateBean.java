/*
 * Holds the values of one order to be created as a mutable bean made only of fields with getters
 * and setters, with no validation or derived values. Line items, an invoice and an invoice state
 * sit beside contact, address, amount and service-network strings. The Invoice field nests
 * CallCenterOrderCreateInvoiceBean, which in turn nests CallCenterOrderCreateInvoiceSubjectBean,
 * so one instance carries the whole order, invoice subject included.
 */
package com.elneto.esh.domain.application.customerservice.shoporder;

import java.util.List;

public class CallCenterOrderCreateBean {
	private String Address;
	/**
	 * Amount, ChargeAmount and DiscountAmount are Strings, so nothing here parses them or checks
	 * their ranges, and any arithmetic between them is left to callers.
	 */
	private String Amount;
	private String Area;
	private String ChargeAmount;
	private String ContactID;
	private String ContactName;
	private String ContactTelephone;
	private String CreateID;
	private String CustomerID;
	/**
	 * The element type is the nested ResultValueBean of CallCenterGoodsRightBean, so the shape of
	 * each detail entry is defined in that class.
	 */
	private List<CallCenterGoodsRightBean.ResultValueBean> Details;
	private String DiscountAmount;
	private String ID;
	private CallCenterOrderCreateInvoiceBean Invoice;
	/**
	 * This is the only primitive field, so it reads 0 rather than null when it was never set.
	 */
	private int InvoiceState;
	private String Remark;
	private String ServiceNetworkID;
	private String ServiceNetworkName;
	private String ServiceSpaceID;
	private String Type;

	public String getAddress() {
		return Address;
	}

	public String getAmount() {
		return Amount;
	}

	public String getArea() {
		return Area;
	}

	public String getChargeAmount() {
		return ChargeAmount;
	}

	public String getContactID() {
		return ContactID;
	}

	public String getContactName() {
		return ContactName;
	}

	public String getContactTelephone() {
		return ContactTelephone;
	}

	public String getCreateID() {
		return CreateID;
	}

	public String getCustomerID() {
		return CustomerID;
	}

	public List<CallCenterGoodsRightBean.ResultValueBean> getDetails() {
		return Details;
	}

	public String getDiscountAmount() {
		return DiscountAmount;
	}

	/**
	 * Under JavaBeans naming, a getter whose name after "get" begins with two capitals keeps its
	 * case, so this exposes a property named ID, not iD.
	 */
	public String getID() {
		return ID;
	}

	public CallCenterOrderCreateInvoiceBean getInvoice() {
		return Invoice;
	}

	public int getInvoiceState() {
		return InvoiceState;
	}

	public String getRemark() {
		return Remark;
	}

	public String getServiceNetworkID() {
		return ServiceNetworkID;
	}

	public String getServiceNetworkName() {
		return ServiceNetworkName;
	}

	public String getServiceSpaceID() {
		return ServiceSpaceID;
	}

	public String getType() {
		return Type;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public void setAmount(String amount) {
		Amount = amount;
	}

	public void setArea(String area) {
		Area = area;
	}

	public void setChargeAmount(String chargeAmount) {
		ChargeAmount = chargeAmount;
	}

	public void setContactID(String contactID) {
		ContactID = contactID;
	}

	public void setContactName(String contactName) {
		ContactName = contactName;
	}

	public void setContactTelephone(String contactTelephone) {
		ContactTelephone = contactTelephone;
	}

	public void setCreateID(String createID) {
		CreateID = createID;
	}

	public void setCustomerID(String customerID) {
		CustomerID = customerID;
	}

	/**
	 * Stores the caller's list reference unchanged, so later edits to that list show through
	 * getDetails, and a null argument leaves Details null.
	 */
	public void setDetails(List<CallCenterGoodsRightBean.ResultValueBean> details) {
		Details = details;
	}

	public void setDiscountAmount(String discountAmount) {
		DiscountAmount = discountAmount;
	}

	/**
	 * The parameter has the same name as the field, so this. is required; without it the parameter
	 * would be assigned to itself and the field would stay null.
	 */
	public void setID(String ID) {
		this.ID = ID;
	}

	public void setInvoice(CallCenterOrderCreateInvoiceBean invoice) {
		Invoice = invoice;
	}

	public void setInvoiceState(int invoiceState) {
		InvoiceState = invoiceState;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	public void setServiceNetworkID(String serviceNetworkID) {
		ServiceNetworkID = serviceNetworkID;
	}

	public void setServiceNetworkName(String serviceNetworkName) {
		ServiceNetworkName = serviceNetworkName;
	}

	public void setServiceSpaceID(String serviceSpaceID) {
		ServiceSpaceID = serviceSpaceID;
	}

	public void setType(String type) {
		Type = type;
	}
}
