/*
 * Holds filter criteria in lower-case fields: string lists for channel, customer ids, invoice
 * state, state and type, plus start and end dates kept as strings. It only stores and returns
 * values.
 */
package com.elneto.esh.domain.application.customerservice.shoporder;

import java.util.List;

public class CallCenterOrderFilterPostBean {
	/**
	 * Every list setter stores the caller's reference, and a list that is never set stays null
	 * rather than empty.
	 */
	private List<String> channel;
	private List<String> customerids;
	/**
	 * Both dates are plain Strings, so no format is enforced and nothing checks that startdate
	 * comes before enddate.
	 */
	private String enddate;
	private List<String> invoicestate;
	private String startdate;
	private List<String> state;
	private List<String> type;

	public List<String> getChannel() {
		return channel;
	}

	public List<String> getCustomerids() {
		return customerids;
	}

	public String getEnddate() {
		return enddate;
	}

	public List<String> getInvoicestate() {
		return invoicestate;
	}

	public String getStartdate() {
		return startdate;
	}

	public List<String> getState() {
		return state;
	}

	public List<String> getType() {
		return type;
	}

	public void setChannel(List<String> channel) {
		this.channel = channel;
	}

	public void setCustomerids(List<String> customerids) {
		this.customerids = customerids;
	}

	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}

	public void setInvoicestate(List<String> invoicestate) {
		this.invoicestate = invoicestate;
	}

	public void setStartdate(String startdate) {
		this.startdate = startdate;
	}

	public void setState(List<String> state) {
		this.state = state;
	}

	public void setType(List<String> type) {
		this.type = type;
	}
}
