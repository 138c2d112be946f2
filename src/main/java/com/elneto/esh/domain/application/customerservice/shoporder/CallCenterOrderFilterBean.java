/*
 * Wraps a result as an error message, an int result code and a result value. That value groups
 * BaseFilter entries into four lists named for channel, invoice state, state and type. Both levels
 * only store and return values.
 */
package com.elneto.esh.domain.application.customerservice.shoporder;

import com.elneto.esh.domain.base.BaseFilter;

import java.util.List;

public class CallCenterOrderFilterBean {

	private String ErrorMsg;
	/**
	 * A primitive int, so it reads 0 when never set; the bean itself gives no meaning to any code.
	 */
	private int ResultCode;
	private ResultValueBean ResultValue;

	public String getErrorMsg() {
		return ErrorMsg;
	}

	public int getResultCode() {
		return ResultCode;
	}

	public ResultValueBean getResultValue() {
		return ResultValue;
	}

	public void setErrorMsg(String errorMsg) {
		ErrorMsg = errorMsg;
	}

	public void setResultCode(int resultCode) {
		ResultCode = resultCode;
	}

	public void setResultValue(ResultValueBean resultValue) {
		ResultValue = resultValue;
	}

	/**
	 * Declared static so it can be built without an enclosing CallCenterOrderFilterBean instance;
	 * CallCenterOrderPerBean declares a nested class of the same name, so outside code must
	 * qualify it with its outer class.
	 */
	public static class ResultValueBean {
		/**
		 * Each list is held by reference and stays null until its setter runs, so code that
		 * iterates a list should check it first.
		 */
		private List<BaseFilter> ChannlList;
		private List<BaseFilter> InvoiceStateList;
		private List<BaseFilter> StateList;
		private List<BaseFilter> TypeList;

		public List<BaseFilter> getChannlList() {
			return ChannlList;
		}

		public List<BaseFilter> getInvoiceStateList() {
			return InvoiceStateList;
		}

		public List<BaseFilter> getStateList() {
			return StateList;
		}

		public List<BaseFilter> getTypeList() {
			return TypeList;
		}

		public void setChannlList(List<BaseFilter> channlList) {
			ChannlList = channlList;
		}

		public void setInvoiceStateList(List<BaseFilter> invoiceStateList) {
			InvoiceStateList = invoiceStateList;
		}

		public void setStateList(List<BaseFilter> stateList) {
			StateList = stateList;
		}

		public void setTypeList(List<BaseFilter> typeList) {
			TypeList = typeList;
		}
	}
}
